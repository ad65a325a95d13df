// Stand-in for the Room runtime's InvalidationTracker (androidx.room): holds the state the open
// delegate's open step sets up. The app observes no tables, so nothing is tracked beyond that.
package persistence;

import android.content.Intent;

import java.util.Map;

public class InvalidationTracker {
    public final TriggerObserver observer = new TriggerObserver();
    public final Object serviceLock = new Object();
    /** Multi-instance client and its intent: none is configured. */
    public ServiceClient serviceClient;
    public Intent serviceIntent;

    public InvalidationTracker(BaseDatabase database, Map shadowTables, Map viewTables, String... tableNames) {
    }
}
