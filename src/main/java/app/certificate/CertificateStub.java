/*
 * Serves a certificate over a binder interface and compares certificates by content. The
 * constructor hashes a 25-byte prefix once, and that hash answers transaction code 2,
 * getCertificateHash and hashCode. Code 1 and getWrappedCertificate hand out the subclass's full
 * bytes in an ObjectWrapper. equals checks the cheap hash first, and only then fetches and
 * compares the other side's full bytes, which for a remote peer costs up to two binder calls.
 */
package app.certificate;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.aidl.BaseStub;

import com.google.android.gms.common.internal.ICertData;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.aidl.Codecs;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertificateStub extends BaseStub implements ICertData {
    public final int contentHash;

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Codes other than 1 and 2 return false, so the transaction counts as not handled by this
        // method.
        if (code != 1) {
            if (code != 2) {
                return false;
            } else {
                reply.writeNoException();
                reply.writeInt(this.contentHash);
                return true;
            }
        } else {
            IObjectWrapper wrapper = this.getWrappedCertificate();
            reply.writeNoException();
            Codecs.writeStrongBinder(reply, wrapper);
            return true;
        }
    }

    public CertificateStub(byte[] hashPrefix) {
        super("com.google.android.gms.common.internal.ICertData");
        boolean validLength;
        if (hashPrefix.length == 25) {
            validLength = true;
        } else {
            validLength = false;
        }

        // Any prefix not exactly 25 bytes long is rejected, because checkArgument throws
        // IllegalArgumentException on false.
        Preconditions.checkArgument(validLength);
        // The hash is computed once from the prefix contents, not the array identity, so
        // certificates with equal prefixes hash alike.
        this.contentHash = Arrays.hashCode(hashPrefix);
    }

    /**
     * ISO-8859-1 is a charset every JVM must support, so the catch only turns the checked
     * exception into an error.
     */
    public static byte[] toLatin1Bytes(String text) {
        try {
            return text.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public abstract byte[] getCertificateBytes();

    @Override
    public final int getCertificateHash() {
        return this.contentHash;
    }

    @Override
    public final IObjectWrapper getWrappedCertificate() {
        byte[] bytes = this.getCertificateBytes();
        return new ObjectWrapper(bytes);
    }

    @Override
    public final int hashCode() {
        return this.contentHash;
    }

    @Override
    public final boolean equals(Object object) {
        if (object != null) {
            if (!(object instanceof ICertData)) {
                return false;
            } else {
                try {
                    // Lets the RemoteException handler below compile
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ICertData other = (ICertData) object;
                    // A hash mismatch settles inequality without fetching the other side's bytes.
                    if (other.getCertificateHash() != this.contentHash) {
                        return false;
                    }
                    IObjectWrapper wrapper = other.getWrappedCertificate();
                    if (wrapper == null) {
                        return false;
                    }
                    byte[] otherBytes = (byte[]) ObjectWrapper.unwrap(wrapper);
                    // Equal hashes from different certificates still compare unequal here.
                    return Arrays.equals(this.getCertificateBytes(), otherBytes);
                } catch (RemoteException e) {
                    // Any remote failure is logged and treated as not equal.
                    Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
                    return false;
                }
            }
        } else {
            return false;
        }
    }
}
