// Stand-in for Firebase Crashlytics' core (com.google.firebase.crashlytics.internal.common.CrashlyticsCore): keeps
// custom keys, log lines and recorded exceptions in memory (readable by tests). Its worker queue runs each task at once.
package com.google.firebase.crashlytics.internal.common;

import java.util.ArrayList;
import java.util.HashMap;

public final class CrashlyticsCore {
    /** Start time (ms), the base of log-line times. */
    public final long startTime = System.currentTimeMillis();
    public final Workers worker = new Workers();
    public boolean collectionEnabled = true;
    public final HashMap<String, String> customKeys = new HashMap<>();
    public final ArrayList<String> logs = new ArrayList<>();
    public final ArrayList<Throwable> exceptions = new ArrayList<>();

    public static final class Workers {
        public final Worker queue = new Worker();
    }

    public static final class Worker {
        /**
         * Runs the task at once on the calling thread, where the library queues it on a background
         * worker.
         */
        public void submit(Runnable task) {
            task.run();
        }
    }
}
