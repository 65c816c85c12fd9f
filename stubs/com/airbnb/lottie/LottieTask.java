// Stand-in for Lottie's LottieTask: runs a composition loader on a background thread and hands its result (or failure) to listeners on the main thread.
package com.airbnb.lottie;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import m2.w_2;

public class LottieTask {
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "lottie");
        thread.setDaemon(true);
        return thread;
    });
    final List<w_2> listeners = new ArrayList<>();
    Object result;

    public LottieTask(Callable<Object> loader) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Object loaded;
            try {
                loaded = loader.call();
            } catch (Exception e) {
                // A failure reaches the same listeners, as the exception object; Lottie sends
                // failures only to failure listeners.
                loaded = e;
            }
            final Object done = loaded;
            main.post(() -> {
                result = done;
                for (w_2 listener : listeners) {
                    listener.a(done);
                }
            });
        });
    }

    /** addListener: called with the result, now if it is already there. */
    public LottieTask b(w_2 listener) {
        if (result != null) {
            listener.a(result);
        } else {
            listeners.add(listener);
        }
        return this;
    }
}
