// Stand-in for GMS tasks' main-thread executor (the class of TaskExecutors.MAIN_THREAD; its real name is obfuscated,
// MainThreadExecutor says what it is): posts to the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
