/*
 * Cleanup work for a review-service connection, run through CallbackTask without a callback, so
 * any exception that execute throws is swallowed.
 */
package app.review;

import com.google.android.play.core.review.internal.ServiceConnectionImpl;

/**
 * kind 0 unbinds a ReviewServiceClient. Any other kind unlinks the death recipient of a
 * ServiceConnectionImpl's owner.
 */
public final class ServiceCleanupTask extends CallbackTask {
    public final int kind;
    public final Object target;

    public ServiceCleanupTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            // The client unbinds only while it holds a service, but pending callbacks are rejected
            // either way, so callers waiting on a dead or absent connection are not left waiting.
            case 0:
                ReviewServiceClient client = (ReviewServiceClient) this.target;
                if (client.service != null) {
                    Object[] noArgs = new Object[0];
                    client.logger.log("Unbind from service.", noArgs);
                    client.context.unbindService(client.serviceConnection);
                    client.bound = false;
                    client.service = null;
                    client.serviceConnection = null;
                }
                client.failPendingTasks();
                return;
            default:
                // Clears service and bound but, unlike kind 0, leaves serviceConnection set and
                // does not call failPendingTasks.
                ServiceConnectionImpl connection = (ServiceConnectionImpl) this.target;
                ReviewServiceClient owner = connection.owner;
                owner.logger.log("unlinkToDeath");
                // This must run before service is cleared below. A null service here
                // would throw.
                owner.service.asBinder().unlinkToDeath(owner.deathRecipient, 0);
                owner.service = null;
                owner.bound = false;
                return;
        }
    }
}
