// Stand-in for the Room runtime's trigger-based invalidation state
// (androidx.room.TriggerBasedInvalidationTracker): keeps the modification log in a TEMP table.
package androidx.room;

/**
 * Holds state only; Room's also manages triggers.
 */
public final class TriggerBasedInvalidationTracker {
    public boolean useTempTable = true;
    public final ObservedTableStates observedTableStates = new ObservedTableStates();
}
