/*
 * Decides how the splash screen is left once settings have loaded. If an app-open ad is available
 * and none is showing, it is shown. Otherwise an interstitial is shown to users whose subscription
 * status is "0", and anyone else moves on directly. Each path ends the same way: Home is opened
 * and the splash finished when the network is available, or the network dialog is shown when it is
 * not. The static AppOpenManager fields are shared state: isShowingAd is set when the ad appears
 * and cleared on dismissal, when the used ad is dropped and a new one requested.
 */
package splash;

import android.content.Intent;

import com.zenmetia.beatmusicvideomaker.activities.AdManager;
import com.zenmetia.beatmusicvideomaker.activities.AppOpenManager;
import com.zenmetia.beatmusicvideomaker.activities.Home;

import fullscreen.FullScreenAdCallback;

import app.ui.handlers.PreferenceStore;

public class SplashNavigator implements Runnable {

    public final SplashSuccessListener splashHolder;

    public SplashNavigator(SplashSuccessListener splashSuccessListener) {
        this.splashHolder = splashSuccessListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        // This callback is only handed to the app-open ad in the first branch below.
        FullScreenAdCallback fullScreenContentCallback = new FullScreenAdCallback(1) {
            @Override
            public void onAdDismissed() {
                // The shown ad is dropped and the flag cleared before loadAd, so the same ad is
                // not offered again and a fresh one is requested.
                AppOpenManager.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                AppOpenManager.loadAd();
                if (splashHolder.splash.isNetworkAvailable()) {
                    Intent intent = new Intent(splashHolder.splash, Home.class);
                    splashHolder.splash.startActivity(intent);
                    splashHolder.splash.finish();
                    return;
                }
                splashHolder.splash.showNetworkDialog();
            }

            @Override
            public void onAdFailedToShow(adevents.AdFailure adError) {
                // When the app-open ad cannot show, a "0" subscription status falls back to an
                // interstitial and moves on only when it closes; any other status moves on at
                // once.
                if (PreferenceStore.getSubscriptionStatus(splashHolder.splash).equalsIgnoreCase("0")) {
                    AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                        @Override // com.zenmetia.beatmusicvideomaker.activities.AdManager.AdCloseListener
                        public void onAdClosed() {
                            if (splashHolder.splash.isNetworkAvailable()) {
                                Intent intent = new Intent(splashHolder.splash, Home.class);
                                splashHolder.splash.startActivity(intent);
                                splashHolder.splash.finish();
                                return;
                            }
                            splashHolder.splash.showNetworkDialog();
                        }
                    });
                } else if (splashHolder.splash.isNetworkAvailable()) {
                    Intent intent = new Intent(splashHolder.splash, Home.class);
                    splashHolder.splash.startActivity(intent);
                    splashHolder.splash.finish();
                } else {
                    splashHolder.splash.showNetworkDialog();
                }
            }

            @Override
            public void onAdShown() {
                AppOpenManager.isShowingAd = true;
            }
        };
        try {
            // An ad already on screen counts as unavailable, so a second app-open ad is never
            // shown over it.
            if (!AppOpenManager.isShowingAd && AppOpenManager.isAdAvailable()) {
                AppOpenManager.appOpenAd.a(splashHolder.splash, fullScreenContentCallback);
            } else {
                // Starts loading an ad for a later launch without waiting for it; this splash
                // continues at once.
                AppOpenManager.loadAd();
                if (PreferenceStore.getSubscriptionStatus(splashHolder.splash).equalsIgnoreCase("0")) {
                    AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                        @Override // com.zenmetia.beatmusicvideomaker.activities.AdManager.AdCloseListener
                        public void onAdClosed() {
                            if (splashHolder.splash.isNetworkAvailable()) {
                                Intent intent = new Intent(splashHolder.splash, Home.class);
                                splashHolder.splash.startActivity(intent);
                                splashHolder.splash.finish();
                                return;
                            }
                            splashHolder.splash.showNetworkDialog();
                        }
                    });
                } else if (splashHolder.splash.isNetworkAvailable()) {
                    Intent intent = new Intent(splashHolder.splash, Home.class);
                    splashHolder.splash.startActivity(intent);
                    splashHolder.splash.finish();
                } else {
                    splashHolder.splash.showNetworkDialog();
                }
            }
        } catch (Exception unused) {
            // Any exception from the ad calls skips ads entirely and falls back to the same
            // network check.
            if (splashHolder.splash.isNetworkAvailable()) {
                Intent intent = new Intent(splashHolder.splash, Home.class);
                splashHolder.splash.startActivity(intent);
                splashHolder.splash.finish();
                return;
            }
            splashHolder.splash.showNetworkDialog();
        }
    }
}
