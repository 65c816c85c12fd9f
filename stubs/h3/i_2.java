// Stand-in for Play Billing's PurchasesUpdatedListener (obfuscated h3.i): the purchase flow's answer.
package h3;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface i_2 {
    void a(g_2 billingResult, List<Purchase> purchases);
}
