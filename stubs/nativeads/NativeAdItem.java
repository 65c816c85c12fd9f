// Stand-in for the Mobile Ads SDK's UnifiedNativeAd (also named o6.k here): the assets of a loaded native ad. Nothing fills here, so none is ever made.
package nativeads;

import android.graphics.drawable.Drawable;

public abstract class NativeAdItem {
    /** Body text. */
    public abstract String a();

    /** Call-to-action text. */
    public abstract String b();

    /** Headline. */
    public abstract String c();

    /** Media content: the ad's main image. */
    public abstract Drawable d();

    /** Star rating, or null. */
    public abstract Double e();

    public interface LoadListener {
        void onLoaded(NativeAdItem unifiedNativeAd);
    }
}
