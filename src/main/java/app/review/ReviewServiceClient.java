/*
 * Holds the state that the review-service classes share: the bound IInterface, its
 * ServiceConnectionImpl, the bound flag, queued CallbackTasks and pending TaskCompletionSources.
 * BinderDeathRecipient and ServiceCleanupTask read and reset these fields directly, and both end
 * by calling failPendingTasks to reject whatever is still waiting. Handlers come from a static map
 * keyed by component name, so every client for the same component shares one background
 * HandlerThread.
 */
package app.review;

import com.google.android.play.core.review.internal.PlayCoreLogger;

import com.google.android.play.core.review.internal.ServiceConnectionImpl;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IInterface;
import android.os.RemoteException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewServiceClient {
    /**
     * Static, and guarded by its own monitor in getHandler; entries are never removed, so each
     * HandlerThread lives as long as the process.
     */
    public static final HashMap<String, Handler> handlers = new HashMap<>();

    public final ArrayList<CallbackTask> pendingTasks = new ArrayList<>();

    /**
     * Guarded by lock; failPendingTasks rejects each entry and then empties the set.
     */
    public final HashSet<TaskCompletionSource> pendingCallbacks = new HashSet<TaskCompletionSource>();

    public final Context context;
    public final Object lock = new Object();
    public final BinderDeathRecipient deathRecipient;
    public final AtomicInteger requestCounter = new AtomicInteger(0);
    public final WeakReference<Object> weakOwner;

    public boolean bound;
    public ServiceConnectionImpl serviceConnection;
    public final PlayCoreLogger logger;
    public final String componentName;
    public IInterface service;
    public final Intent intent;

    public ReviewServiceClient(
            Context context,
            PlayCoreLogger logger,
            Intent intent) {
        this.deathRecipient = new BinderDeathRecipient(this);
        this.context = context;
        this.logger = logger;
        this.componentName = "com.google.android.finsky.inappreviewservice.InAppReviewService";
        this.intent = intent;
        this.weakOwner = new WeakReference<>(null);
    }

    /**
     * The first call for a component starts a HandlerThread and caches a Handler on its looper;
     * later calls return the cached one.
     */
    public final Handler getHandler() {
        Handler handler;
        synchronized (handlers) {
            if (!handlers.containsKey(componentName)) {
                HandlerThread handlerThread = new HandlerThread(componentName, 10);
                handlerThread.start();
                handlers.put(componentName, new Handler(handlerThread.getLooper()));
            }
            handler = handlers.get(componentName);
        }
        return handler;
    }

    public final void failPendingTasks() {
        synchronized (this.lock) {
            for (TaskCompletionSource callback : this.pendingCallbacks) {
                callback.setException(new RemoteException(String.valueOf(this.componentName).concat(" : Binder has died.")));
            }
            this.pendingCallbacks.clear();
        }
    }
}
