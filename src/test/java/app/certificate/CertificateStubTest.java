/*
 * Tests two classes at the binder and parcel level. The first test calls a ByteArrayCertificate
 * through transact as a remote process would and checks the returned wrapper, hash and equality;
 * the second writes a GoogleCertificatesLookupResponse with writeToParcel, checks the header, and
 * reads it back through CREATOR, including unknown values and a null label.
 */
package app.certificate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** ByteArrayCertificate / CertificateStub as a binder, and GoogleCertificatesLookupResponse's safe parcel. */
@RunWith(RobolectricTestRunner.class)
public class CertificateStubTest {

    private static final String DESCRIPTOR = "com.google.android.gms.common.internal.ICertData";

    /** Sends a call as a remote caller would; codes 1 and 2 are answered, 3 is not. */
    private static Parcel transact(IBinder binder, int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The token lets the binder confirm the caller speaks this interface before answering.
        data.writeInterfaceToken(DESCRIPTOR);
        assertEquals(code != 3, binder.transact(code, data, reply, 0));
        reply.setDataPosition(0);
        return reply;
    }

    @Test
    public void certificateAnswersBytesAndHashAndComparesByBoth() throws RemoteException {
        byte[] bytes = new byte[30];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
        ByteArrayCertificate certificate = new ByteArrayCertificate(bytes);

        Parcel reply = transact(certificate, 1);
        reply.readException();
        IBinder wrapper = reply.readStrongBinder();
        // assertSame checks that code 1 returns the very array given to the constructor, unwrapped
        // from the binder, not a copy.
        assertSame(bytes, ObjectWrapper.unwrap((IObjectWrapper) wrapper.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper")));
        reply = transact(certificate, 2);
        reply.readException();
        // Only the first 25 of the 30 bytes feed the hash, both in the code 2 reply and in
        // hashCode().
        int hash = Arrays.hashCode(Arrays.copyOf(bytes, 25));
        assertEquals(hash, reply.readInt());
        assertEquals(hash, certificate.hashCode());
        transact(certificate, 3);

        // Equality compares contents, so a clone is equal. Changing byte 29 leaves the hash
        // unchanged yet still breaks equality, so equals looks beyond the hashed prefix; changing
        // byte 0 changes both.
        assertEquals(certificate, new ByteArrayCertificate(bytes.clone()));
        byte[] otherTail = bytes.clone();
        otherTail[29] = 0;
        assertFalse(certificate.equals(new ByteArrayCertificate(otherTail)));
        byte[] otherHead = bytes.clone();
        otherHead[0] = 9;
        assertFalse(certificate.equals(new ByteArrayCertificate(otherHead)));
        assertFalse(certificate.equals("not a certificate"));
        assertFalse(certificate.equals(null));
    }

    @Test
    public void optionParcelsAndReadsBack() {
        Parcel parcel = Parcel.obtain();
        new GoogleCertificatesLookupResponse(4, 2, "label", true).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The first int is a fixed header value; the second is the payload length, the whole
        // parcel less the 8 bytes of these two ints.
        assertEquals(0xFFFF0000 | 20293, parcel.readInt());
        assertEquals(parcel.dataSize() - 8, parcel.readInt());
        parcel.setDataPosition(0);
        GoogleCertificatesLookupResponse option = GoogleCertificatesLookupResponse.CREATOR.createFromParcel(parcel);
        assertEquals(4, option.mode);
        assertEquals(2, option.priority);
        assertEquals("label", option.label);
        assertEquals(true, option.enabled);

        // Unknown codes become 0; a null label is left out of the parcel.
        parcel = Parcel.obtain();
        new GoogleCertificatesLookupResponse(9, 3, null, false).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        option = GoogleCertificatesLookupResponse.CREATOR.createFromParcel(parcel);
        assertEquals(0, option.mode);
        assertEquals(0, option.priority);
        assertNull(option.label);
        assertFalse(option.enabled);
    }
}
