/*
 * Gives shared access to one private SharedPreferences file through a single lazily created
 * instance. getInstance builds that instance once under the static lock from the application
 * context, and getString reads a key while holding the instance's own lock.
 */
package auth.signin;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefs {
    public final SharedPreferences prefs;

    public final ReentrantLock prefsLock = new ReentrantLock();

    public static final ReentrantLock sLock = new ReentrantLock();

    public static SignInPrefs instance;

    public SignInPrefs(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static SignInPrefs getInstance(Context context) {
        Preconditions.checkNotNull(context);
        // The null check and the creation both run under sLock, so concurrent first calls still
        // create only one instance.
        sLock.lock();
        try {
            if (instance == null) {
                // Keeping the application context rather than the caller's keeps a short-lived
                // context such as an Activity from being held for the life of the process.
                instance = new SignInPrefs(context.getApplicationContext());
            }
            return instance;
        } finally {
            sLock.unlock();
        }
    }

    public final String getString(String key) {
        this.prefsLock.lock();
        try {
            // Returns null when the key is absent.
            return this.prefs.getString(key, null);
        } finally {
            this.prefsLock.unlock();
        }
    }
}
