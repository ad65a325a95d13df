// Stand-in for the Room runtime's multi-instance invalidation client (androidx.room): started with
// the service intent when one is configured (the app configures none).
package persistence;

import android.content.Intent;

public interface ServiceClient {
    void start(Intent serviceIntent);
}
