/*
 * Receives ad load and load-failure events for the final screen; neither callback changes any
 * state.
 */
package app.ui.handlers;

import com.zenmetia.beatmusicvideomaker.activities.FinalActivity;

import adevents.AdEventListener;

public class FinalAdCallback extends AdEventListener {
    public FinalAdCallback(FinalActivity activity) {

    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
