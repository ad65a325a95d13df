// Stand-in for GMS tasks: a completion listener paired with the executor it runs on (its real class name is
// obfuscated; CompletionListener says what it is).
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class CompletionListener {
    private final Executor executor;
    private final OnCompleteListener listener;

    public CompletionListener(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    final void dispatch(Task task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
