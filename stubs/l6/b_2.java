// Stand-in for the Mobile Ads SDK's AdListener for the interstitial (obfuscated l6.b): s = onAdFailedToLoad(code), p = onAdClosed.
package l6;

public abstract class b_2 {
    public abstract void s(int errorCode);

    public abstract void p();
}
