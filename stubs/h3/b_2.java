// Stand-in for Play Billing's ConsumeResponseListener (obfuscated h3.b): the consume's answer.
package h3;

public interface b_2 {
    void a(g_2 billingResult);
}
