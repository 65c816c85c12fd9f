// Stand-in for mobile-ffmpeg's ExecuteCallback: called on the main thread with the command's return code (0 = success).
package ffmpeg;

public interface FFmpegResultListener {
    void onResult(long executionId, int returnCode);
}
