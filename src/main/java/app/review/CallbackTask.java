package app.review;

import tasks.TaskCallback;

/**
 * A Runnable whose failures go to its callback instead of the calling thread.
 */
public abstract class CallbackTask implements Runnable {
    public final TaskCallback callback;

    public CallbackTask() {
        this.callback = null;
    }

    public CallbackTask(TaskCallback callback) {
        this.callback = callback;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            TaskCallback callback = this.callback;
            if (callback != null) {
                callback.setException(e);
            }
        }
    }

}
