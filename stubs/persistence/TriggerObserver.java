// Stand-in for the Room runtime's trigger-based invalidation state (androidx.room): keeps the
// modification log in a TEMP table.
package persistence;

public final class TriggerObserver {
    public boolean useTempTable = true;
    public final TableStates tableStates = new TableStates();
}
