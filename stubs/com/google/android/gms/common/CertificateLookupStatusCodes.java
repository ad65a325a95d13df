// Stand-in for GMS certificate-lookup status codes (in com.google.android.gms.common; the real class name is
// obfuscated, CertificateLookupStatusCodes says what it is): a value's 1-based position among the 6 codes, 1 if unknown.
package com.google.android.gms.common;

public final class CertificateLookupStatusCodes {
    public static int ordinalOf(int value) {
        return value >= 0 && value < 6 ? value + 1 : 1;
    }
}
