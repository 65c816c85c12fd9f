/*
 * Fills the final screen's native ad view when an ad has loaded, passing the ad and the view
 * captured at construction to FinalActivity.populateAdView.
 */
package app.ui.handlers;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenmetia.beatmusicvideomaker.activities.FinalActivity;

import nativeads.NativeAdItem;

public class FinalNativeAdLoader implements NativeAdItem.LoadListener {
    public final FinalActivity activity;
    public final UnifiedNativeAdView adView;

    public FinalNativeAdLoader(FinalActivity activity, UnifiedNativeAdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onLoaded(NativeAdItem unifiedNativeAd) {
        try {
            FinalActivity.populateAdView(activity, unifiedNativeAd, adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
