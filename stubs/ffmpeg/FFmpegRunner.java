// Stand-in for mobile-ffmpeg's FFmpeg: runs Debian's /usr/bin/ffmpeg with the same arguments on a background thread; output lines go to Config.a, the return code to the callback on the main thread.
package ffmpeg;

import android.os.Handler;
import android.os.Looper;

import com.arthenica.mobileffmpeg.Config;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class FFmpegRunner {
    static final AtomicLong lastId = new AtomicLong(3000);

    public static long executeAsync(final String[] args, final FFmpegResultListener callback) {
        final long id = lastId.incrementAndGet();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final int rc = execute(args);
            main.post(() -> callback.onResult(id, rc));
        }, "ffmpeg-" + id).start();
        return id;
    }

    static int execute(String[] args) {
        List<String> cmd = new ArrayList<>();
        cmd.add("/usr/bin/ffmpeg");
        if (Config.level != null) {
            cmd.add("-loglevel");
            cmd.add(Config.level.name);
        }
        cmd.addAll(Arrays.asList(args));
        StringBuilder output = new StringBuilder();
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
            // readLine also ends a line at a lone '\r', as ffmpeg's progress lines are.
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.isEmpty()) {
                    output.append(line).append('\n');
                    FFmpegLogListener listener = Config.a;
                    if (listener != null) {
                        listener.onLog(new FFmpegLog(line));
                    }
                }
            }
            return process.waitFor();
        } catch (Exception e) {
            output.append(e).append('\n');
            // A failed start or read returns 1, with the exception text as the saved output,
            // rather than an ffmpeg return code.
            return 1;
        } finally {
            Config.lastCommandOutput = output.toString();
        }
    }
}
