// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): one per process; events go to its
// measurement core, which keeps them in memory.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.o0_2;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final o0_2 a = new o0_2();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        a.collectionEnabled = enabled;
    }
}
