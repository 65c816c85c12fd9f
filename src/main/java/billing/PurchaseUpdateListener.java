/*
 * Callbacks BillingManager makes on its screen: runOnMainThread after a successful set-up, and
 * onPurchasesUpdated with each purchase list that comes back with code 0. BillingManager never
 * calls goHome.
 */
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * What the billing manager tells its screen: set-up finished, purchases updated.
 */
public interface PurchaseUpdateListener {
    void runOnMainThread();

    void onPurchasesUpdated(List<Purchase> purchases);

    void goHome();
}
