// Stand-in for Firebase Crashlytics' log task (kind 0): one timed line in the core's log.
package w2;

public final class q_2 implements Runnable {
    private final r_2 core;
    private final long elapsed;
    private final String message;

    public q_2(r_2 core, long elapsed, String message, int kind) {
        this.core = core;
        this.elapsed = elapsed;
        this.message = message;
    }

    @Override
    public void run() {
        if (core.collectionEnabled) core.logs.add(elapsed + " " + message);
    }
}
