package splash;

import android.util.Log;

import app.ui.handlers.PreferenceStore;

import com.android.billingclient.api.Purchase;

import h3.g_2;
import h3.h_2;

import java.util.List;

/**
 * Splash's answer to its subscriptions query.
 */
public class SubscriptionsQueryListener implements h_2 {

    public final SplashInitListener listener;

    public SubscriptionsQueryListener(SplashInitListener listener) {
        this.listener = listener;
    }

    /**
     * An owned subscription (response 0 with at least one purchase whose purchaseState is not 4,
     * pending) sets the status to "1"; anything else sets "0".
     */
    @Override // h3.h_2
    public void c(g_2 result, List<Purchase> purchases) {
        boolean subscribed = false;
        for (Purchase purchase : result.a == 0 && purchases != null ? purchases : List.<Purchase>of()) {
            subscribed |= purchase.c.optInt("purchaseState", 1) != 4;
        }
        Log.d("Splash", "subscriptions answered: " + result.a + ", subscribed " + subscribed);
        PreferenceStore.setSubscriptionStatus(this.listener.splash, subscribed ? "1" : "0");
    }

}
