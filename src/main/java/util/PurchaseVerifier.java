/*
 * Decides from the raw purchase list alone whether a paid plan is held. It returns at the first
 * match, and a null or empty list gives false.
 */
package util;

import billing.BillingManager;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Checks the store's purchases for a subscription that is paid for.
 */
public class PurchaseVerifier {
    /** True when a purchase is one of the plans, has a token and is not pending (state 4). */
    public static boolean hasValidPurchase(List<Purchase> purchases) {
        if (purchases == null) {
            return false;
        }
        for (Purchase purchase : purchases) {
            // All three tests must pass for the same purchase. A plan id with an empty token
            // fails, while a missing purchaseState falls back to 1 and passes.
            if (BillingManager.PLANS.contains(purchase.c.optString("productId"))
                    && !purchase.c.optString("purchaseToken").isEmpty()
                    && purchase.c.optInt("purchaseState", 1) != 4) {
                return true;
            }
        }
        return false;
    }
}
