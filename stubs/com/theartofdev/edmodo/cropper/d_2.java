// Stand-in for Android-Image-Cropper's CropImage: here only its ActivityResult (a_2), the crop screen's result extra.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class d_2 {
    public static class a_2 extends CropImageView.b_2 implements Parcelable {
        public a_2(Uri uri) {
            super(uri);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcels only the URI, dropping the library result's error, crop points and rotation.
            dest.writeParcelable(g, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<a_2> CREATOR = new Creator<a_2>() {
            public a_2 createFromParcel(Parcel in) {
                return new a_2(in.readParcelable(Uri.class.getClassLoader()));
            }

            public a_2[] newArray(int size) {
                return new a_2[size];
            }
        };
    }
}
