// Stand-in for GMS certificate-lookup status codes: a value's 1-based position among the 6 codes, 1 if unknown.
package modes;

public final class ModeCodes {
    public static int ordinalOf(int value) {
        return value >= 0 && value < 6 ? value + 1 : 1;
    }
}
