// Stand-in for the Mobile Ads SDK's RewardedAdLoadCallback (obfuscated b7.b): j = onAdFailedToLoad, k = onAdLoaded(the b7.a rewarded ad).
package b7;

public abstract class b_2 {
    public abstract void j(l6.l_2 loadError);

    public abstract void k(Object ad);
}
