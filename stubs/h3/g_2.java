// Stand-in for Play Billing's BillingResult (obfuscated h3.g): the store's response code and message.
package h3;

public class g_2 {
    public int a;
    public String b = "";
}
