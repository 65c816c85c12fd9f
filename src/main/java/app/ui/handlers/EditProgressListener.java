/*
 * Filters FFmpeg log lines from the edit screen's join run. For each line containing "frame=", it
 * posts a task to the activity's UI thread; other lines cause no work.
 */
package app.ui.handlers;

import com.zenmetia.beatmusicvideomaker.activities.EditActivity;

import ffmpeg.FFmpegLog;
import ffmpeg.FFmpegLogListener;

public class EditProgressListener implements FFmpegLogListener {
    public final EditActivity activity;

    public EditProgressListener(EditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLog(FFmpegLog msg)
    {
        if(msg.text.contains("frame="))
        {
            // Posting through runOnUiThread keeps any view work in the task on the main thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    }
}
