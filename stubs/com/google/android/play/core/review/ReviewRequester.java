// Stand-in for Play in-app review's request side (its real class name is obfuscated; ReviewRequester says what it is):
// it has a service client only when the Play Store is installed and enabled (a stand-in store cannot carry the Play
// Store's signature, so that is not checked).
package com.google.android.play.core.review;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.play.core.review.internal.PlayCoreLogger;

import app.review.ReviewServiceClient;
import app.review.VerificationUtils;

public final class ReviewRequester {
    public static final PlayCoreLogger LOGGER = new PlayCoreLogger("ReviewService");

    public final String packageName;
    public final ReviewServiceClient serviceClient;

    public ReviewRequester(Context context) {
        packageName = context.getPackageName();
        ReviewServiceClient client = null;
        try {
            if (context.getPackageManager().getApplicationInfo("com.android.vending", 0).enabled)
                client = new ReviewServiceClient(context, LOGGER,
                        new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending"));
            else
                VerificationUtils.LOGGER.log("Play Store package is disabled.");
        } catch (PackageManager.NameNotFoundException e) {
            VerificationUtils.LOGGER.log("Play Store package is not found.");
        }
        serviceClient = client;
    }
}
