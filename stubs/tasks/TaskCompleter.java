// Stand-in for Play Core's TaskCompletionSource: completes its task with a result or a failure.
package tasks;

public class TaskCompleter<T> {
    public final ResultTask<T> task = new ResultTask<>();

    public void complete(T result) {
        task.setResult(result);
    }

    public void fail(Exception e) {
        task.setException(e);
    }
}
