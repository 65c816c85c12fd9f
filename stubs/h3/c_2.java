// Stand-in for Play Billing's BillingClient (obfuscated h3.c): the client's calls the app makes on its base type; billing.BillingConnectionImpl implements them.
package h3;

public abstract class c_2 {
    /** Connects to the store; the set-up's answer goes to the listener on the main thread. */
    public abstract void startConnection(e_2 listener);

    /** queryPurchasesAsync: the owned purchases of a type ("subs"), answered on the main thread. */
    public abstract void a(String skuType, h_2 listener);
}
