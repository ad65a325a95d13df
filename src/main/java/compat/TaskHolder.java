/*
 * Serves either as the review manager or as a completion listener that removes a callback from a
 * client's pending set. The constructor decides which, and only the matching method applies to
 * each form.
 */
package compat;

import android.app.Activity;
import android.content.IntentSender;

import app.review.ReviewServiceClient;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewRequester;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Two uses. Built on a ReviewRequester (value) it is the review manager that shows the review flow. Built on a
 * client and a callback it drops that callback from the client's pending set once the callback's task completes.
 */
public final class TaskHolder implements OnCompleteListener {

    public final Object value;
    /**
     * Null in the review-manager form.
     */
    public final TaskCompletionSource callback;

    public TaskHolder(ReviewRequester requester) {
        this.value = requester;
        this.callback = null;
    }

    public TaskHolder(ReviewServiceClient client, TaskCompletionSource callback) {
        this.value = client;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task task) {
        ReviewServiceClient client = (ReviewServiceClient) value;
        // The client's lock guards pendingCallbacks, so this removal cannot interleave with other
        // code that holds the same lock.
        synchronized (client.lock) {
            client.pendingCallbacks.remove(callback);
        }
    }

    /** Shows the Play Store's review confirmation from the activity. A no-op review shows nothing. */
    public final void launchReviewFlow(Activity activity, ReviewInfo info) {
        if (info.noOp) {
            return;
        }
        try {
            // A null fill-in intent and zero flags send the confirmation intent as built, and the
            // review opens above the given activity.
            activity.startIntentSender(info.confirmationIntent.getIntentSender(), null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // The failure is logged and swallowed, so the caller gets no sign that nothing was
            // shown.
            ReviewRequester.LOGGER.log("launchReviewFlow failed: %s", e);
        }
    }
}
