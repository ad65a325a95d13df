package app.review;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.Iterator;

import com.google.android.play.core.review.internal.BinderDeathNotifier;

/**
 * When the remote process dies, this fails every piece of work queued on its client.
 */
public final class BinderDeathRecipient implements IBinder.DeathRecipient {
    public final ReviewServiceClient connection;

    public BinderDeathRecipient(ReviewServiceClient connection) {
        this.connection = connection;
    }

    @Override
    public final void binderDied() {
        ReviewServiceClient connection = this.connection;
        connection.logger.log("reportBinderDeath");
        BinderDeathNotifier.onBinderDied(connection.weakOwner.get());
        Object[] objArr = new Object[1];
        String str = connection.componentName;
        objArr[0] = str;
        connection.logger.log("%s : Binder has died.", objArr);
        // Each task gets its own exception carrying the component name. Tasks without a callback
        // are dropped silently.
        Iterator it = connection.pendingTasks.iterator();
        while (it.hasNext()) {
            CallbackTask task = (CallbackTask) it.next();
            RemoteException remoteException = new RemoteException(String.valueOf(str).concat(" : Binder has died."));
            if (task.callback != null) {
                task.callback.setException(remoteException);
            }
        }
        // Both queues end up empty: pendingTasks here, and pendingCallbacks inside
        // failPendingTasks.
        connection.pendingTasks.clear();
        connection.failPendingTasks();
    }
}
