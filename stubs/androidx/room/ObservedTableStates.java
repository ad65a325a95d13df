// Stand-in for the Room runtime's observed-table states (androidx.room.ObservedTableStates): whether
// the tracking triggers need a sync, guarded by lock.
package androidx.room;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Only the lock and flag, without Room's per-table counts.
 */
public final class ObservedTableStates {
    public final ReentrantLock lock = new ReentrantLock();
    public boolean needsSync;
}
