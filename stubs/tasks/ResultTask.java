// Stand-in for Play Core's Task: completes once with a result or an exception and hands it to its listeners, queued until then.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class ResultTask<T> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized T getResult() {
        if (!isSuccessful()) {
            // A failed task also throws IllegalStateException here, with its failure as the cause,
            // unlike Play Core's Task, whose getResult wraps the failure in a
            // RuntimeExecutionException.
            throw new IllegalStateException("Task is not complete or has failed", exception);
        }
        return result;
    }

    public void setResult(T result) {
        finish(result, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(T result, Exception e) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            exception = e;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        run.forEach(Runnable::run);
    }

    private void whenComplete(Executor executor, Runnable listener) {
        synchronized (this) {
            if (!complete) {
                pending.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    public ResultTask<T> addSuccessListener(Executor executor, SuccessListener<? super T> listener) {
        whenComplete(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public ResultTask<T> addOnCompleteListener(CompleteListener<T> listener) {
        whenComplete(TaskRunners.DEFAULT, () -> listener.onComplete(this));
        return this;
    }
}
