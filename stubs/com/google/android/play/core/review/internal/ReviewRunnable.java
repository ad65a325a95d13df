// Stand-in for Play in-app review's service tasks (their real class names are obfuscated; ReviewRunnable says what
// they are), by kind: 0 asks the bound service for review info, 1 binds to the service (or queues, or runs at once),
// 2 takes the freshly bound service and runs the queued work.
package com.google.android.play.core.review.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.ReviewCallback;
import com.google.android.play.core.review.ReviewRequester;

import app.review.CallbackTask;
import app.review.ReviewService;
import app.review.ReviewServiceClient;
import app.review.ReviewServiceProxy;

public final class ReviewRunnable extends CallbackTask {
    public final Object owner;
    public final Object extra;
    public final int kind;

    public ReviewRunnable(Object owner, TaskCompletionSource callback, Object extra, int kind) {
        super(callback);
        this.owner = owner;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 0: {
                ReviewRequester requester = (ReviewRequester) owner;
                Bundle data = new Bundle();
                data.putInt("playcore_version_code", 20000);
                try {
                    ((ReviewService) requester.serviceClient.service).launchReviewFlow(requester.packageName, data,
                            new ReviewCallback(requester, callback));
                } catch (RemoteException e) {
                    ReviewRequester.LOGGER.log("error requesting in-app review for %s", requester.packageName);
                    callback.setException(new RuntimeException(e));
                }
                return;
            }
            case 1: {
                ReviewServiceClient client = (ReviewServiceClient) owner;
                CallbackTask task = (CallbackTask) extra;
                if (client.service == null && !client.bound) {
                    client.logger.log("Initiate binding to the service.");
                    client.pendingTasks.add(task);
                    client.serviceConnection = new ServiceConnectionImpl(client);
                    client.bound = true;
                    if (!client.context.bindService(client.intent, client.serviceConnection, Context.BIND_AUTO_CREATE)) {
                        client.logger.log("Failed to bind to the service.");
                        client.bound = false;
                        for (CallbackTask pending : client.pendingTasks)
                            if (pending.callback != null)
                                pending.callback.setException(new RuntimeException("Failed to bind to the service."));
                        client.pendingTasks.clear();
                    }
                } else if (client.bound) {
                    client.logger.log("Waiting to bind to the service.");
                    client.pendingTasks.add(task);
                } else {
                    task.run();
                }
                return;
            }
            default: {
                ReviewServiceClient client = ((ServiceConnectionImpl) owner).owner;
                IBinder binder = (IBinder) extra;
                IInterface local = binder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
                client.service = local instanceof ReviewService ? local : new ReviewServiceProxy(binder);
                client.logger.log("linkToDeath");
                try {
                    client.service.asBinder().linkToDeath(client.deathRecipient, 0);
                } catch (RemoteException e) {
                    client.logger.log("linkToDeath failed");
                }
                client.bound = false;
                for (CallbackTask pending : client.pendingTasks) pending.run();
                client.pendingTasks.clear();
            }
        }
    }
}
