// Stand-in for mobile-ffmpeg's LogMessage: one output line of a running command.
package ffmpeg;

public class FFmpegLog {
    public final String text;

    public FFmpegLog(String text) {
        this.text = text;
    }
}
