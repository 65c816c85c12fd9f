/*
 * Receives ad load and load-failure events for the edit screen; neither callback changes any
 * state.
 */
package app.ui.handlers;

import com.zenmetia.beatmusicvideomaker.activities.EditActivity;

import adevents.AdEventListener;

public class EditAdCallback extends AdEventListener {
    public EditAdCallback(EditActivity activity) {

    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
