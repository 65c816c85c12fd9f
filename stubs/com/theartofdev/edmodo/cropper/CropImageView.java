// Stand-in for Android-Image-Cropper's CropImageView: here only its guidelines setting (d_2) and crop result (b_2) types.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {
    /** Guidelines. */
    public enum d_2 {
        /**
         * Only ON; the library also has OFF and ON_TOUCH.
         */
        ON
    }

    /** CropResult: g is the URI of the cropped image. */
    public static class b_2 {
        public final Uri g;

        public b_2(Uri uri) {
            this.g = uri;
        }
    }
}
