package rx.disposables;

import containers.DisposableRemover;
import errors.MultipleErrorsException;
import fatal.FatalErrors;
import hashing.OpenHashSet;
import wrapping.ErrorWrapper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * Groups disposables so they can be disposed together; once disposed it stays disposed and
 * disposes anything added later.
 */
public final class CompositeDisposable implements Disposable, DisposableRemover {

    /* An OpenHashSet when mode is 0, otherwise a List. */
    public Object disposables;
    /**
     * Is the group disposed?
     */
    public volatile boolean disposed;
    /* 0 keeps the disposables in a hash set, any other value in a linked list. */
    public final int mode;

    /**
     * mode is fixed here and picks the container type; the container itself is created on the
     * first add.
     */
    public CompositeDisposable(int mode) {
        this.mode = mode;
    }

    /**
     * Returns true if this composite was disposed via {@link #dispose()}).
     *
     * @return {@code true} if this composite was disposed; {@code false} otherwise
     */
    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Adds a subscription to this {@link CompositeDisposable} if the
     * {@link CompositeDisposable} is not yet unsubscribed. If the
     * {@link CompositeDisposable} <em>is</em> disposed,
     * {@code disposable} is disposed.
     *
     * @param disposable the subscription to add
     *
     * @return true
     *         if the {@link Disposable} was successfully added, false if this
     *         {@link CompositeDisposable} was already disposed.
     */
    @SuppressWarnings("unchecked")
    public boolean add(final Disposable disposable) {
        // The volatile read skips locking once disposed; the second check under the lock stops an
        // add from slipping in after dispose has taken the container.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    if (mode == 0) {
                        OpenHashSet set = (OpenHashSet) disposables;
                        if (set == null) {
                            // Initial capacity 16, load factor 0.75.
                            set = new OpenHashSet(16, 0.75f);
                            disposables = set;
                        }
                        set.add(disposable);
                    } else {
                        List<Disposable> list = (List<Disposable>) disposables;
                        if (list == null) {
                            list = new LinkedList<>();
                            disposables = list;
                        }
                        list.add(disposable);
                    }
                    return true;
                }
            }
        }
        // Reached only when already disposed: the argument is disposed at once and false is
        // returned.
        disposable.dispose();
        return false;
    }

    /**
     * Removes a {@link Disposable} from this {@link CompositeDisposable}
     * without disposing it.
     *
     * @param disposable the {@link Disposable} to remove
     *
     * @return {@code true} if the specified {@link Disposable} was a member
     *         of this subscription list
     */
    @Override
    public boolean remove(final Disposable disposable) {
        // Null is rejected in both modes; only the message differs.
        if (mode == 0) {
            Objects.requireNonNull(disposable, "disposables is null");
        } else {
            Objects.requireNonNull(disposable, "Disposable item is null");
        }
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            if (mode == 0) {
                OpenHashSet set = (OpenHashSet) disposables;
                if (set == null) {
                    return false;
                }
                Object[] keys = (Object[]) set.keys;
                int mask = set.mask;
                // The start slot is the mixed hash masked to the table size; for example a mixed
                // hash of 37 with mask 15 gives slot 5.
                int index = OpenHashSet.mix(disposable.hashCode()) & mask;
                Object current = keys[index];
                if (current == null) {
                    return false;
                }
                // linear probing until the entry or an empty slot is found
                while (!current.equals(disposable)) {
                    index = (index + 1) & mask;
                    current = keys[index];
                    if (current == null) {
                        return false;
                    }
                }
                // The slot index, keys and mask found above are handed over together, so the entry
                // is removed without a second lookup.
                set.removeEntry(index, keys, mask);
                return true;
            }

            // List mode; a null list means nothing was ever added.
            List<?> list = (List<?>) disposables;
            return list != null && list.remove(disposable);
        }
    }

    /**
     * Removes a {@link Disposable} from this {@link CompositeDisposable}, and
     * disposes that {@link Disposable} if the {@link Disposable} is a member of
     * this {@link CompositeDisposable}.
     *
     * @param disposable the {@link Disposable} to remove
     *
     * @return {@code true} if the specified {@link Disposable} was a member
     *              of this subscription list
     */
    public boolean removeAndDispose(Disposable disposable) {
        // Disposes only a member of this group; a disposable not found here is left untouched.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Disposes all {@link Disposable}s in this {@link CompositeDisposable}.
     * After dispose call, the {@link CompositeDisposable} can't be used anymore
     */
    @SuppressWarnings("unchecked")
    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        Object items;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The flag is set and the container detached under the lock, so later adds dispose
            // their argument and the items are disposed outside the lock.
            disposed = true;
            items = disposables;
            disposables = null;
        }
        if (items == null) {
            return;
        }

        List<Throwable> errors = null;

        if (mode == 0) {
            // The key table contains empty null slots, which the instanceof check skips.
            for (Object item : (Object[]) ((OpenHashSet) items).keys) {
                if (item instanceof Disposable) {
                    try {
                        ((Disposable) item).dispose();
                    } catch (Throwable error) {
                        // Fatal errors are rethrown at once and stop the loop; other errors are
                        // collected so every remaining item is still disposed.
                        FatalErrors.throwIfFatal(error);
                        if (errors == null) {
                            errors = new ArrayList<Throwable>();
                        }
                        errors.add(error);
                    }
                }
            }
        } else {
            for (Disposable item : (List<Disposable>) items) {
                try {
                    item.dispose();
                } catch (Throwable error) {
                    FatalErrors.throwIfFatal(error);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(error);
                }
            }
        }
        // A single error is rethrown through ErrorWrapper.wrap; two or more are thrown together as
        // MultipleErrorsException.
        if (errors != null) {
            if (errors.size() == 1) {
                throw ErrorWrapper.wrap(errors.get(0));
            }

            throw new MultipleErrorsException(errors);
        }
    }
}
