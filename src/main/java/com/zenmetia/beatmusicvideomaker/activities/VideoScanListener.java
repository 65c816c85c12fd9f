/*
 * RenderActivity uses this as the scan client for a freshly encoded video. The connect callback is
 * empty, and completion writes the path to standard output.
 */
package com.zenmetia.beatmusicvideomaker.activities;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * The RenderTask argument is ignored; the client only prints each scanned path.
 */
public class VideoScanListener implements MediaScannerConnection.MediaScannerConnectionClient {

    public VideoScanListener(RenderTask task) {
    }

    @Override
    public void onMediaScannerConnected() {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        System.out.println(" ==== >>>>> " + path);
    }
}
