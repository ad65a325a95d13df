/*
 * Tests the client that binds to the in-app review service, and the proxy that forwards review
 * requests over the binder. setUp installs an enabled store package and registers `service` as the
 * binder that bindService returns for the review bind intent. The requester's serviceClient
 * therefore binds to `service`. Each test then does one of three things: calls the proxy directly,
 * posts work onto the client's handler and drains loopers with idle, or fires the death recipient
 * by hand. It then checks what the binder recorded and how each TaskCompletionSource was
 * completed.
 */
package app.review;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.google.android.play.core.review.ReviewCallback;
import com.galberio.stepcounter.AppState;
import com.google.android.finsky.inappreviewservice.InAppReviewService;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewRequester;
import com.google.android.play.core.review.internal.ReviewRunnable;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The review service client side against the stand-in Play Store review service. */
@RunWith(RobolectricTestRunner.class)
public class ReviewServiceClientTest {

    /**
     * Message expected on every completion source that cleanup or binder death fails: the service
     * class name followed by the death text.
     */
    private static final String DIED = "com.google.android.finsky.inappreviewservice.InAppReviewService : Binder has died.";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Records each call's package name and extras in lists, which the assertions read back by
     * index.
     */
    private final InAppReviewService.ReviewBinder service = new InAppReviewService.ReviewBinder();
    private ReviewRequester requester;
    private ReviewServiceClient client;

    @Before
    public void setUp() {
        AppState.reset();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        store.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(store);
        // Maps the review bind intent, restricted to the store package, to `service`, so binding
        // hands back this binder object directly.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", InAppReviewService.class.getName()), service);
        // Built only after the package and the binding are registered, so its client binds to
        // `service`.
        requester = new ReviewRequester(app);
        // The requester's own client, so work posted here and by the requester shares one set of
        // queues and one handler.
        client = requester.serviceClient;
    }

    /**
     * Three rounds are needed because work on one looper posts to another: the client's answer
     * posts cleanup back onto a handler. A single pass would leave the later steps unrun.
     */
    private static void idle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(getMainLooper()).idle();
            for (Handler handler : ReviewServiceClient.handlers.values()) shadowOf(handler.getLooper()).idle();
        }
    }

    @Test
    public void proxyCarriesTheRequestToTheService() throws RemoteException {
        TaskCompletionSource callback = new TaskCompletionSource();
        Bundle extras = new Bundle();
        extras.putInt("playcore_version_code", 20000);
        // Goes through the proxy with no binding and no looper idle; the result is already set
        // when the call returns.
        new ReviewServiceProxy(service).launchReviewFlow(app.getPackageName(), extras, new ReviewCallback(requester, callback));
        assertEquals(app.getPackageName(), service.packageNames.get(0));
        assertEquals(20000, service.extras.get(0).getInt("playcore_version_code"));
        // The service's answer arrives as a ReviewInfo with noOp set.
        assertTrue(((ReviewInfo) callback.result.getResult()).noOp);
    }

    @Test
    public void cleanupUnbindsAndFailsWhatIsLeft() {
        TaskCompletionSource request = new TaskCompletionSource();
        TaskCompletionSource left = new TaskCompletionSource();
        // Registered before the request and never answered, so only cleanup can complete it.
        client.pendingCallbacks.add(left);
        // The outer runnable runs through the client and wraps an inner one on the requester; both
        // complete the same `request`.
        client.getHandler().post(new ReviewRunnable(client, request, new ReviewRunnable(requester, request, null, 0), 1));
        idle();
        assertTrue(request.result.isSuccessful());
        // Exactly one call reached the binder.
        assertEquals(1, service.packageNames.size());
        // The answer posted ServiceCleanupTask 0: unbound, and the callback still waiting failed.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        assertFalse(client.bound);
        assertNull(client.service);
        assertEquals(DIED, left.result.getException().getMessage());
    }

    @Test
    public void binderDeathFailsPendingWork() {
        TaskCompletionSource queued = new TaskCompletionSource();
        TaskCompletionSource waiting = new TaskCompletionSource();
        // Queued work of both kinds plus one waiting callback, all present before the death.
        client.pendingTasks.add(new ReviewRunnable(requester, queued, null, 0));
        client.pendingTasks.add(new ServiceCleanupTask(0, client));
        client.pendingCallbacks.add(waiting);
        // Called on the test thread with no idle, so binderDied must fail and clear everything
        // synchronously.
        client.deathRecipient.binderDied();
        // The queued request fails with a RemoteException carrying DIED instead of running. The
        // cleanup task has no completion source and is simply dropped with the queue.
        assertTrue(queued.result.getException() instanceof RemoteException);
        assertEquals(DIED, queued.result.getException().getMessage());
        assertEquals(DIED, waiting.result.getException().getMessage());
        assertTrue(client.pendingTasks.isEmpty());
        assertTrue(client.pendingCallbacks.isEmpty());
    }
}
