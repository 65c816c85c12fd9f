/*
 * Runnable and SkuDetailsCallback whose role is fixed by the constructor used, so exactly one of
 * activity and billingManager is set. In the screen role, run() turns the progress on and passes
 * this object to the screen's billing manager as the callback, so onSkuDetailsResponse later fills
 * the plan adapter or falls back to updateBillingStatus. In the manager role, run() only calls
 * queryPurchases and this object is never handed over as a callback.
 */
package a1;

import billing.BillingManager;
import billing.BillingResponse;
import billing.SkuDetailsCallback;

import com.android.billingclient.api.SkuDetails;
import com.zenmetia.beatmusicvideomaker.activities.SubscriptionActivity;

import java.util.List;

/**
 * SubscriptionActivity's runnables. Given the screen: the refresh, which asks for the plans and
 * lists them, or shows the billing message when none come. Given the billing manager: the owned
 * subscriptions query.
 */
public class f_2 implements Runnable, SkuDetailsCallback {
    public final SubscriptionActivity activity;
    public final BillingManager billingManager;

    public f_2(SubscriptionActivity activity) {
        this.activity = activity;
        this.billingManager = null;
    }

    public f_2(BillingManager billingManager) {
        this.activity = null;
        this.billingManager = billingManager;
    }

    @Override
    public void run() {
        // Only the manager-role constructor leaves activity null, so this null check is what picks
        // the role.
        if (activity == null) {
            billingManager.queryPurchases();
            return;
        }
        activity.setProgressVisible(true);
        activity.billingManager.querySkuDetails(BillingManager.PLANS, this);
    }

    @Override
    public void onSkuDetailsResponse(BillingResponse billingResult, List<SkuDetails> plans) {
        // Plans are listed only when code a is 0 and at least one plan came back. A 0 code with a
        // null or empty list still goes to updateBillingStatus, as does the null list
        // querySkuDetails passes when its query cannot start.
        if (billingResult.a == 0 && plans != null && !plans.isEmpty()) {
            activity.adapter.setPlans(plans);
            activity.setProgressVisible(false);
            activity.setContinueVisible(true);
        } else {
            activity.updateBillingStatus();
        }
    }
}
