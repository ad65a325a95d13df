// Stand-in for the Room runtime's InvalidationTracker (androidx.room.InvalidationTracker): holds
// the state the open delegate's open step sets up. The app observes no tables, so nothing is
// tracked beyond that.
package androidx.room;

import android.content.Intent;

import java.util.Map;

public class InvalidationTracker {
    public final TriggerBasedInvalidationTracker implementation = new TriggerBasedInvalidationTracker();
    public final Object trackerLock = new Object();
    /** Multi-instance client and its intent: none is configured. */
    public MultiInstanceInvalidationClient multiInstanceInvalidationClient;
    public Intent multiInstanceInvalidationIntent;

    /**
     * Ignores every argument, while Room's tracker keeps the database and the tables to observe.
     */
    public InvalidationTracker(RoomDatabase database, Map shadowTables, Map viewTables, String... tableNames) {
    }
}
