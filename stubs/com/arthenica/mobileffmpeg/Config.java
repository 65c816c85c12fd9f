// Stand-in for mobile-ffmpeg's Config: holds the log callback (a), the log level (c) and the last command's output, which b prints to the log.
package com.arthenica.mobileffmpeg;

import android.util.Log;

public class Config {
    /** Log callback: receives each output line of the running command. */
    public static volatile ffmpeg.FFmpegLogListener a;
    public static volatile a_2 level;
    public static volatile String lastCommandOutput = "";

    /** printLastCommandOutput: writes the last command's output to the log at the given priority. */
    public static void b(int priority) {
        Log.println(priority, "mobile-ffmpeg", lastCommandOutput);
    }

    /** setLogLevel. */
    public static void c(a_2 level) {
        Config.level = level;
    }
}
