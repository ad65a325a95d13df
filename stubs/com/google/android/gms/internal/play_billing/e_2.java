// Stand-in for the GMS/Play binder-stub base: a Binder that is its own interface and hands each call to c(...).
package com.google.android.gms.internal.play_billing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class e_2 extends Binder implements IInterface {
    public e_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    /** Attaches no descriptor; a subclass that needs one attaches it. */
    public e_2(int kind) {
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 0xFFFFFF) {
            if (super.onTransact(code, data, reply, flags)) return true;
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return c(code, data, reply);
    }

    /** One call's body; false for a code it does not know. */
    public boolean c(int code, Parcel data, Parcel reply) throws RemoteException {
        return false;
    }
}
