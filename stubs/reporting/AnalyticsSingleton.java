// Stand-in for Firebase Crashlytics (FirebaseCrashlytics): one per process; what it is given is kept in memory by its
// core while collection is on.
package reporting;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class AnalyticsSingleton {
    private static AnalyticsSingleton instance;

    public final CrashlyticsCore core = new CrashlyticsCore();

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
