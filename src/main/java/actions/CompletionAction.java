/*
 * Links the review-info request to the review flow: when the task finishes, a successful result is
 * handed, with the holder's activity, to the TaskHolder in extra.
 */
package actions;

import app.stats.ActivityHolder;

import compat.TaskHolder;

import com.google.android.play.core.review.ReviewInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

/**
 * Completion listener picked by kind. Kind 5 (ClickHandler's review request, holder an ActivityHolder, extra the
 * review manager): on success the review flow is shown from the activity; a failure ends here.
 */
public final class CompletionAction implements OnCompleteListener {

    public final Object holder;
    public final int kind;
    public final Object extra;

    public CompletionAction(Object holder, int kind, Object extra) {
        this.holder = holder;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final void onComplete(Task task) {
        // The kind is not checked, and holder and extra are cast directly, so they must be the
        // ActivityHolder and the TaskHolder. getResult is read only after success, when it holds
        // the ReviewInfo.
        if (task.isSuccessful()) {
            ((TaskHolder) extra).launchReviewFlow(((ActivityHolder) holder).activity, (ReviewInfo) task.getResult());
        }
    }
}
