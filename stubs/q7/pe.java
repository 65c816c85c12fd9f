// Stand-in for the Mobile Ads SDK's rewarded-ad load callback wrapper (obfuscated q7.pe): holds the app's callback (a) for the ad.
package q7;

import com.google.android.gms.internal.ads.f0_2;

public class pe {
    public final b7.b_2 a;

    public pe(b7.b_2 callback, f0_2 ad) {
        a = callback;
    }
}
