/*
 * Adds a rendered video to the media store and then moves from the render screen to the final
 * screen. The constructor connects at once, and the connected callback requests the scan. The
 * completion callback disconnects, resets EditActivity.useAudioFile, opens FinalActivity with the
 * file's Uri under "VIDEO" and finishes the render activity.
 */
package app.ui.handlers;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.zenmetia.beatmusicvideomaker.activities.EditActivity;
import com.zenmetia.beatmusicvideomaker.activities.FinalActivity;
import com.zenmetia.beatmusicvideomaker.activities.RenderActivity;

import java.io.File;

public class RenderMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    public MediaScannerConnection connection;
    public final RenderActivity activity;
    public final File file;

    public RenderMediaScanner(RenderActivity activity, File file) {
        this.activity = activity;
        this.file = file;
        // The application context is used, so the connection is not bound to the render activity,
        // which is finished when the scan ends.
        connection = new MediaScannerConnection(activity.getApplicationContext(), this);
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // Passing null as the MIME type lets the scanner infer it from the file extension.
        connection.scanFile(file.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        connection.disconnect();
        // This flag is static on EditActivity, so it outlives both screens; later reads see false
        // until code sets it again.
        EditActivity.useAudioFile = false;
        Intent intent = new Intent(activity.getApplicationContext(), FinalActivity.class);
        intent.putExtra("VIDEO", Uri.fromFile(file));
        activity.startActivity(intent);
        activity.finish();
    }
}
