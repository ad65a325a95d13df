// Stand-in for Play Core's logger (its real class name is obfuscated; PlayCoreLogger says what it is): info lines under
// the "PlayCore" log tag.
package com.google.android.play.core.review.internal;

import android.util.Log;

import java.util.Locale;

public final class PlayCoreLogger {
    public final String tag;

    public PlayCoreLogger(String name) {
        this.tag = name;
    }

    public final void log(String format, Object... args) {
        // This logs every time, while Play Core's logger first checks Log.isLoggable.
        Log.i("PlayCore", format(tag, format, args));
    }

    public static String format(String tag, String format, Object[] args) {
        String text = args.length > 0 ? String.format(Locale.US, format, args) : format;
        return tag + " : " + text;
    }
}
