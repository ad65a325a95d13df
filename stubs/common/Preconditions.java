// Stand-in for GMS Preconditions.
package common;

public final class Preconditions {
    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}
