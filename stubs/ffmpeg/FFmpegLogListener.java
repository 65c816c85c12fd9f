// Stand-in for mobile-ffmpeg's LogCallback: set in Config.a, called with each output line, on the command's thread.
package ffmpeg;

public interface FFmpegLogListener {
    void onLog(FFmpegLog msg);
}
