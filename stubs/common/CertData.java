// Stand-in for GMS (ICertData): a certificate's hash and its wrapped bytes.
package common;

import android.os.IInterface;
import android.os.RemoteException;

import dynamic.IObjectWrapper;

public interface CertData extends IInterface {
    int getCertificateHash() throws RemoteException;

    IObjectWrapper getWrappedCertificate() throws RemoteException;
}
