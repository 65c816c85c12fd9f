/*
 * Fills the home screen's native ad view when an ad has loaded, via Home.populateAdView with the
 * stored view.
 */
package app.ui.handlers;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenmetia.beatmusicvideomaker.activities.Home;

import nativeads.NativeAdItem;

public class HomeNativeAdLoader implements NativeAdItem.LoadListener {
    public final Home home;
    public final UnifiedNativeAdView adView;

    public HomeNativeAdLoader(Home home, UnifiedNativeAdView adView) {
        this.home = home;
        this.adView = adView;
    }

    @Override
    public void onLoaded(NativeAdItem unifiedNativeAd) {
        try {
            Home.populateAdView(home, unifiedNativeAd, adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
