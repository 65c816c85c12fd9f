/*
 * Keeps one shared interstitial ad for the whole app and offers a static helper that fills a
 * native ad view. init must run first: it opens the "mysession" preferences, reads the ad unit id,
 * attaches a listener and asks for the first ad; until then interstitialAd is null and
 * showInterstitial just runs its callback. showInterstitial either displays a ready ad and parks
 * the caller's listener in pendingCallback, or starts a reload and calls the listener at once. In
 * both paths the caller continues from onAdClosed. loadNativeAd uses none of this state.
 */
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

    /**
     * Created lazily on the first getInstance call.
     */
    public static AdManager instance;
    /**
     * Static, so every user of the singleton shares this one ad object; it is set only by init.
     */
    public static k_2 interstitialAd;
    public static b7.a_2 rewardedAd;
    /**
     * Reset to false by each show. The s override sets it to true before reloading, so between two
     * shows s triggers at most one reload.
     */
    public boolean adShown = false;
    public SharedPreferences prefs;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void init(Context context) {
        prefs = context.getSharedPreferences("mysession", Context.MODE_PRIVATE);
        interstitialAd = new k_2(context);
        String adId = prefs.getString("admobinterstitial", "");
        interstitialAd.d(adId);
        // The s override reloads once per show cycle. The p override hands control back to the
        // waiting caller and then prepares the next ad.
        interstitialAd.c(new b_2() {
            @Override
            public void s(int errorCode) {
                if (!adShown) {
                    adShown = true;
                    loadAdIfNeeded();
                }
            }

            @Override
            public void p() {
                if (pendingCallback != null) {
                    pendingCallback.onAdClosed();
                }
                loadAdIfNeeded();
            }
        });
        loadAdIfNeeded();
    }

    /**
     * Starts a new request through b only when the k() result on the nested client and a() are
     * both false. A RemoteException from k() is logged and counts as not loading.
     */
    public final void loadAdIfNeeded() {
        if (interstitialAd != null) {
            t01 adClient = interstitialAd.a;
            // Throws if the client object a is null, instead of skipping the reload.
            Objects.requireNonNull(adClient);
            boolean loading = false;
            try {
                xy0 adService = adClient.e;
                if (adService != null) {
                    loading = adService.k();
                }
            } catch (RemoteException e) {
                r.b_2.o("#007 Could not call remote method.", e);
            }
            if (!loading && !interstitialAd.a()) {
                interstitialAd.b(new d_2(new d_2.a_2()));
            }
        }
    }

    /**
     * The ready check is a(). When it fails, the reload starts before the callback runs.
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

    /**
     * Last listener passed to showInterstitial while an ad was ready. It is run by the p override
     * and is not cleared here.
     */
    public AdCloseListener pendingCallback;

    /**
     * Loads a native ad into adView the way the editor's exit dialog does; for a subscriber the
     * slot is hidden and nothing is requested.
     */
    public static void loadNativeAd(android.app.Activity activity, com.google.android.gms.ads.formats.UnifiedNativeAdView adView,
                                    nativeads.NativeAdItem.LoadListener loadListener, adevents.AdEventListener adListener) {
        // Only status "0" goes on to build a request. Any other value hides the slot.
        if (!app.ui.handlers.PreferenceStore.getSubscriptionStatus(activity).equalsIgnoreCase("0")) {
            adView.setVisibility(android.view.View.GONE);
            return;
        }
        // Each child view must exist in adView's layout under these ids, since findViewById
        // returns null otherwise.
        adView.setMediaView((com.google.android.gms.ads.formats.MediaView) adView.findViewById(zenmetia.beatmusicvideomaker.R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(zenmetia.beatmusicvideomaker.R.id.ad_headline));
        adView.setBodyView(adView.findViewById(zenmetia.beatmusicvideomaker.R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(zenmetia.beatmusicvideomaker.R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(zenmetia.beatmusicvideomaker.R.id.ad_icon));
        adView.setStarRatingView(adView.findViewById(zenmetia.beatmusicvideomaker.R.id.ad_stars));
        String admobnative = activity.getSharedPreferences("mysession", Context.MODE_PRIVATE).getString("admobnative", "");
        // The unit id comes from the same "mysession" file that init reads.
        q7.uy0 loaderBuilder = (q7.uy0) new q7.by0(q7.gy0.j.b, activity, admobnative, new q7.n8_2(), 1).b(activity, false);
        try {
            loaderBuilder.U4(new q7.s4_2(loadListener));
            loaderBuilder.U2(new q7.ix0(adListener));
            o6.d_2.a_2 optionsBuilder = new o6.d_2.a_2();
            l6.r_2.a_2 videoOptionsBuilder = new l6.r_2.a_2();
            videoOptionsBuilder.a = true;
            optionsBuilder.e = videoOptionsBuilder.a();
            optionsBuilder.g = true;
            loaderBuilder.J1(new q7.c2_2(optionsBuilder.a()));
            // The loader is created only after both listeners and the options have been set on
            // loaderBuilder.
            l6.c_2 adLoader = new l6.c_2(activity, loaderBuilder.X4());
            q7.p01 requestBuilder = new q7.p01();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            adLoader.b.x2(q7.px0.a(adLoader.a, new q7.q01(requestBuilder)));
        } catch (RemoteException e) {
            r.b_2.j("Failed to load ad.", e);
        }
    }

    /**
     * Callback for the step that follows an interstitial, whether the ad was shown or skipped.
     */
    public interface AdCloseListener {
        void onAdClosed();
    }
}
