// Stand-in for the Play Store's in-app review service, for a test to register for binding: it answers every review
// request at once with a no-op review and keeps the asking package names.
package com.google.android.finsky.inappreviewservice;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;

import app.review.ReviewServiceStub;
import callback.ReviewCallback;

public final class InAppReviewService extends Service {
    private final ReviewBinder binder = new ReviewBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public static final class ReviewBinder extends ReviewServiceStub {
        public final ArrayList<String> packageNames = new ArrayList<>();

        public ReviewBinder() {
            attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        }

        @Override
        public void launchReviewFlow(String packageName, Bundle data, ReviewCallback callback) {
            packageNames.add(packageName);
            Bundle info = new Bundle();
            info.putBoolean("is_review_no_op", true);
            callback.onGetLaunchReviewFlowInfo(info);
        }
    }
}
