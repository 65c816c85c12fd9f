/*
 * Robolectric support for media scanning. register() installs MediaProvider under
 * MediaStore.AUTHORITY, and the shadow forwards scanFile through a reflector to the framework's
 * own static method, so scan callbacks run with real code. A test enables the shadow in its
 * @Config and calls register() itself.
 */
package com.android.providers.media;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * The media scanner's host part for a run or test: register() installs the MediaProvider
 * stand-in under the "media" authority, and this shadow (in @Config(shadows = ...)) lets
 * MediaScannerConnection.scanFile run Android's own code (Robolectric's shadow only records the
 * paths), so both it and a connected MediaScannerConnection reach their callbacks.
 */
@Implements(MediaScannerConnection.class)
public class MediaScannerHost {
    /**
     * Returns the provider instance created by setupContentProvider, so a test can inspect it.
     */
    public static MediaProvider register() {
        return Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
        // @Direct calls the framework's scanFile instead of this shadow, which prevents recursion
        // into this method.
        reflector(ScanFile.class).scanFile(context, paths, mimeTypes, callback);
    }

    /**
     * Parameter types mirror the framework signature exactly, because the reflector finds the real
     * method by them.
     */
    @ForType(MediaScannerConnection.class)
    interface ScanFile {
        @Static
        @Direct
        void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback);
    }
}
