/*
 * Runnable base whose run() calls execute() and routes any thrown Exception into the optional
 * TaskCompletionSource; with the no-argument constructor the callback is null and the failure is
 * swallowed.
 */
package app.review;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class CallbackTask implements Runnable {
    public final TaskCompletionSource callback;

    public CallbackTask() {
        this.callback = null;
    }

    public CallbackTask(TaskCompletionSource callback) {
        this.callback = callback;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            if (callback != null) {
                callback.setException(e);
            }
        }
    }

}
