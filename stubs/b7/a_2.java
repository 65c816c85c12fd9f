// Stand-in for the Mobile Ads SDK's RewardedAd (obfuscated b7.a): a = show with a reward listener. Nothing fills here, so none is made.
package b7;

import android.app.Activity;

public abstract class a_2 {
    public abstract void a(Activity activity, l6.o_2 rewardListener);
}
