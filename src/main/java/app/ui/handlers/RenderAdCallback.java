/*
 * Receives ad load and load-failure events for the render screen; neither callback changes any
 * state.
 */
package app.ui.handlers;

import com.zenmetia.beatmusicvideomaker.activities.RenderActivity;

import adevents.AdEventListener;

public class RenderAdCallback extends AdEventListener {
    public RenderAdCallback(RenderActivity activity) {

    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
