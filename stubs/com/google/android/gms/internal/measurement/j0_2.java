// Stand-in for Firebase Analytics' log-event operation: an event name with its parameters.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class j0_2 implements Runnable {
    private final o0_2 measurement;
    public final String name;
    public final Bundle params;

    public j0_2(o0_2 measurement, String origin, String name, Bundle params, boolean flag) {
        this.measurement = measurement;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        if (measurement.collectionEnabled) measurement.events.add(this);
    }
}
