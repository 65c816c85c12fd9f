// Stand-in for Android-Image-Cropper's CropImageOptions (obfuscated e): guidelines i, fixAspectRatio q and the aspect ratio r:s of the crop.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

public class e_2 implements Parcelable {
    public CropImageView.d_2 i;
    public boolean q;
    public int r, s;

    /** validate(). */
    public void b() {
        if (r <= 0 || s <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The guidelines i are not parcelled and come back null; the library parcels every option.
        dest.writeInt(q ? 1 : 0);
        dest.writeInt(r);
        dest.writeInt(s);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<e_2> CREATOR = new Creator<e_2>() {
        public e_2 createFromParcel(Parcel in) {
            e_2 options = new e_2();
            options.q = in.readInt() == 1;
            options.r = in.readInt();
            options.s = in.readInt();
            return options;
        }

        public e_2[] newArray(int size) {
            return new e_2[size];
        }
    };
}
