// Stand-in for mobile-ffmpeg's FFmpeg: runs Debian's /usr/bin/ffmpeg with the same arguments on a background thread; output lines go to Config.a, the return code to the callback on the main thread.
package ffmpeg;

import android.os.Handler;
import android.os.Looper;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.a_2;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class FFmpegRunner {
    static final AtomicLong lastId = new AtomicLong(3000);

    public static long executeAsync(final String[] args, final FFmpegResultListener callback) {
        final long id = lastId.incrementAndGet();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread("ffmpeg-" + id) {
            @Override
            public void run() {
                final int rc = execute(args);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(id, rc);
                    }
                });
            }
        }.start();
        return id;
    }

    static int execute(String[] args) {
        List<String> cmd = new ArrayList<>();
        cmd.add("/usr/bin/ffmpeg");
        a_2 level = Config.level;
        if (level != null) {
            cmd.add("-loglevel");
            cmd.add(level.name);
        }
        cmd.addAll(Arrays.asList(args));
        StringBuilder output = new StringBuilder();
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
            InputStream in = new BufferedInputStream(process.getInputStream());
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            int c;
            while ((c = in.read()) != -1) {
                if (c == '\n' || c == '\r') {
                    log(line, output);
                } else {
                    line.write(c);
                }
            }
            log(line, output);
            return process.waitFor();
        } catch (Exception e) {
            output.append(e).append('\n');
            return 1;
        } finally {
            Config.lastCommandOutput = output.toString();
        }
    }

    static void log(ByteArrayOutputStream line, StringBuilder output) {
        if (line.size() == 0) {
            return;
        }
        String text = new String(line.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
        line.reset();
        output.append(text).append('\n');
        FFmpegLogListener listener = Config.a;
        if (listener != null) {
            listener.onLog(new FFmpegLog(text));
        }
    }
}
