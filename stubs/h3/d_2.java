// Stand-in for Play Billing's BillingClientImpl (obfuscated h3.d): its constructor; the client itself is billing.BillingConnectionImpl.
package h3;

import android.content.Context;

import billing.BillingConnectionImpl;

public class d_2 extends BillingConnectionImpl {
    public d_2(boolean enablePendingPurchases, Context context, i_2 purchasesUpdatedListener) {
        super(enablePendingPurchases, context, purchasesUpdatedListener);
    }
}
