/*
 * A Robolectric shadow whose getBitmap forwards through a reflector interface to the framework's
 * own static method. Only that one method is replaced; the rest of MediaStore.Images.Media keeps
 * its usual shadow.
 */
package com.android.providers.media;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * For a run or test (in @Config(shadows = ...)): lets MediaStore.Images.Media.getBitmap run
 * Android's own code, which decodes the image (Robolectric's shadow answers a blank 100x100).
 */
@Implements(MediaStore.Images.Media.class)
public class MediaImagesHost {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
        // @Direct makes the call skip this shadow; calling getBitmap here without it would recurse
        // into this same method.
        return reflector(GetBitmap.class).getBitmap(resolver, uri);
    }

    /**
     * The signature must match the framework method exactly, because the reflector looks it up by
     * name and parameter types.
     */
    @ForType(MediaStore.Images.Media.class)
    interface GetBitmap {
        @Static
        @Direct
        Bitmap getBitmap(ContentResolver resolver, Uri uri);
    }
}
