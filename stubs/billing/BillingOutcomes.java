// Stand-in for Play Billing's BillingResults constants under their readable names (see h3.t_2).
package billing;

public class BillingOutcomes {
    public static final BillingOutcome NOT_READY = h3.t_2.l;
    public static final BillingOutcome BAD_PARAMS = new BillingOutcome(5, "SKU type can't be empty.");
}
