// Stand-in for the Mobile Ads SDK's native-ad listener wrapper (obfuscated q7.s4): wraps the app's listener for a loaded native ad, which nothing calls as nothing fills.
package q7;

import nativeads.NativeAdItem;

public class s4_2 {
    public s4_2(NativeAdItem.LoadListener listener) {
    }
}
