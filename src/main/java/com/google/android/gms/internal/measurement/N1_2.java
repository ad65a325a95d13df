/*
 * Static helpers around one preferences file: the full-version flag and the analytics switch live
 * here, and savers write single settings. The other helpers run one SQL statement and write
 * safe-parcel headers. beginVariableData leaves a length placeholder that finishVariableData fills
 * once the data is written, so the two must be called in pairs around each variable field.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;

import androidx.sqlite.SQLiteConnection;

/**
 * Helpers the shrinker put together: settings savers, one-statement SQL, safe-parcel writing.
 */
public class N1_2 {
    /** Language code; null until CustomApplication.localize first reads it. */
    public static String language;
    /** Full version owned: loaded by AppSettings.load, set only by u. */
    static boolean fullVersion;

    public static boolean o() {
        return fullVersion;
    }

    public static void u(Context ctx, boolean owned) {
        fullVersion = owned;
        // commit writes before returning; the in-memory flag is already set either way.
        prefs(ctx).edit().putBoolean("full_version", owned).commit();
    }

    /** Analytics (data collection) on; off until the user turns it on. */
    public static boolean isAnalyticsEnabled(Context ctx) {
        return prefs(ctx).getBoolean("analytics_enabled", false);
    }

    public static void setAnalyticsEnabled(Context ctx, boolean enabled) {
        prefs(ctx).edit().putBoolean("analytics_enabled", enabled).commit();
    }

    public static void saveHeight(Context ctx, float height) {
        // Only the file changes here; AppSettings.height keeps its old value until
        // AppSettings.load runs again.
        prefs(ctx).edit().putFloat("height", height).commit();
    }

    public static void saveStride(Context ctx, float stride) {
        prefs(ctx).edit().putFloat("stride", stride).commit();
    }

    public static void saveWeight(Context ctx, float weight) {
        prefs(ctx).edit().putFloat("weight", weight).commit();
    }

    public static void saveRange(Context ctx, int range) {
        prefs(ctx).edit().putInt("range", range).commit();
    }

    public static void saveWidgetMode(Context ctx, int widgetMode) {
        prefs(ctx).edit().putInt("widget_mode", widgetMode).commit();
    }

    private static SharedPreferences prefs(Context ctx) {
        return ctx.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE);
    }

    /** Runs one SQL statement. */
    public static void execSQL(SQLiteConnection connection, String sql) {
        connection.execSQL(sql);
    }

    /** Starts an object (or field) header; returns the position where its data begins. */
    public static int beginVariableData(Parcel parcel, int id) {
        // The high half 0xFFFF marks the long header form, and the 0 that follows is the
        // placeholder length.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Field header with the data size. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            // Sizes under 0xFFFF share one int with the id: size 4 for id 3 gives (4 << 16) | 3 =
            // 0x00040003.
            parcel.writeInt(size << 16 | id);
        }
    }

    /** String field; a null string writes nothing. */
    public static void writeString(Parcel parcel, int id, String s) {
        if (s == null) {
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeString(s);
        finishVariableData(parcel, start);
    }

    /** Writes the length of the data begun at start into its header. */
    public static void finishVariableData(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The placeholder sits in the 4 bytes just before start; with start 8 and end 40 the int
        // at 4 is rewritten to 32, and writing resumes at 40.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
