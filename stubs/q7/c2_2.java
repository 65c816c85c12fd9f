// Stand-in for the Mobile Ads SDK's native options parcel (obfuscated q7.c2): wraps NativeAdOptions, which nothing reads as nothing fills.
package q7;

public class c2_2 {
    public c2_2(o6.d_2 options) {
    }
}
