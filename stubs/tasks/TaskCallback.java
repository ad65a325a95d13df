// Stand-in for GMS tasks (TaskCompletionSource): completes its task; later completions are ignored.
package tasks;

public final class TaskCallback {
    public final AsyncResult result = new AsyncResult();

    public final void setException(Exception e) {
        result.trySetFailure(e);
    }

    public final void setResult(Object value) {
        result.trySetResult(value);
    }
}
