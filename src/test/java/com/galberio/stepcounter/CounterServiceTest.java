/*
 * Drives CounterService in Robolectric with a fake step-counter sensor. start builds and runs the
 * service from the intent that startTracking queues, and step pushes one cumulative sensor reading
 * to every listener. todaysRow and saveToday read and seed the database row keyed by the start of
 * today. The tests check how readings become daily steps, active minutes, the stored row, the
 * foreground notification, widgets and open pages. They also cover restarts, day changes, reported
 * failures, missing permission and a switched-off counter. Each test starts from AppState.reset,
 * so the static counters begin at zero.
 */
package com.galberio.stepcounter;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import app.colorpicker.TrackedFragment;
import app.stats.Day;
import app.stats.StepUtils;

import com.google.android.gms.internal.measurement.AppSettings;

import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CounterServiceTest {

    private Application app;
    private Sensor stepCounter;
    private ShadowSensorManager sensors;

    @Before
    public void setUp() {
        AppState.reset();
        app = RuntimeEnvironment.getApplication();
        // startTracking checks this permission. Without it, no service is queued, as the last test
        // shows.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        // A sensor of TYPE_STEP_COUNTER is added to the shadow manager, so the service finds one
        // to register with.
        stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors = shadowOf(app.getSystemService(SensorManager.class));
        sensors.addSensor(stepCounter);
    }

    /** Starts the service as the app does: startTracking, then the platform runs the started intent. */
    private CounterService start(String action) {
        CounterService.startTracking(app, action);
        Intent intent = shadowOf(app).getNextStartedService();
        // create and then startCommand(0, 1) run onStartCommand with flags 0 and start id 1, as
        // the platform would. get returns the service object for assertions.
        return Robolectric.buildService(CounterService.class, intent).create().startCommand(0, 1).get();
    }

    /**
     * The value is the sensor's running total, not a delta. The service works out steps from the
     * difference between readings.
     */
    private void step(float value) {
        sensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(stepCounter).setValues(new float[] {value}).build());
    }

    private static long today() {
        return StepUtils.startOfDay(System.currentTimeMillis());
    }

    private Day todaysRow() {
        return Database.getInstance(app).getDao().getById(today());
    }

    /**
     * offset and count are Integer so that a test can store null, as reportsFailuresAndKeepsGoing
     * does.
     */
    private void saveToday(Integer offset, Integer count, int activeMinutes) {
        Day day = new Day();
        day.offset = offset;
        day.count = count;
        day.time = today();
        day.activeMinutes = activeMinutes;
        Database.getInstance(app).getDao().insert(day);
    }

    @Test
    public void countsStepsIntoTodaysRowNotificationWidgetAndPages() {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        int widget = shadowOf(widgets).createWidget(LargeWidget.class, 2131427471);
        int[] refreshed = {0};
        TrackedFragment page = new TrackedFragment() {
            @Override
            public void refreshUi() {
                refreshed[0]++;
            }
        };
        // The page is marked resumed and added to the shared list so the service has a page to
        // refresh. The one-element array lets the anonymous class change the count.
        page.resumed = true;
        TrackedFragment.instances.add(page);

        CounterService service = start(null);
        assertEquals(12345, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH, service.getForegroundServiceType());

        // The first reading becomes the day's offset, so the later readings give 1620 - 1000 = 620
        // steps. Each of the three readings refreshes the page once, which gives the count of 3
        // below.
        step(1000);
        step(1500);
        step(1620);

        assertEquals(620, CounterService.dailySteps);
        Day row = todaysRow();
        assertEquals(Integer.valueOf(1000), row.offset);
        assertEquals(Integer.valueOf(620), row.count);
        assertEquals(Long.valueOf(today()), row.time);
        // All three readings fall within the same minute, so at most one active minute can be
        // recorded here.
        assertEquals(1, row.activeMinutes);
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(12345);
        // A no-break space joins the number to its word, in both the notification and the widget.
        assertEquals("620\u00A0steps", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        TextView widgetText = shadowOf(widgets).getViewFor(widget).findViewById(2131231340);
        assertEquals("620\u00A0steps", widgetText.getText().toString());
        assertEquals(3, refreshed[0]);
    }

    @Test
    public void restoresTodayOnceAndKeepsCountingAfterReboot() {
        // Seeds today with offset 1000, count 300 and 4 active minutes, as if saved before a
        // reboot.
        saveToday(1000, 300, 4);
        CounterService service = start(null);
        // A second start with ACTION_RESTART must not restore the row again or register twice.
        // That is why exactly one sensor listener and one date-change receiver are expected.
        start("ACTION_RESTART");
        assertEquals(300, CounterService.dailySteps);
        assertEquals(4, CounterService.activeMinutes);
        assertEquals(1, sensors.getListeners().size());
        assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_DATE_CHANGED)).size());

        // After a reboot the sensor starts again below the stored offset + count: its steps add on.
        step(250);
        // 250 is below 1000 + 300, so the reading adds on: 300 + 250 = 550. The next reading adds
        // 400 - 250 = 150, which gives 700.
        assertEquals(550, CounterService.dailySteps);
        step(400);
        assertEquals(700, CounterService.dailySteps);
        assertEquals(Integer.valueOf(700), todaysRow().count);

        // onDestroy clears running and unregisters both the sensor listener and the date-change
        // receiver.
        service.onDestroy();
        assertFalse(CounterService.running);
        assertFalse(sensors.hasListener(service));
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_DATE_CHANGED)).isEmpty());
    }

    @Test
    public void startsANewDayAtTheLastReadingAndSkipsSmallIncreases() {
        CounterService service = start(null);
        // Yesterday's counts and last reading, as the running service holds them at midnight.
        CounterService.dailySteps = 3000;
        CounterService.activeMinutes = 7;
        // The last reading before midnight, 4800, becomes the new day's offset. A reading of 5000
        // then gives 200.
        service.lastSensorSteps = 4800;
        service.onStartCommand(new Intent("ACTION_NEW_DAY"), 0, 2);
        assertEquals(0, CounterService.dailySteps);
        assertEquals(0, CounterService.activeMinutes);

        step(5000);
        assertEquals(200, CounterService.dailySteps);
        assertEquals(Integer.valueOf(4800), todaysRow().offset);
        // An increase one short of updateFrequency leaves the stored count at 200. Reaching
        // updateFrequency counts it.
        step(5000 + AppSettings.updateFrequency - 1);
        assertEquals(Integer.valueOf(200), todaysRow().count);
        step(5000 + AppSettings.updateFrequency);
        assertEquals(200 + AppSettings.updateFrequency, CounterService.dailySteps);
    }

    @Test
    public void countsAnActiveMinuteOncePerMinute() {
        CounterService service = start(null);
        int threshold = AppSettings.activityThreshold;
        step(1000);
        // Readings within the same minute count as at most one active minute, however many steps
        // they add.
        step(1000 + threshold);
        step(1000 + 3 * threshold);
        assertEquals(1, CounterService.activeMinutes);

        // The next minute: fewer steps than the threshold do not count, reaching it does.
        service.currentMinute.start = StepUtils.truncateTo(ZonedDateTime.now(), ChronoUnit.MINUTES).minusMinutes(1);
        step(1000 + 3 * threshold + threshold / 2);
        assertEquals(1, CounterService.activeMinutes);
        step(1000 + 4 * threshold + threshold / 2);
        assertEquals(2, CounterService.activeMinutes);
        assertEquals(2, todaysRow().activeMinutes);
    }

    @Test
    public void reportsFailuresAndKeepsGoing() {
        CrashlyticsCore crashes = FirebaseCrashlytics.getInstance().core;
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        crashes.customKeys.clear();
        // Today's row has a null count, so the restart restore is expected to fail and be
        // reported. onStartCommand still returns START_STICKY.
        saveToday(1000, null, 0);

        // The service is built directly, without startTracking, so only the explicit
        // onStartCommand below runs.
        CounterService service = Robolectric.buildService(CounterService.class).create().get();
        assertEquals(Service.START_STICKY, service.onStartCommand(new Intent("ACTION_RESTART"), 0, 1));
        assertEquals(1, crashes.exceptions.size());
        assertEquals("ACTION_RESTART", crashes.customKeys.get("action"));
        // The report carries the intent's action and the running flag as custom keys.
        assertEquals("true", crashes.customKeys.get("running"));

        // The next reading also leads to a reported exception, but the sensor listener stays
        // registered.
        step(2000);
        assertEquals(2, crashes.exceptions.size());
        assertTrue(sensors.hasListener(service));
    }

    @Test
    public void startsNothingWithoutPermissionAndStopsWhenSwitchedOff() {
        shadowOf(app).denyPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        // With the permission denied, nothing is queued and a toast names the missing permission.
        CounterService.startTracking(app, null);
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals("Permission missing. Cannot start service. Please grant ACTIVITY_RECOGNITION.",
                ShadowToast.getTextOfLatestToast());

        // With step_counter_activated false, onStartCommand returns START_NOT_STICKY and the
        // service stops itself without registering a listener.
        app.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("step_counter_activated", false).commit();
        CounterService service = Robolectric.buildService(CounterService.class).create().get();
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(new Intent("ACTION_RESTART"), 0, 1));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(CounterService.running);
        assertTrue(sensors.getListeners().isEmpty());
    }
}
