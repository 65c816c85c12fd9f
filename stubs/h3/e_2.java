// Stand-in for Play Billing's BillingClientStateListener (obfuscated h3.e): a(result) when set-up finishes, b() on disconnect.
package h3;

public interface e_2 {
    void a(g_2 billingResult);

    void b();
}
