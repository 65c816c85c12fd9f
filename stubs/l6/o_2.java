// Stand-in for the Mobile Ads SDK's OnUserEarnedRewardListener (obfuscated l6.o): the reward listener a rewarded ad is shown with; no rewarded ad fills here.
package l6;

public interface o_2 {
}
