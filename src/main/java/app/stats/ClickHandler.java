/*
 * Handles dialog button clicks in one of three ways, chosen by kind. Kind 0 thanks the user and
 * asks the Play review service for review info. When that task finishes, whether it succeeded or
 * failed, the result goes to a CompletionAction on the main thread. Kind 1 only thanks the user
 * for sharing. Any other kind stores the font picked from a list and refreshes the widget preview.
 * The target field holds an ActivityHolder for kinds 0 and 1 and a WidgetFragment otherwise, and
 * each branch casts it to match.
 */
package app.stats;

import actions.CompletionAction;

import com.google.android.gms.common.api.ApiException;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.AppSettings;
import com.galberio.stepcounter.R;
import com.galberio.stepcounter.ui.WidgetFragment;

import app.review.ReviewServiceClient;

import compat.TaskHolder;

import com.google.android.gms.tasks.MainThreadExecutor;

import com.google.android.play.core.review.ReviewRequester;
import com.google.android.play.core.review.internal.ReviewRunnable;

import java.util.HashMap;
import java.util.Locale;

import com.google.android.play.core.review.internal.PlayCoreLogger;

import com.google.android.play.core.review.model.ReviewErrors;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.CompletionListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;

public final class ClickHandler implements DialogInterface.OnClickListener {

    /**
     * Holds either an ActivityHolder or a WidgetFragment, depending on which constructor ran;
     * onClick casts it by kind.
     */
    public final Object target;
    public final int kind;

    /**
     * kind must be 0 or 1 here, because any other value sends onClick to the branch that casts the
     * target to WidgetFragment, which throws ClassCastException.
     */
    public ClickHandler(ActivityHolder holder, int kind) {
        this.target = holder;
        this.kind = kind;
    }

    /**
     * Always sets kind 2, so clicks go to the font branch; the keys array is not stored.
     */
    public ClickHandler(WidgetFragment fragment, String[] keys) {
        this.target = fragment;
        this.kind = 2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                ActivityHolder holder = (ActivityHolder) target;
                Toast.makeText(holder.activity,
                        holder.activity.getString(R.string.thanks_for_supporting_this_app), Toast.LENGTH_LONG).show();
                Context ctx = holder.activity;

                // Falls back to the activity itself when no application context is available.
                Context appCtx = ctx.getApplicationContext();
                if (appCtx == null) {
                    appCtx = ctx;
                }
                ReviewRequester requester = new ReviewRequester(appCtx);

                // Requests review info from the Play Store service.
                TaskHolder manager = new TaskHolder(requester);

                PlayCoreLogger logger = ReviewRequester.LOGGER;
                logger.log("requestInAppReview (%s)", new Object[]{requester.packageName});
                Task reviewTask;
                // A null serviceClient means no review service can be reached, so the task is
                // created already failed instead of contacting anything.
                if (requester.serviceClient == null) {
                    Object[] noArgs = new Object[0];
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        Log.e("PlayCore", PlayCoreLogger.format(logger.tag,
                                "Play Store app is either not installed or not the official version", noArgs));
                    }
                    HashMap messages = ReviewErrors.messages;
                    // The message is empty when ReviewErrors has no entry for code -1; otherwise
                    // it is the stored message followed by a reference built from that code's
                    // name.
                    String errorText = !messages.containsKey(-1) ? ""
                            : (String) messages.get(-1)
                            + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                            + ReviewErrors.names.get(-1) + ")";

                    String localizedMessage = String.format(Locale.getDefault(), "Review Error(%d): %s", -1, errorText);
                    Status status = new Status(-1, localizedMessage, null, null);
                    ApiException e = new ApiException(status);
                    // A task that fails right away still reaches the CompletionAction below,
                    // because its listener is added to whichever task this branch produces.
                    reviewTask = new Task();
                    reviewTask.setFailure(e);
                } else {
                    TaskCompletionSource callback = new TaskCompletionSource();
                    ReviewServiceClient client = requester.serviceClient;
                    ReviewRunnable infoRequest = new ReviewRunnable(requester, callback, callback, 0);
                    // Under client.lock, the callback joins pendingCallbacks and gets a
                    // main-thread listener that runs a TaskHolder over the client and this
                    // callback once the result completes.
                    synchronized (client.lock) {
                        client.pendingCallbacks.add(callback);
                        Task result = callback.result;
                        TaskHolder callbackRemover = new TaskHolder(client, callback);
                        MainThreadExecutor mainThread = TaskExecutors.MAIN_THREAD;
                        CompletionListener listener = new CompletionListener(mainThread, callbackRemover);
                        result.listeners.enqueue(listener);
                        result.notifyListeners();
                    }
                    synchronized (client.lock) {
                        // getAndIncrement returns the count from before this request, so a value
                        // above zero means an earlier request already connected; only a debug log
                        // follows.
                        if (client.requestCounter.getAndIncrement() > 0) {
                            PlayCoreLogger clientLogger = client.logger;
                            Object[] noArgs = new Object[0];
                            if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                                Log.d("PlayCore", PlayCoreLogger.format(clientLogger.tag, "Already connected to the service.", noArgs));
                            }
                        }
                    }
                    // The kind 1 runnable carries infoRequest, so the review-info request goes
                    // along with the work posted to the handler.
                    ReviewRunnable bindTask = new ReviewRunnable(client, callback, infoRequest, 1);
                    // The request runs on the client's handler. The caller gets callback.result, which
                    // completes later.
                    client.getHandler().post(bindTask);
                    reviewTask = callback.result;
                }

                // Runs on the main thread once reviewTask completes, on either path, with the
                // holder, code 5 and the TaskHolder that wraps the requester.
                CompletionAction completionAction = new CompletionAction(holder, 5, manager);
                MainThreadExecutor mainThread = TaskExecutors.MAIN_THREAD;
                CompletionListener completionListener = new CompletionListener(mainThread, completionAction);
                reviewTask.listeners.enqueue(completionListener);
                reviewTask.notifyListeners();

                // The dialog closes right away and does not wait for the review task.
                dialog.dismiss();
                return;
            case 1:
                ActivityHolder activityHolder = (ActivityHolder) target;
                Toast.makeText(activityHolder.activity,
                        activityHolder.activity.getString(R.string.thanks_for_sharing_this_app), Toast.LENGTH_LONG).show();
                dialog.dismiss();
                return;
            default:
                WidgetFragment fragment = (WidgetFragment) target;
                // which indexes FontFamilies.fontFamilies, so the dialog items must list fonts in the
                // same order. Nothing is saved when isAdded() is false.
                if (fragment.isAdded()) {
                    AppSettings.fontFamily = FontFamilies.fontFamilies[which];
                    // commit writes synchronously, so the font is saved before the preview is
                    // refreshed and settings listeners are told.
                    fragment.requireActivity().getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit()
                            .putString(
                                    "font_key",
                                    AppSettings.fontFamily
                            ).commit();
                    fragment.refreshPreview();
                    StepUtils.onSettingsChanged(fragment.getActivity());
                }
                return;
        }
    }
}
