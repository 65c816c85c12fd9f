// Stand-in for the Mobile Ads SDK's AppOpenAd: a load never fills and ends, on the main thread, in the callback's no-fill failure; so none is ever shown.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import adevents.AdFailure;
import fullscreen.FullScreenAdCallback;

public abstract class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    /**
     * The ad unit, request and orientation are ignored; the SDK's load requests an ad with them.
     */
    public static void load(String adUnitId, l6.d_2 request, int orientation, final AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(new l6.l_2(AdFailure.ERROR_CODE_NO_FILL, "No fill."));
            }
        });
    }

    /** show. */
    public abstract void a(Activity activity, FullScreenAdCallback callback);

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public abstract void onAdFailedToLoad(l6.l_2 error);
    }
}
