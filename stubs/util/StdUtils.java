// Stand-in for Kotlin standard library helpers (kotlin.io.closeFinally, kotlin.collections
// buildList).
package util;

import java.util.List;

import builders.ListBuilder;

public final class StdUtils {
    /** Closes closeable; a failure to close is added to cause when there is one. */
    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Exception e) {
            if (cause == null) {
                throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
            }
            cause.addSuppressed(e);
        }
    }

    public static List buildList(ListBuilder builder) {
        return builder;
    }
}
