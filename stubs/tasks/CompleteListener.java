// Stand-in for Play Core's OnCompleteListener: called with a task once it succeeds or fails.
package tasks;

public interface CompleteListener<T> {
    void onComplete(ResultTask<T> task);
}
