/*
 * Handles the end of an FFmpeg run whose result is the file at outputPath. The progress dialog is
 * closed in every case. On success the file is passed to RenderMediaScanner and the file at
 * tempPath is deleted; on failure a short toast reports it.
 */
package app.ui.handlers;

import android.util.Log;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.zenmetia.beatmusicvideomaker.activities.RenderActivity;

import ffmpeg.FFmpegResultListener;

import java.io.File;

public final class EncodeCompleteListener implements FFmpegResultListener {
    public final RenderActivity activity;
    public final String outputPath;
    public final androidx.appcompat.app.b_2 progressDialog;
    public final String tempPath;

    public EncodeCompleteListener(RenderActivity activity, String outputPath, androidx.appcompat.app.b_2 progressDialog, String tempPath) {
        this.activity = activity;
        this.outputPath = outputPath;
        this.progressDialog = progressDialog;
        this.tempPath = tempPath;
    }

    @Override
    public final void onResult(long executionId, int returnCode) {
        Config.b(4);
        File file = new File(outputPath);
        progressDialog.dismiss();
        // Only return code 0 counts as success, and any nonzero code leaves the file at tempPath
        // on disk.
        if (returnCode == 0) {
            Log.i("mobile-ffmpeg", "Encode completed successfully; playing video." + returnCode);
            new RenderMediaScanner(activity, file);
            new File(tempPath).delete();
        } else {
            Toast.makeText(activity, "Failed..", Toast.LENGTH_SHORT).show();
            Log.i("mobile-ffmpeg", String.format("Encode failed with rc=%d.", returnCode));
        }
    }
}
