// Stand-in for Firebase Analytics' log-event operation (its real class name is obfuscated; LogEventOperation says what
// it is): an event name with its parameters.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class LogEventOperation implements Runnable {
    private final MeasurementCore measurement;
    public final String name;
    public final Bundle params;

    public LogEventOperation(MeasurementCore measurement, String origin, String name, Bundle params, boolean flag) {
        this.measurement = measurement;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        if (measurement.collectionEnabled) measurement.events.add(this);
    }
}
