// Stand-in for GMS tasks (TaskExecutors): the main-thread executor.
package tasks;

import executor.MainThreadExecutor;

public final class TaskThreads {
    public static final MainThreadExecutor MAIN = new MainThreadExecutor();
}
