// Stand-in for Play Billing's BillingClientStateListener under its readable names: one listener with h3.e_2, whose a()/b() hand on here.
package billing;

public interface SetupListener extends h3.e_2 {
    void onSetupFinished(BillingOutcome result);

    void onDisconnected();

    @Override
    default void a(h3.g_2 billingResult) {
        onSetupFinished((BillingOutcome) billingResult);
    }

    @Override
    default void b() {
        onDisconnected();
    }
}
