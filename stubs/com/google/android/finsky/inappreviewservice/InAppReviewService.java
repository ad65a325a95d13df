// Stand-in for the Play Store's in-app review service, for a test to register for binding: it answers every review
// request at once, with its confirmation intent when a test gave one, else with a no-op review, and keeps the asking
// package names and request bundles. Like the Play Store's, it lives in another process: it attaches no local
// interface, so requests come as ReviewServiceProxy's transaction 2.
package com.google.android.finsky.inappreviewservice;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;

import app.review.ReviewServiceStub;
import com.google.android.play.core.review.ReviewCallback;

public final class InAppReviewService extends Service {
    private final ReviewBinder binder = new ReviewBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public static final class ReviewBinder extends ReviewServiceStub {
        public final ArrayList<String> packageNames = new ArrayList<>();
        public final ArrayList<Bundle> extras = new ArrayList<>();
        public PendingIntent confirmation;

        @Override
        public String getInterfaceDescriptor() {
            return "com.google.android.play.core.inappreview.protocol.IInAppReviewService";
        }

        /** Transaction 2, as ReviewServiceProxy writes it: package name, bundle marker and bundle, callback. */
        @Override
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
            if (code != 2) return false;
            String packageName = data.readString();
            Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            launchReviewFlow(packageName, bundle, (ReviewCallback) data.readStrongBinder());
            return true;
        }

        @Override
        public void launchReviewFlow(String packageName, Bundle data, ReviewCallback callback) {
            packageNames.add(packageName);
            extras.add(data);
            Bundle info = new Bundle();
            info.putParcelable("confirmation_intent", confirmation);
            info.putBoolean("is_review_no_op", confirmation == null);
            callback.onGetLaunchReviewFlowInfo(info);
        }
    }
}
