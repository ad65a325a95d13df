/*
 * Holds a lookup result made of a flag, a label and two codes, and writes it as a safe-parcel
 * object of four numbered fields; the object's length is patched in once all fields are written.
 */
package app.certificate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.N1_2;

import com.google.android.gms.common.GoogleCertificatesLookupResponseCreator;
import com.google.android.gms.common.CertificateLookupStatusCodes;
import com.google.android.gms.common.FirstPartyStatusCodes;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class GoogleCertificatesLookupResponse extends AbstractSafeParcelable {
   public static final Parcelable.Creator<GoogleCertificatesLookupResponse> CREATOR = new GoogleCertificatesLookupResponseCreator(21);

   public final boolean enabled;
   public final String label;
   public final int mode;
   public final int priority;

   public GoogleCertificatesLookupResponse(int modeValue, int priorityValue, String label, boolean enabled) {
      this.enabled = enabled;
      this.label = label;
      // Both codes are stored as the ordinal from their status-code helper minus one, and
      // writeToParcel sends that shifted value.
      this.mode = CertificateLookupStatusCodes.ordinalOf(modeValue) - 1;
      this.priority = FirstPartyStatusCodes.ordinalOf(priorityValue) - 1;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int headerPosition = N1_2.beginVariableData(parcel, 20293);
      // A 4-byte int fits the short header form, so field 1's header is the single int (4 << 16) |
      // 1; the boolean travels as 1 or 0.
      N1_2.writeHeader(parcel, 1, 4);
      parcel.writeInt(this.enabled ? 1 : 0);
      // A null label writes no field 2 at all, so a reader finds that field absent.
      N1_2.writeString(parcel, 2, this.label);
      N1_2.writeHeader(parcel, 3, 4);
      parcel.writeInt(this.mode);
      N1_2.writeHeader(parcel, 4, 4);
      parcel.writeInt(this.priority);
      // Overwrites the placeholder length left by beginVariableData with the byte count of
      // everything written after it.
      N1_2.finishVariableData(parcel, headerPosition);
   }
}
