/*
 * Holds one shared HandlerScheduler bound to the main looper, created when this class is
 * initialised. A null scheduler or any error while reading the holder is passed to fc.a_2.a, and
 * the Throwable that call returns is thrown from class initialisation.
 */
package scheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

import rb.h_2;

public final class MainSchedulers {
    public static final h_2 mainScheduler;

    public static final class MainSchedulerHolder {
        /**
         * Created with async false, so its workers post ordinary synchronous messages.
         */
        public static final h_2 scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }

    static {
        h_2 scheduler;
        try {
            scheduler = MainSchedulerHolder.scheduler;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable throwable) {
            throw fc.a_2.a(throwable);
        }
        mainScheduler = scheduler;
    }

    public static h_2 getMainScheduler() {
        h_2 scheduler = mainScheduler;
        Objects.requireNonNull(scheduler, "scheduler == null");
        return scheduler;
    }
}
