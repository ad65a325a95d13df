// Stand-in for GMS tasks (OnCompleteListener): told when a task completes, on success or failure.
package tasks;

public interface OnCompleteListener {
    void onComplete(AsyncResult task);
}
