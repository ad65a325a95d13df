// Stand-in for Firebase Analytics' measurement core (its real class name is obfuscated; MeasurementCore says what
// it is): runs each operation at once; logged events are kept in `events` (readable by tests) while collection is on.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

public final class MeasurementCore {
    public boolean collectionEnabled = true;
    public final ArrayList<LogEventOperation> events = new ArrayList<>();

    public void execute(LogEventOperation operation) {
        operation.run();
    }
}
