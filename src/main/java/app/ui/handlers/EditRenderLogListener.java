/*
 * Filters FFmpeg log lines for the edit screen. For each line containing "frame=", it posts a task
 * to the activity's UI thread; the log text itself is not passed on.
 */
package app.ui.handlers;

import com.zenmetia.beatmusicvideomaker.activities.EditActivity;

import ffmpeg.FFmpegLog;
import ffmpeg.FFmpegLogListener;

public class EditRenderLogListener implements FFmpegLogListener {
    public final EditActivity activity;

    public EditRenderLogListener(EditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLog(FFmpegLog msg)
    {
        if(msg.text.contains("frame="))
        {
            // runOnUiThread queues the task on the main thread whichever thread delivers the log
            // line.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    }
}
