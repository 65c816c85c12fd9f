/*
 * Reacts to the end of a first FFmpeg run on the edit screen. On return code 0 it starts a second,
 * asynchronous FFmpeg run that joins the video and audio files into outputPath. That run uses
 * EditProgressListener for log lines and EncodeCompletionListener for the result; any other return
 * code is only logged.
 */
package app.ui.handlers;

import android.util.Log;

import com.arthenica.mobileffmpeg.Config;
import com.zenmetia.beatmusicvideomaker.activities.EditActivity;

import ffmpeg.FFmpegResultListener;
import ffmpeg.FFmpegRunner;

public final class EditEncodeListener implements FFmpegResultListener {
    public final EditActivity activity;
    public final String videoPath;
    public final String audioPath;
    public final String outputPath;

    public EditEncodeListener(EditActivity activity, String videoPath, String audioPath, String outputPath) {
        this.activity = activity;
        this.videoPath = videoPath;
        this.audioPath = audioPath;
        this.outputPath = outputPath;
    }

    @Override
    public final void onResult(long executionId, int returnCode) {
        // The exit code is logged before branching, so both outcomes leave a trace in the log.
        Log.e("mobile-ffmpeg", String.format("FFmpeg process exited with rc %d.", returnCode));
        Log.e("mobile-ffmpeg", "FFmpeg process output:");
        Config.b(4);
        if (returnCode == 0) {
            Log.i("mobile-ffmpeg", "Encode completed successfully; playing video." + returnCode);
            // Copy the video stream of the first input and the audio stream of the second into the output
            String[] args = {"-i", videoPath, "-i", audioPath, "-c", "copy", "-map", "0:v:0", "-map", "1:a:0", outputPath};
            Config.c(com.arthenica.mobileffmpeg.a_2.AV_LOG_DEBUG);
            Config.a = new EditProgressListener(activity);
            try {
                // The argument order matters: outputPath becomes the completion listener's
                // inputPath and videoPath becomes its outputPath. On success, that listener
                // therefore scans the joined file and deletes the original video file.
                FFmpegRunner.executeAsync(args, new EncodeCompletionListener(activity, outputPath, videoPath));
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Tag", "printStackTrace ");
            }
        } else {
            // Non-zero codes stop here: no second run is started and the activity is not told.
            Log.i("mobile-ffmpeg", String.format("Encode failed with rc=%d.", returnCode));
        }
    }
}
