// Stand-in for GMS SafeParcel creators: here GoogleCertificatesLookupResponseCreator, the generated creator of
// com.google.android.gms.common's GoogleCertificatesLookupResponse (the shipped creators have obfuscated names).
// Only kind 21 is used: it reads a GoogleCertificatesLookupResponse (the app's GoogleCertificatesLookupResponse) back from its
// SafeParcel layout (a header, then fields by id: 1 enabled, 2 label, 3 mode, 4 priority).
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.certificate.GoogleCertificatesLookupResponse;

public final class GoogleCertificatesLookupResponseCreator implements Parcelable.Creator {
    public GoogleCertificatesLookupResponseCreator(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The header's field id is not checked, unlike SafeParcelReader, which throws unless it is
        // the object-header id; nor is reading past end rejected after the loop, as
        // SafeParcelReader does.
        int header = parcel.readInt();
        int length = size(parcel, header);
        int end = parcel.dataPosition() + length;
        boolean enabled = false;
        String label = null;
        int mode = 0;
        int priority = 0;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            int size = size(parcel, field);
            switch (field & 0xFFFF) {
                case 1:
                    enabled = parcel.readInt() != 0;
                    break;
                case 2:
                    label = parcel.readString();
                    break;
                case 3:
                    mode = parcel.readInt();
                    break;
                case 4:
                    priority = parcel.readInt();
                    break;
                default:
                    parcel.setDataPosition(parcel.dataPosition() + size);
            }
        }
        return new GoogleCertificatesLookupResponse(mode, priority, label, enabled);
    }

    /** A field's size: in the header's high half, or in the next int when that half is 0xFFFF. */
    private static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    @Override
    public Object[] newArray(int size) {
        return new GoogleCertificatesLookupResponse[size];
    }
}
