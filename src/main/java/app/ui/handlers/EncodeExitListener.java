/*
 * Handles the end of a first FFmpeg run that wrote the video at videoPath. On success it starts a
 * second run that joins that video with the audio file into outputPath. It chains an
 * EncodeCompleteListener that gets videoPath as its temporary path, so the intermediate video is
 * deleted once the joined file is written. On success the progress dialog stays open across both
 * runs.
 */
package app.ui.handlers;

import android.util.Log;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.zenmetia.beatmusicvideomaker.activities.RenderActivity;

import ffmpeg.FFmpegResultListener;
import ffmpeg.FFmpegRunner;

public final class EncodeExitListener implements FFmpegResultListener {
    public final RenderActivity activity;
    public final String videoPath;
    public final String audioPath;
    public final String outputPath;
    public final androidx.appcompat.app.b_2 progressDialog;

    public EncodeExitListener(RenderActivity activity, String videoPath, String audioPath, String outputPath, androidx.appcompat.app.b_2 progressDialog) {
        this.activity = activity;
        this.videoPath = videoPath;
        this.audioPath = audioPath;
        this.outputPath = outputPath;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResult(long executionId, int returnCode) {
        Log.e("mobile-ffmpeg", String.format("FFmpeg process exited with rc %d.", returnCode));
        Log.e("mobile-ffmpeg", "FFmpeg process output:");
        Config.b(4);
        if (returnCode == 0) {
            Log.i("mobile-ffmpeg", "Encode completed successfully; playing video." + returnCode);
            // Takes the first video stream of input 0 (videoPath) and the first audio stream of
            // input 1 (audioPath), and copies both into outputPath without re-encoding.
            String[] args = {"-i", videoPath,
                    "-i", audioPath,
                    "-c", "copy",
                    "-map", "0:v:0",
                    "-map", "1:a:0",
                    outputPath};
            Config.c(com.arthenica.mobileffmpeg.a_2.AV_LOG_DEBUG);
            Config.a = new RenderLogListener(activity);
            try {
                FFmpegRunner.executeAsync(args, new EncodeCompleteListener(activity, outputPath, progressDialog, videoPath));
            } catch (Exception e) {
                e.printStackTrace();
                // On success the dialog is otherwise closed only by EncodeCompleteListener, so a
                // failed launch dismisses it here.
                progressDialog.dismiss();
                Log.e("Tag", "printStackTrace ");
            }
        } else {
            // As in EncodeCompleteListener: the dialog closes and the failure is shown.
            progressDialog.dismiss();
            Toast.makeText(activity, "Failed..", Toast.LENGTH_SHORT).show();
            Log.i("mobile-ffmpeg", String.format("Encode failed with rc=%d.", returnCode));
        }
    }
}
