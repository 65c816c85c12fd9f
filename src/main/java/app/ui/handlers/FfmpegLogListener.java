/*
 * Watches FFmpeg log messages and, for each one whose text contains "frame=", posts a Runnable to
 * the activity's UI thread; other messages are ignored.
 */
package app.ui.handlers;

import com.zenmetia.beatmusicvideomaker.activities.RenderActivity;

import ffmpeg.FFmpegLog;
import ffmpeg.FFmpegLogListener;

public class FfmpegLogListener implements FFmpegLogListener {

    public final RenderActivity activity;

    public FfmpegLogListener(RenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLog(FFmpegLog logMessage) {
        final String msg = logMessage.text;
        if (msg.contains("frame=")) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    }
}
