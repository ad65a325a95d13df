/*
 * Client-side proxy that packs launchReviewFlow into a Parcel and sends it over the wrapped
 * IBinder.
 */
package app.review;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.play.core.review.ReviewCallback;

public final class ReviewServiceProxy implements ReviewService, IInterface {
    public final IBinder binder;

    public ReviewServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final void launchReviewFlow(String packageName, Bundle extras, ReviewCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        // Fields go in the order the remote side reads them: interface token, package name, bundle
        // marker and bundle, then the callback binder; extras must be non-null.
        data.writeInterfaceToken("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        data.writeString(packageName);
        // Non-null marker followed by the bundle itself
        data.writeInt(1);
        extras.writeToParcel(data, 0);
        data.writeStrongBinder(callback);
        try {
            // Transaction code 2 is one-way with no reply Parcel, so the call returns without
            // waiting for the service.
            binder.transact(2, data, null, android.os.IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
