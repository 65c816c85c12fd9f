/*
 * Keeps AppOpenManager's static state in step with a full-screen ad. Showing the ad sets the
 * showing flag. Dismissal clears the held ad and the flag, then starts loading another ad.
 */
package app.ui.handlers;

import com.zenmetia.beatmusicvideomaker.activities.AppOpenManager;

import adevents.AdFailure;
import fullscreen.FullScreenAdCallback;

public class AppOpenCallback extends FullScreenAdCallback {
    public AppOpenCallback(AppOpenManager manager){
        super(1);
    }
    @Override
    public void onAdFailedToShow(AdFailure error) {
    }

    @Override
    public void onAdDismissed() {
        // The old ad is cleared before loadAd() runs, so an ad that loadAd() might set is not
        // wiped out by this reset.
        AppOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        AppOpenManager.loadAd();
    }

    @Override
    public void onAdShown() {
        AppOpenManager.isShowingAd = true;
    }
}
