// Stand-in for Play Billing's PurchasesResponseListener (obfuscated h3.h): the purchase query's answer.
package h3;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface h_2 {
    void c(g_2 billingResult, List<Purchase> purchases);
}
