// Stand-in for Firebase Crashlytics (FirebaseCrashlytics): one per process; what it is given is kept in memory by its
// core while collection is on.
package reporting;

import w2.r_2;

public final class AnalyticsSingleton {
    private static AnalyticsSingleton instance;

    public final r_2 core = new r_2();

    public static synchronized AnalyticsSingleton getInstance() {
        if (instance == null) instance = new AnalyticsSingleton();
        return instance;
    }

    public void setCollectionEnabled(boolean enabled) {
        core.collectionEnabled = enabled;
    }

    public void recordException(Throwable throwable) {
        if (throwable != null && core.collectionEnabled) core.exceptions.add(throwable);
    }
}
