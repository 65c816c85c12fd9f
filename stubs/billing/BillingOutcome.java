// Stand-in for Play Billing's BillingResult as the client builds it (the readable name set-up listeners take): a response code (a) and a message (b).
package billing;

public class BillingOutcome extends BillingResponse {
    public BillingOutcome(int responseCode, String debugMessage) {
        a = responseCode;
        b = debugMessage;
    }
}
