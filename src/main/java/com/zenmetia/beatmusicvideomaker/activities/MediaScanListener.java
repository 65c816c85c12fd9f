/*
 * Writes the path reported by each finished media scan to the debug log under the tag "mediaScan",
 * keeping no state.
 */
package com.zenmetia.beatmusicvideomaker.activities;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Scan client for a downloaded template zip; it only logs the scanned path.
 */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    /**
     * The task is not stored, so nothing here depends on it.
     */
    public MediaScanListener(EditActivity.DownloadResourcesTask task) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.d("mediaScan", path);
    }
}
