package app.ui.handlers;

import com.zenmetia.beatmusicvideomaker.activities.RenderActivity;

import ffmpeg.OutputLine;
import ffmpeg.OutputLineCallback;

/**
 * Receives ffmpeg output lines for RenderActivity.
 */
public class FfmpegLogListener implements OutputLineCallback {

    public final RenderActivity activity;

    public FfmpegLogListener(RenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogMessage(OutputLine logMessage) {
        final String msg = logMessage.text;
        // Only lines containing "frame=" post work to the UI thread.
        if (msg.contains("frame=")) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    }
}
