// Stand-in for Google's AIDL parcel helpers (com.google.android.aidl.Codecs, which GMS ships under obfuscated names):
// writes an interface as its binder.
package com.google.android.aidl;

import android.os.IInterface;
import android.os.Parcel;

public final class Codecs {
    public static void writeStrongBinder(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
