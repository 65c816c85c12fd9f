// Stand-in for Play Billing's BillingResults constants (obfuscated h3.t): the results the client answers with.
package h3;

import billing.BillingOutcome;

public class t_2 {
    public static final BillingOutcome OK = new BillingOutcome(0, "");
    public static final BillingOutcome ERROR = new BillingOutcome(6, "An internal error occurred.");
    public static final BillingOutcome b = new BillingOutcome(-2, "Client does not support consume.");
    public static final BillingOutcome h = new BillingOutcome(-2, "Client does not support extra params.");
    public static final BillingOutcome i = new BillingOutcome(5, "Invalid purchase token.");
    public static final BillingOutcome l = new BillingOutcome(-1, "Service connection is disconnected.");
    public static final BillingOutcome m = new BillingOutcome(-3, "Timeout communicating with service.");
    public static final BillingOutcome n = new BillingOutcome(-2, "Client does not support subscriptions.");
    public static final BillingOutcome o = new BillingOutcome(-2, "Client does not support multi-item purchases.");
    public static final BillingOutcome p = new BillingOutcome(-2, "Client does not support offer_id_token.");
    public static final BillingOutcome q = new BillingOutcome(-2, "Client does not support ProductDetails.");
}
