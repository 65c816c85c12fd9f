/*
 * Fills the render screen's native ad view when an ad has loaded, passing the ad and the stored
 * view to RenderActivity.populateAdView.
 */
package app.ui.handlers;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenmetia.beatmusicvideomaker.activities.RenderActivity;

import nativeads.NativeAdItem;

public class RenderNativeAdLoader implements NativeAdItem.LoadListener {
    public final RenderActivity activity;
    public final UnifiedNativeAdView adView;

    public RenderNativeAdLoader(RenderActivity activity, UnifiedNativeAdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onLoaded(NativeAdItem unifiedNativeAd) {
        try {
            RenderActivity.populateAdView(activity, unifiedNativeAd, adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
