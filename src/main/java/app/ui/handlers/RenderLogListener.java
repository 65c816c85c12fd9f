/*
 * Watches FFmpeg log lines during rendering. For each line containing "frame=", it posts a task to
 * the render activity's UI thread.
 */
package app.ui.handlers;

import com.zenmetia.beatmusicvideomaker.activities.RenderActivity;

import ffmpeg.FFmpegLog;
import ffmpeg.FFmpegLogListener;

public class RenderLogListener implements FFmpegLogListener {
    public final RenderActivity activity;

    public RenderLogListener(RenderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLog(FFmpegLog msg)
    {
        if(msg.text.contains("frame="))
        {
            // runOnUiThread queues the task on the main thread whichever thread delivers the log
            // callback.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }
}
