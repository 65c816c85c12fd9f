// Stand-in for the Mobile Ads SDK's native-ad listener wrapper (obfuscated q7.s4): holds the app's listener for a loaded native ad.
package q7;

import nativeads.NativeAdItem;

public class s4_2 {
    public final NativeAdItem.LoadListener a;

    public s4_2(NativeAdItem.LoadListener listener) {
        a = listener;
    }
}
