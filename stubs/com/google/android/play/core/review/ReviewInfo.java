// Stand-in for Play in-app review (com.google.android.play.core.review.ReviewInfo): the Play Store's answer to a review
// request.
package com.google.android.play.core.review;

import android.app.PendingIntent;

/**
 * This class is not Parcelable here, unlike Play's ReviewInfo.
 */
public final class ReviewInfo {
    public final PendingIntent confirmationIntent;
    public final boolean noOp;

    public ReviewInfo(PendingIntent confirmationIntent, boolean noOp) {
        this.confirmationIntent = confirmationIntent;
        this.noOp = noOp;
    }
}
