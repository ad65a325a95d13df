// Stand-in for GMS ICertData (com.google.android.gms.common.internal.ICertData, an AIDL interface): a certificate's
// hash and its wrapped bytes.
package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ICertData extends IInterface {
    int getCertificateHash() throws RemoteException;

    IObjectWrapper getWrappedCertificate() throws RemoteException;
}
