/*
 * A click handler that closes SubscriptionActivity with finish(), leaving the screen without
 * starting any purchase.
 */
package com.zenmetia.beatmusicvideomaker.activities;

import android.view.View;

/**
 * SubscriptionActivity's Cancel button: leaves the screen.
 */
public class SubscriptionCancelListener implements View.OnClickListener {
    public final SubscriptionActivity activity;

    public SubscriptionCancelListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
