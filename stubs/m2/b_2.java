// Stand-in for Lottie's ImageAssetDelegate (obfuscated m2.b): gives the bitmap for an image asset.
package m2;

import android.graphics.Bitmap;

import com.airbnb.lottie.LottieImageAsset;

public interface b_2 {
    Bitmap a(LottieImageAsset asset);
}
