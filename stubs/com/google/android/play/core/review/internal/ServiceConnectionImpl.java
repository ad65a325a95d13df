// Stand-in for Play Core's service connection (ServiceConnectionImpl, as its own log lines name it; the shipped class
// name is obfuscated): hands the bound review service to its client on the client's thread.
package com.google.android.play.core.review.internal;

import android.content.ComponentName;
import android.os.IBinder;

import app.review.ReviewServiceClient;
import app.review.ServiceCleanupTask;

public final class ServiceConnectionImpl implements android.content.ServiceConnection {
    public final ReviewServiceClient owner;

    public ServiceConnectionImpl(ReviewServiceClient owner) {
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
