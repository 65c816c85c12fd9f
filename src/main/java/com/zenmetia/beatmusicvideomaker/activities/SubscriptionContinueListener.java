/*
 * A click handler that reads the adapter's selected plan at click time and passes it to the
 * activity's billing manager.
 */
package com.zenmetia.beatmusicvideomaker.activities;

import android.view.View;

/**
 * SubscriptionActivity's Continue button: starts the purchase of the chosen plan.
 */
public class SubscriptionContinueListener implements View.OnClickListener {
    public final SubscriptionActivity activity;

    public SubscriptionContinueListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // selected indexes adapter.plans, so it must be a valid position whenever the button can
        // be pressed.
        activity.billingManager.initiatePurchaseFlow(activity.adapter.plans.get(activity.adapter.selected));
    }
}
