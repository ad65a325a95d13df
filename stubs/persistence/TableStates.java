// Stand-in for the Room runtime's observed-table states (androidx.room): whether the tracking
// triggers need a sync, guarded by lock.
package persistence;

import java.util.concurrent.locks.ReentrantLock;

public final class TableStates {
    public final ReentrantLock lock = new ReentrantLock();
    public boolean needsSync;
}
