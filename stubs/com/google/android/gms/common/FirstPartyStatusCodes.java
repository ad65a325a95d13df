// Stand-in for GMS first-party status codes (in com.google.android.gms.common; the real class name is obfuscated,
// FirstPartyStatusCodes says what it is): a value's 1-based position among the 3 codes, 1 if unknown.
package com.google.android.gms.common;

public final class FirstPartyStatusCodes {
    public static int ordinalOf(int value) {
        return value >= 0 && value < 3 ? value + 1 : 1;
    }
}
