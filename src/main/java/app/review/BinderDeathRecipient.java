/*
 * When the remote binder dies, binderDied logs the event and passes the client's weak owner to
 * BinderDeathNotifier. It then fails every queued CallbackTask and every pending
 * TaskCompletionSource of the shared ReviewServiceClient with a RemoteException that names the
 * component.
 */
package app.review;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.Iterator;

import com.google.android.play.core.review.internal.BinderDeathNotifier;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {
    public final ReviewServiceClient client;

    public BinderDeathRecipient(ReviewServiceClient client) {
        this.client = client;
    }

    @Override
    public final void binderDied() {
        client.logger.log("reportBinderDeath");
        BinderDeathNotifier.onBinderDied(client.weakOwner.get());
        Object[] logArgs = new Object[1];
        logArgs[0] = client.componentName;
        client.logger.log("%s : Binder has died.", logArgs);
        // Each task that has a callback gets its own exception; tasks built without one are
        // dropped silently when the list is cleared.
        Iterator it = client.pendingTasks.iterator();
        while (it.hasNext()) {
            CallbackTask task = (CallbackTask) it.next();
            RemoteException remoteException = new RemoteException(String.valueOf(client.componentName).concat(" : Binder has died."));
            if (task.callback != null) {
                task.callback.setException(remoteException);
            }
        }
        client.pendingTasks.clear();
        client.failPendingTasks();
    }
}
