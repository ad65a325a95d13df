// Stand-in for GMS tasks (com.google.android.gms.tasks.Task): completes once with a result or a failure, then hands
// itself to its listeners.
package com.google.android.gms.tasks;

import java.util.ArrayDeque;

public final class Task {
    public final Listeners listeners = new Listeners();
    private final Object lock = new Object();
    private boolean complete;
    private Object result;
    private Exception exception;

    public final void setFailure(Exception e) {
        // GMS throws DuplicateTaskCompletionException, a subclass of IllegalStateException, here.
        if (!trySetFailure(e)) throw new IllegalStateException("Task is already complete");
    }

    final boolean trySetFailure(Exception e) {
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            exception = e;
        }
        listeners.flush(this);
        return true;
    }

    final boolean trySetResult(Object value) {
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            result = value;
        }
        listeners.flush(this);
        return true;
    }

    /** Hands the task to the queued listeners once it is complete. */
    public final void notifyListeners() {
        synchronized (lock) {
            if (!complete) return;
        }
        listeners.flush(this);
    }

    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public final Object getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public static final class Listeners {
        private final ArrayDeque<CompletionListener> queue = new ArrayDeque<>();

        /**
         * Does not run the listener when the task is already complete, unlike GMS, whose
         * addOnCompleteListener flushes then; notifyListeners must follow.
         */
        public final void enqueue(CompletionListener listener) {
            synchronized (queue) {
                queue.add(listener);
            }
        }

        final void flush(Task task) {
            while (true) {
                CompletionListener listener;
                synchronized (queue) {
                    listener = queue.poll();
                }
                if (listener == null) return;
                listener.dispatch(task);
            }
        }
    }
}
