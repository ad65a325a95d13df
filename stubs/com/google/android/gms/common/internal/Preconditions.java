// Stand-in for GMS Preconditions (com.google.android.gms.common.internal.Preconditions): checkArgument and
// checkNotNull.
package com.google.android.gms.common.internal;

public final class Preconditions {
    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }
}
