/*
 * Wraps a Runnable that runs when the disposable is disposed. The held reference doubles as the
 * state, so null means disposed.
 */
package rx.disposables;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {
    public RunnableDisposable(Runnable value) {
        super(value);
    }

    @Override
    public final void dispose() {
        if (get() != null) {
            // getAndSet(null) lets only one of several concurrent dispose calls receive the
            // Runnable, so it runs at most once.
            Runnable r = getAndSet(null);
            if (r != null) {
                r.run();
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder()
                .append("RunnableDisposable(disposed=")
                .append(isDisposed())
                .append(", ")
                .append(get())
                .append(")");
        return stringBuilder.toString();
    }
}
