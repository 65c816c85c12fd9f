/*
 * Receives ad load and load-failure events for the home screen; neither callback changes any
 * state.
 */
package app.ui.handlers;

import com.zenmetia.beatmusicvideomaker.activities.Home;

import adevents.AdEventListener;

public class HomeAdCallback extends AdEventListener {
    public HomeAdCallback(Home home) {

    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
