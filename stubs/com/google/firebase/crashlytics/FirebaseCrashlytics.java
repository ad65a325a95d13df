// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics): one per process; what it is
// given is kept in memory by its core while collection is on.
package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    public final CrashlyticsCore core = new CrashlyticsCore();

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        core.collectionEnabled = enabled;
    }

    public void recordException(Throwable throwable) {
        // Recorded throwables are only kept in memory, where the library sends them as non-fatal
        // reports.
        if (throwable != null && core.collectionEnabled) core.exceptions.add(throwable);
    }
}
