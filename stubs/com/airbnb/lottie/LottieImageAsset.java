// Stand-in for Lottie's LottieImageAsset: one image asset of a composition (id, file name) and the bitmap it shows.
package com.airbnb.lottie;

import android.graphics.Bitmap;

public class LottieImageAsset {
    public final String id;
    public final String fileName;
    public Bitmap bitmap;

    public LottieImageAsset(String id, String fileName) {
        this.id = id;
        this.fileName = fileName;
    }
}
