/*
 * Adds a finished video file to the media store and then opens the final screen. Creating an
 * instance is enough to start this. The constructor connects; the connected callback requests the
 * scan; the completion callback disconnects, starts FinalActivity with the file's Uri under
 * "VIDEO" and finishes the edit activity.
 */
package app.ui.handlers;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.zenmetia.beatmusicvideomaker.activities.EditActivity;
import com.zenmetia.beatmusicvideomaker.activities.FinalActivity;

import java.io.File;

public class EditMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    public MediaScannerConnection connection;
    public final EditActivity activity;
    public final File file;

    public EditMediaScanner(EditActivity activity, File file) {
        this.activity = activity;
        this.file = file;
        // The application context is used, so the connection is not bound to the edit activity,
        // which is finished when the scan ends.
        connection = new MediaScannerConnection(activity.getApplicationContext(), this);
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // A null MIME type lets the scanner infer the type from the file extension.
        connection.scanFile(file.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        connection.disconnect();
        // The scanner connection is released before the screen changes.
        Intent intent = new Intent(activity.getApplicationContext(), FinalActivity.class);
        intent.putExtra("VIDEO", Uri.fromFile(file));
        activity.startActivity(intent);
        activity.finish();
    }
}
