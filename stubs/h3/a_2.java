// Stand-in for Play Billing's ConsumeParams (obfuscated h3.a): the purchase token to consume.
package h3;

public class a_2 {
    public String a;
}
