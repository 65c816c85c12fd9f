// Stand-in for Lottie's LottieImageAsset: one image asset of a composition (its file name) and the bitmap it shows.
package com.airbnb.lottie;

import android.graphics.Bitmap;

public class LottieImageAsset {
    public final String fileName;
    public Bitmap bitmap;

    public LottieImageAsset(String fileName) {
        this.fileName = fileName;
    }
}
