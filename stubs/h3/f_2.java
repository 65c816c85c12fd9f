// Stand-in for Play Billing's BillingFlowParams (obfuscated h3.f): the purchase's parameters, filled in by the caller.
package h3;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class f_2 {
    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public w7.t_2 e;
    public ArrayList<SkuDetails> f;
    public boolean g;

    /** ProductDetailsParams: only a type here, as the product-details list stays empty. */
    public static class a_2 {
    }

    /** SubscriptionUpdateParams: the old purchase's token (a) and the proration mode (b). */
    public static class b_2 {
        public String a;
        public int b;
    }
}
