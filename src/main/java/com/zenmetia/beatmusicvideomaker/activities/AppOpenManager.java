/*
 * Static holder for a single app-open ad and a showing flag, so all state is class-wide. loadAd
 * requests an ad only when none is held, and the load callback stores it. Clearing appOpenAd and
 * setting isShowingAd are left to callers, and a later loadAd refills the slot.
 */
package com.zenmetia.beatmusicvideomaker.activities;

import android.util.Log;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Keeps the app-open ad between launches. Splash's navigator shows it when one is available; after
 * it closes it is cleared and the next one is loaded.
 */
public class AppOpenManager {
    public static final String AD_UNIT_ID = "app-open-local";

    public static AppOpenAd appOpenAd = null;
    /**
     * Not changed in this class; callers set and read it.
     */
    public static boolean isShowingAd = false;

    public static boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /**
     * Requests an ad unless one is ready; a loaded ad replaces appOpenAd, a failed load leaves it
     * empty.
     */
    public static void loadAd() {
        // A held ad makes this a no-op. Calls made while a load is still pending each start
        // another request, because appOpenAd stays null until one loads.
        if (isAdAvailable()) {
            return;
        }
        AppOpenAd.load(AD_UNIT_ID, new l6.d_2(new l6.d_2.a_2()),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Overwrites any ad already stored, which happens only when two loads were
                        // in flight.
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(l6.l_2 error) {
                        // The failure is only logged; appOpenAd stays null, so the next loadAd
                        // call tries again.
                        Log.d("AppOpenManager", "App open ad failed to load: " + error);
                    }
                });
    }
}
