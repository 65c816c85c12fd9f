// Stand-in for Play Billing's BillingResult under the readable name the SKU callback takes: the code (a) and message (b) of h3.g_2.
package billing;

public class BillingResponse extends h3.g_2 {
}
