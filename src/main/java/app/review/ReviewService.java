/*
 * Binder interface with one call that sends a package name, a Bundle and a callback to the remote
 * side.
 */
package app.review;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.play.core.review.ReviewCallback;

public interface ReviewService extends IInterface {
    void launchReviewFlow(String packageName, Bundle data, ReviewCallback callback) throws RemoteException;
}
