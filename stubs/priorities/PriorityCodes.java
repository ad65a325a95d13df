// Stand-in for GMS first-party status codes: a value's 1-based position among the 3 codes, 1 if unknown.
package priorities;

public final class PriorityCodes {
    public static int ordinalOf(int value) {
        return value >= 0 && value < 3 ? value + 1 : 1;
    }
}
