// Stand-in for Play Core's service connection: hands the bound review service to its client on the client's thread.
package connections;

import android.content.ComponentName;
import android.os.IBinder;

import app.review.ReviewServiceClient;
import app.review.ServiceCleanupTask;
import inappreview.ReviewRunnable;

public final class ServiceConnection implements android.content.ServiceConnection {
    public final ReviewServiceClient owner;

    public ServiceConnection(ReviewServiceClient owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        owner.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", name);
        owner.getHandler().post(new ReviewRunnable(this, null, service, 2));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        owner.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
        owner.getHandler().post(new ServiceCleanupTask(1, this));
    }
}
