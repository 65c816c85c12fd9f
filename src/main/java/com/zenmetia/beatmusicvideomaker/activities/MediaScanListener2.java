package com.zenmetia.beatmusicvideomaker.activities;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * The RenderTask argument is ignored; the client only prints each scanned path.
 */
public class MediaScanListener2 implements MediaScannerConnection.MediaScannerConnectionClient {

    public MediaScanListener2(RenderTask task) {
    }

    @Override
    public void onMediaScannerConnected() {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        System.out.println(" ==== >>>>> " + path);
    }
}
