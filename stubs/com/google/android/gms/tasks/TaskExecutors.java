// Stand-in for GMS tasks (com.google.android.gms.tasks.TaskExecutors): the main-thread executor.
package com.google.android.gms.tasks;

public final class TaskExecutors {
    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();
}
