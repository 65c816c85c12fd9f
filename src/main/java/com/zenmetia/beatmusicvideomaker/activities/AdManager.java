package com.zenmetia.beatmusicvideomaker.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;

import java.util.Objects;

import l6.b_2;
import l6.d_2;
import l6.k_2;

import q7.t01;
import q7.xy0;

public class AdManager {

    public static AdManager instance;
    /**
     * Static, so each init call replaces the ad for every user of the shared instance.
     */
    public static k_2 interstitialAd;
    public static b7.a_2 adRequest;
    public boolean adShown = false;
    public SharedPreferences prefs;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Must run before ads can show; until then showInterstitial calls the listener at once.
     */
    public void init(Context context) {
        prefs = context.getSharedPreferences("mysession", Context.MODE_PRIVATE);
        interstitialAd = new k_2(context);
        String adId = prefs.getString("admobinterstitial", "");
        interstitialAd.d(adId);
        interstitialAd.c(new b_2() {
            @Override
            public void s(int errorCode) {
                // adShown limits reload-on-failure to one retry until the next shown ad clears it.
                if (!adShown) {
                    adShown = true;
                    loadAdIfNeeded();
                }
            }

            @Override
            public void p() {
                // pendingCallback is never cleared; it stays the listener passed to the last shown
                // ad.
                if (pendingCallback != null) {
                    pendingCallback.onAdClosed();
                }
                loadAdIfNeeded();
            }
        });
        loadAdIfNeeded();
    }

    /**
     * Requests a new ad only when none is loaded and none is loading.
     */
    public final void loadAdIfNeeded() {
        if (interstitialAd != null) {
            t01 adClient = interstitialAd.a;
            Objects.requireNonNull(adClient);
            boolean loading = false;
            try {
                // keeps the RemoteException catch below valid
                if (false) {
                    throw (RemoteException) null;
                }
                xy0 adService = adClient.e;
                if (adService != null) {
                    loading = adService.k();
                }
            } catch (RemoteException e) {
                r.b_2.o("#007 Could not call remote method.", e);
            }
            // After a RemoteException loading stays false, so a request is still made.
            if (!loading && !interstitialAd.a()) {
                interstitialAd.b(new d_2(new d_2.a_2()));
            }
        }
    }

    /**
     * Without a loaded ad the listener runs synchronously, so the caller's action happens before
     * this returns.
     */
    public void showInterstitial(AdCloseListener callback) {
        if (interstitialAd != null && interstitialAd.a()) {
            adShown = false;
            pendingCallback = callback;
            interstitialAd.f();
        } else {
            loadAdIfNeeded();
            callback.onAdClosed();
        }
    }

    public AdCloseListener pendingCallback;

    public interface AdCloseListener {
        void onAdClosed();
    }
}
