// Stand-in for Play Billing's BillingBroadcastManager: holds the purchases-updated listener the client answers; k() (destroy) stops the answers.
package billing;

public class BillingBroadcastManager {
    public h3.i_2 a;

    public BillingBroadcastManager(h3.i_2 listener) {
        a = listener;
    }

    /**
     * Only drops the listener; no receiver is registered or unregistered here.
     */
    public void k() {
        a = null;
    }
}
