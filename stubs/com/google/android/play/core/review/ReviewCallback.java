// Stand-in for Play in-app review's service callback (a binder; its real classes are obfuscated, ReviewCallback says
// what it is): receives the review info, lets the connection go once no request is left, and completes the request.
package com.google.android.play.core.review;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.aidl.BaseStub;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.review.ReviewServiceClient;
import app.review.ServiceCleanupTask;

public final class ReviewCallback extends BaseStub {
    private final ReviewRequester requester;
    private final TaskCompletionSource callback;

    public ReviewCallback(ReviewRequester requester, TaskCompletionSource callback) {
        super("com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
        this.requester = requester;
        this.callback = callback;
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        if (code != 2) return false;
        onGetLaunchReviewFlowInfo(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
        return true;
    }

    public final void onGetLaunchReviewFlowInfo(Bundle info) {
        ReviewServiceClient client = requester.serviceClient;
        synchronized (client.lock) {
            client.pendingCallbacks.remove(callback);
            if (client.requestCounter.get() > 0 && client.requestCounter.decrementAndGet() > 0)
                client.logger.log("Leaving the connection open for other ongoing calls.");
            else
                client.getHandler().post(new ServiceCleanupTask(0, client));
        }
        ReviewRequester.LOGGER.log("onGetLaunchReviewFlowInfo");
        callback.setResult(new ReviewInfo((PendingIntent) info.getParcelable("confirmation_intent"),
                info.getBoolean("is_review_no_op")));
    }
}
