// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): one per process; events go to its
// measurement core, which keeps them in memory.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.MeasurementCore;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final MeasurementCore measurementCore = new MeasurementCore();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        measurementCore.collectionEnabled = enabled;
    }
}
