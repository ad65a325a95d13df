// Stand-in for GMS dynamic (ObjectWrapper): wraps an object in a binder within this process.
package dynamic;

import android.os.IBinder;

import com.google.android.gms.internal.play_billing.e_2;

public final class ObjectWrapper extends e_2 implements IObjectWrapper {
    private final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        super("com.google.android.gms.dynamic.IObjectWrapper");
        this.wrapped = wrapped;
    }

    public static Object unwrap(IObjectWrapper wrapper) {
        IBinder binder = wrapper.asBinder();
        if (binder instanceof ObjectWrapper) return ((ObjectWrapper) binder).wrapped;
        throw new IllegalArgumentException("Not an ObjectWrapper of this process");
    }
}
