// Stand-in for Play Core's OnSuccessListener: called with a task's result when it succeeds.
package tasks;

public interface SuccessListener<T> {
    void onSuccess(T result);
}
