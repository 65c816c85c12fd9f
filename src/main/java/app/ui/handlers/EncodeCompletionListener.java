/*
 * Finishes the edit screen's join run. On FFmpeg return code 0 it hands the file to keep to
 * EditMediaScanner, which scans it and moves on to the final screen, and deletes the other file.
 * Any other return code shows a short failure toast.
 */
package app.ui.handlers;

import android.util.Log;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.zenmetia.beatmusicvideomaker.activities.EditActivity;

import java.io.File;

import ffmpeg.FFmpegResultListener;

public final class EncodeCompletionListener implements FFmpegResultListener {
    public final EditActivity activity;
    public final String inputPath;
    public final String outputPath;

    public EncodeCompletionListener(EditActivity activity, String inputPath, String outputPath) {
        this.activity = activity;
        this.inputPath = inputPath;
        this.outputPath = outputPath;
    }

    @Override
    public final void onResult(long executionId, int returnCode) {
        Config.b(4);
        // inputPath names the file to keep. As wired by EditEncodeListener, it is the joined
        // output, so these names run opposite to the files' roles.
        File file = new File(inputPath);
        if (returnCode == 0) {
            Log.i("mobile-ffmpeg", "Encode completed successfully; playing video." + returnCode);
            // The scanner starts its work in its own constructor, so no reference to it is kept
            // here.
            new EditMediaScanner(activity, file);
            // Deleting outputPath removes the video-only input of the join; File.delete() reports
            // failure by returning false rather than by throwing.
            new File(outputPath).delete();
            return;
        }
        Toast.makeText(activity, "Falied..", Toast.LENGTH_SHORT).show();
        Log.i("mobile-ffmpeg", String.format("Encode failed with rc=%d.", returnCode));
    }
}
