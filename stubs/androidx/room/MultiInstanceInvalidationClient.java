// Stand-in for the Room runtime's multi-instance invalidation client
// (androidx.room.MultiInstanceInvalidationClient): started with the service intent when one is
// configured (the app configures none).
package androidx.room;

import android.content.Intent;

/**
 * An interface here, while Room's client is a class.
 */
public interface MultiInstanceInvalidationClient {
    void start(Intent serviceIntent);
}
