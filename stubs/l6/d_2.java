// Stand-in for the Mobile Ads SDK's AdRequest (obfuscated l6.d) and its Builder (d.a): an ad request with nothing in it.
package l6;

public class d_2 {
    public d_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
