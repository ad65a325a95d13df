// Stand-in for GMS dynamic (com.google.android.gms.dynamic.IObjectWrapper): an object passed as a binder.
package com.google.android.gms.dynamic;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
