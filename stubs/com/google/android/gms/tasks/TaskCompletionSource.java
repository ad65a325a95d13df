// Stand-in for GMS tasks (com.google.android.gms.tasks.TaskCompletionSource): completes its task; later completions
// are ignored.
package com.google.android.gms.tasks;

public final class TaskCompletionSource {
    public final Task result = new Task();

    /**
     * GMS's setException and setResult throw on an already complete task.
     */
    public final void setException(Exception e) {
        result.trySetFailure(e);
    }

    public final void setResult(Object value) {
        result.trySetResult(value);
    }
}
