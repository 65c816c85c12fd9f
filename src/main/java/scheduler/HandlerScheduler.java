/*
 * Runs tasks on the looper of an Android Handler by wrapping each in a ScheduledRunnable and
 * posting it as a delayed message. Tasks posted through the scheduler's own c are posted untagged.
 * Workers from a() tag each message with themselves as obj, so disposing a worker drops all of its
 * pending messages at once. Each returned ScheduledRunnable can also be cancelled alone by
 * removing its callback. A Throwable thrown by a task is caught and passed to hc.a_2.b.
 */
package scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rb.h_2;

import wb.c_2;

public final class HandlerScheduler extends h_2 {
    public final Handler handler;

    // The async flag is not stored; workers always post synchronous messages.
    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
    }

    @Override // rb.h_2
    public h_2.b_2 a() {
        // Workers are always built with async false, so their messages are never marked
        // asynchronous.
        return new HandlerWorker(this.handler, false);
    }

    @Override // rb.h_2
    @SuppressLint("NewApi")
    public tb.b_2 c(Runnable runnable, long delay, TimeUnit timeUnit) {
        Objects.requireNonNull(runnable, "run == null");
        Objects.requireNonNull(timeUnit, "unit == null");
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.handler, runnable);
        // Message.obtain with a Runnable makes it the message callback, so the handler runs
        // scheduledRunnable itself; no obj is set, so no worker's e() removes these messages.
        Message message = Message.obtain(this.handler, (Runnable) scheduledRunnable);
        // toMillis truncates, so a delay of 1500 microseconds becomes 1 ms.
        this.handler.sendMessageDelayed(message, timeUnit.toMillis(delay));
        return scheduledRunnable;
    }

    public static final class HandlerWorker extends h_2.b_2 {

        public final boolean async;

        /**
         * Volatile so a write made by e() on one thread is seen by c running on another.
         */
        public volatile boolean disposed;

        public final Handler handler;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override // rb.h_2.b_2
        @SuppressLint("NewApi")
        public tb.b_2 c(Runnable runnable, long delay, TimeUnit timeUnit) {
            c_2 emptyDisposable = c_2.INSTANCE;
            Objects.requireNonNull(runnable, "run == null");
            Objects.requireNonNull(timeUnit, "unit == null");
            // A disposed worker posts nothing and returns c_2.INSTANCE instead of a
            // ScheduledRunnable.
            if (this.disposed) {
                return emptyDisposable;
            }
            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.handler, runnable);
            Message message = Message.obtain(this.handler, (Runnable) scheduledRunnable);
            // Using the worker as the message token lets e() clear every pending message of this
            // worker in a single removeCallbacksAndMessages call.
            message.obj = this;
            if (this.async) {
                message.setAsynchronous(true);
            }
            this.handler.sendMessageDelayed(message, timeUnit.toMillis(delay));
            // Checked again after posting: if e() ran between the first check and the post, its
            // removal could have missed this message, so it is removed here.
            if (!this.disposed) {
                return scheduledRunnable;
            }
            this.handler.removeCallbacks(scheduledRunnable);
            return emptyDisposable;
        }

        @Override
        public void e() {
            this.disposed = true;
            // The flag is set before removal so that c calls racing with this one stop posting or
            // undo their post.
            this.handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean h() {
            return this.disposed;
        }
    }

    public static final class ScheduledRunnable implements Runnable, tb.b_2 {
        public volatile boolean disposed;
        public final Handler handler;
        public final Runnable runnable;

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void e() {
            // Only removes a pending post of this exact runnable; a task already running is not
            // stopped.
            this.handler.removeCallbacks(this);
            this.disposed = true;
        }

        @Override
        public boolean h() {
            return this.disposed;
        }

        @Override // java.lang.Runnable
        public void run() {
            // Catching Throwable keeps a failing task from escaping into the handler's message
            // dispatch.
            try {
                this.runnable.run();
            } catch (Throwable throwable) {
                hc.a_2.b(throwable);
            }
        }
    }
}
