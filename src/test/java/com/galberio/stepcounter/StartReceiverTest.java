/*
 * Drives StartReceiver with real broadcasts and reads CounterService starts from the shadow
 * application's queue. A boot with counting on gives ACTION_RESTART, and a date change caught by
 * the running service's registration gives ACTION_NEW_DAY. With the saved switch turned off,
 * neither starts anything.
 */
package com.galberio.stepcounter;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartReceiverTest {

    private Application app;

    @Before
    public void setUp() {
        AppState.reset();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
    }

    private Intent nextStartedService() {
        // Broadcasts are delivered on the main looper, so it must be idled before the queue of
        // started services is read.
        shadowOf(getMainLooper()).idle();
        // Each call removes one start from the queue and gives null when the queue is empty.
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void bootRestartsCountingAndDateChangeStartsANewDay() {
        // The manifest delivers the boot broadcast to StartReceiver.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = nextStartedService();
        assertEquals(CounterService.class.getName(), started.getComponent().getClassName());
        assertEquals("ACTION_RESTART", started.getAction());

        // The running service registers the receiver for the date change.
        Robolectric.buildService(CounterService.class, started).create().startCommand(0, 1);
        // Consumes the start the service queued during create, if there is one, so the next read
        // is the date change's.
        nextStartedService();
        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        started = nextStartedService();
        assertEquals(CounterService.class.getName(), started.getComponent().getClassName());
        assertEquals("ACTION_NEW_DAY", started.getAction());
    }

    @Test
    public void switchedOffStartsNothing() {
        app.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("step_counter_activated", false).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // No service runs in this test to register for the date change, so it is handed to the
        // receiver directly.
        new StartReceiver().onReceive(app, new Intent(Intent.ACTION_DATE_CHANGED));
        assertNull(nextStartedService());
    }
}
