// Stand-in for GMS dynamic (com.google.android.gms.dynamic.ObjectWrapper): wraps an object in a binder within this
// process.
package com.google.android.gms.dynamic;

import android.os.IBinder;

import com.google.android.aidl.BaseStub;

public final class ObjectWrapper extends BaseStub implements IObjectWrapper {
    private final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        super("com.google.android.gms.dynamic.IObjectWrapper");
        this.wrapped = wrapped;
    }

    public static Object unwrap(IObjectWrapper wrapper) {
        IBinder binder = wrapper.asBinder();
        if (binder instanceof ObjectWrapper) return ((ObjectWrapper) binder).wrapped;
        // GMS tries the binder's sole declared field by reflection before throwing.
        throw new IllegalArgumentException("Not an ObjectWrapper of this process");
    }
}
