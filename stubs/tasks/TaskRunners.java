// Stand-in for Play Core's TaskExecutors: DEFAULT runs task listeners on the main thread.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskRunners {
    public static final Executor DEFAULT = new Handler(Looper.getMainLooper())::post;
}
