/*
 * Implements h_2 for two callers. Built with a SplashInitListener, its c method turns a
 * subscriptions query answer into a stored status of "1" or "0". Built with an extractors factory,
 * it keeps nothing. The status depends only on the answer code and the purchase list, and it is
 * stored for the listener's splash.
 */
package r4;

import android.util.Log;

import app.ui.handlers.PreferenceStore;

import com.android.billingclient.api.Purchase;

import h3.g_2;
import h3.h_2;

import java.util.List;

import splash.SplashInitListener;

/**
 * Two roles under one name: Splash's answer to its subscriptions query, and, for the video player,
 * the progressive source's extractor factory wrapping the extractors factory.
 */
public class t_2 implements h_2 {

    public final SplashInitListener a;

    public t_2(SplashInitListener listener) {
        this.a = listener;
    }

    /** The stand-in source needs no extractors, so the factory is not kept. */
    public t_2(x4.g_2 extractorsFactory) {
        this.a = null;
    }

    /**
     * An owned subscription (response 0 with at least one purchase whose purchaseState is not 4,
     * pending) sets the status to "1"; anything else sets "0".
     */
    @Override // h3.h_2
    public void c(g_2 result, List<Purchase> purchases) {
        boolean subscribed = false;
        // A non-zero result.a or a null list makes the loop run over an empty list, so the status
        // is "0" even when purchases exist.
        for (Purchase purchase : result.a == 0 && purchases != null ? purchases : List.<Purchase>of()) {
            // A purchase without purchaseState falls back to 1 and counts as owned; one
            // non-pending purchase is enough.
            subscribed |= purchase.c.optInt("purchaseState", 1) != 4;
        }
        Log.d("Splash", "subscriptions answered: " + result.a + ", subscribed " + subscribed);
        PreferenceStore.setSubscriptionStatus(this.a.splash, subscribed ? "1" : "0");
    }

}
