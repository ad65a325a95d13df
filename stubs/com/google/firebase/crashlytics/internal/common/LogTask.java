// Stand-in for Firebase Crashlytics' log task (kind 0): one timed line in the core's log. (In the library it is a lambda
// in CrashlyticsCore; LogTask says what it is.)
package com.google.firebase.crashlytics.internal.common;

public final class LogTask implements Runnable {
    private final CrashlyticsCore core;
    private final long elapsed;
    private final String message;

    public LogTask(CrashlyticsCore core, long elapsed, String message, int kind) {
        this.core = core;
        this.elapsed = elapsed;
        this.message = message;
    }

    @Override
    public void run() {
        // The log grows without limit here, while the library caps its size.
        if (core.collectionEnabled) core.logs.add(elapsed + " " + message);
    }
}
