/*
 * Fills the edit screen's native ad view once an ad arrives, by passing the ad and the stored view
 * to EditActivity.populateAdView.
 */
package app.ui.handlers;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenmetia.beatmusicvideomaker.activities.EditActivity;

import nativeads.NativeAdItem;

public class EditNativeAdLoader implements NativeAdItem.LoadListener {
    public final EditActivity activity;
    public final UnifiedNativeAdView adView;

    public EditNativeAdLoader(EditActivity activity, UnifiedNativeAdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onLoaded(NativeAdItem unifiedNativeAd) {
        try {
            EditActivity.populateAdView(activity, unifiedNativeAd, adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
