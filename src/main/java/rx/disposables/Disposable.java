package rx.disposables;

/**
 * A releasable resource; isDisposed reports whether dispose has already run.
 */
public interface Disposable {
    /**
     * Releases the resource held by this instance.
     */
    void dispose();

    /**
     * @return {@code true} if this resource has been disposed
     */
    boolean isDisposed();
}
