/*
 * Writes a single boolean to a named preferences file in one synchronous call.
 */
package prefs;

import android.content.Context;

public class PreferencesHelper {
    /** Saves one boolean; commit() writes before returning. */
    public static void putBoolean(Context ctx, String file, int mode, String key, boolean value) {
        ctx.getSharedPreferences(file, mode).edit().putBoolean(key, value).commit();
    }
}
