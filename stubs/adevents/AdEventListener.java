// Stand-in for the Mobile Ads SDK's AdListener as the native ad loader takes it: told when a load ends (here always failed, no fill).
package adevents;

/**
 * Both methods are abstract here; the SDK's AdListener gives empty defaults.
 */
public abstract class AdEventListener {
    public abstract void onAdLoaded();

    public abstract void onAdFailedToLoad(int errorCode);
}
