// Stand-in for the Mobile Ads SDK's native ad implementation (obfuscated q7.i4): c = its icon. Nothing fills here, so none is made.
package q7;

import nativeads.NativeAdItem;

public abstract class i4_2 extends NativeAdItem {
    public l2_2 c;
}
