package app.review;

import com.google.android.play.core.review.internal.ServiceConnectionImpl;

/**
 * kind 0 unbinds a ReviewServiceClient. Any other kind unlinks the death recipient of a
 * ServiceConnectionImpl's owner.
 */
public final class ServiceCleanupTask extends CallbackTask {
    public final int kind;
    public final Object target;

    public ServiceCleanupTask(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                ReviewServiceClient client = (ReviewServiceClient) this.target;
                // Unbinding happens only while a service is held. Pending callbacks are failed
                // either way.
                if (client.service != null) {
                    Object[] objArr = new Object[0];
                    client.logger.log("Unbind from service.", objArr);
                    client.context.unbindService(client.serviceConnection);
                    client.bound = false;
                    client.service = null;
                    client.serviceConnection = null;
                }
                client.failPendingTasks();
                return;
            default:
                ServiceConnectionImpl connection = (ServiceConnectionImpl) this.target;
                ReviewServiceClient connection2 = connection.owner;
                connection2.logger.log("unlinkToDeath");
                // This must run before service is cleared two lines below. A null service here
                // would throw.
                connection2.service.asBinder().unlinkToDeath(connection2.deathRecipient, 0);
                ReviewServiceClient innerConnection = connection.owner;
                innerConnection.service = null;
                innerConnection.bound = false;
                return;
        }
    }
}
