// Stand-in for Kotlin standard library string helpers (kotlin.text replace, startsWith).
package text;

public final class StringUtils {
    public static String replace(String s, String oldValue, String newValue) {
        return s.replace(oldValue, newValue);
    }

    public static boolean startsWith(String s, String prefix) {
        return s.startsWith(prefix);
    }
}
