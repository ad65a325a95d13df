/*
 * Runs as a foreground service that turns the cumulative step counter sensor into today's step
 * total and active-minute count, stored in one Day row keyed by the start of the day.
 * onStartCommand starts the foreground notification and exits when tracking is switched off. On
 * the first start it registers for sensor events and date changes and reloads today's counts into
 * the static fields. Each accepted sensor event recomputes dailySteps as the raw reading minus
 * sessionOffset, updates the current minute's bucket, writes the row, and refreshes the
 * notification, widgets and resumed TrackedFragments. onDestroy unregisters both listeners and
 * clears running, so the next start registers them again.
 */
package com.galberio.stepcounter;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;
import android.widget.Toast;

import app.stats.Day;
import app.stats.StepUtils;

import com.google.android.gms.internal.measurement.D1_2;
import com.google.android.gms.internal.measurement.AppSettings;
import com.google.android.gms.internal.measurement.MinuteBucket;
import com.google.android.gms.internal.measurement.WidgetUpdater;

import app.colorpicker.TrackedFragment;

import com.google.firebase.crashlytics.internal.common.SetCustomKeyTask;

import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Iterator;

import notifications.NotificationHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import service.ForegroundHelper;

/**
 * Foreground service that reads the step counter sensor and keeps today's Day row current.
 * dailySteps, running and activeMinutes are static and shared across the process.
 */
public class CounterService extends Service implements SensorEventListener {

    /**
     * Raw sensor reading at which today's count starts; dailySteps is lastSensorSteps minus this
     * value.
     */
    public int sessionOffset = 0;
    public static int dailySteps = 0;
    public static boolean running = false;
    /**
     * Last accepted raw sensor reading; 0 means none has been accepted since this service object
     * was created.
     */
    public int lastSensorSteps = 0;
    /**
     * Steps taken in the current clock minute; replaced by a new bucket when the minute changes.
     */
    public MinuteBucket currentMinute;
    /**
     * Registered on the first start and unregistered in onDestroy.
     */
    public final StartReceiver dateChangeReceiver = new StartReceiver();
    public static int activeMinutes = 0;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A service started with startForegroundService must call startForeground soon after,
            // so this comes before the activation check that may stop the service at once.
            if (!running) {
                Notification notification = NotificationHelper.get(this).build();
                if (Build.VERSION.SDK_INT >= 34) {
                    ForegroundHelper.start(this, notification);
                } else {
                    startForeground(12345, notification);
                }
            }

            // step_counter_activated defaults to true, so the service stops only when tracking was
            // explicitly turned off.
            if (!getSharedPreferences("shared_preferences", Context.MODE_PRIVATE)
                    .getBoolean("step_counter_activated", true)) {
                stopForeground(true);
                stopSelf();
                return START_NOT_STICKY;
            }
            // running guards the one-time setup, so later start commands do not register the
            // sensor listener or the receiver a second time.
            if (!running) {
                running = true;
                SensorManager sensorManager =
                        (SensorManager) getSystemService(SENSOR_SERVICE);

                sensorManager.registerListener(this,
                        sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER), 0);

                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_DATE_CHANGED);
                registerReceiver(this.dateChangeReceiver, filter);

                // Reloading today's row restores dailySteps and activeMinutes after the process
                // restarts; with no row yet, they keep their current values.
                long dayStart = StepUtils.startOfDay(System.currentTimeMillis());
                Day entry = Database.getInstance(this).getDao().getById(dayStart);
                if (entry != null) {
                    dailySteps = entry.count;
                    activeMinutes = entry.activeMinutes;
                }
            }
            if (intent != null && "ACTION_SETTINGS_CHANGED".equals(intent.getAction())) {
                AppSettings.load(getApplicationContext());
            }
            // A new day zeroes the static counters; the sensor handler then starts a new row when
            // getById finds none for the new date.
            if (intent != null && "ACTION_NEW_DAY".equals(intent.getAction())) {
                dailySteps = 0;
                activeMinutes = 0;
            }

            NotificationHelper.get(this).update();
            WidgetUpdater.updateAll(getApplicationContext());
            D1_2.t(getApplicationContext());

        }
        catch (Exception e) {
            // The action and the running flag are attached as custom keys before the exception is
            // recorded, and the method still returns START_STICKY.
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            if (intent != null && intent.getAction() != null) {
                String action = intent.getAction();
                crashlytics.core.worker.queue.submit(
                        new SetCustomKeyTask(crashlytics.core, "action", action, 1));
            } else {
                crashlytics.core.worker.queue.submit(
                        new SetCustomKeyTask(crashlytics.core, "action", "null", 1));
            }
            String runningText = Boolean.toString(CounterService.running);
            crashlytics.core.worker.queue.submit(new SetCustomKeyTask(crashlytics.core, "running", runningText, 1));
            crashlytics.recordException(e);
        }

        // START_STICKY asks the system to recreate the service after it is killed, and such a
        // restart can deliver a null intent, which is why intent is null-checked above.
        return START_STICKY;
    }

    public static void startTracking(Context context, String action) {
        // On API 34 and up, a non-zero result from AppSettings.checkPermission for ACTIVITY_RECOGNITION only shows a
        // toast, and the service is not started.
        if (Build.VERSION.SDK_INT >= 34 && AppSettings.checkPermission(context, "android.permission.ACTIVITY_RECOGNITION") != 0) {
            Toast.makeText(context.getApplicationContext(), "Permission missing. Cannot start service. Please grant ACTIVITY_RECOGNITION.", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(context, CounterService.class);
            // A null action starts the service with no action. Such a start only refreshes the
            // notification and state.
            if (action != null) {
                intent.setAction(action);
            }
            context.startForegroundService(intent);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        Day entry;
        float[] values = sensorEvent.values;
        // values[0] is the step count since the last reboot, so daily steps come from differences
        // against stored offsets.
        float steps = values[0];
        try {
            // Readings below lastSensorSteps + AppSettings.updateFrequency are ignored. Example: last 1000 and updateFrequency 5
            // means readings under 1005 are skipped.
            if (!(steps < ((float) (this.lastSensorSteps + AppSettings.updateFrequency)))) {
                long dayStart = StepUtils.startOfDay(System.currentTimeMillis());
                entry = Database.getInstance(this).getDao().getById(dayStart);
                // With no row for today, the day starts at the previous accepted reading, so steps
                // between it and this reading count toward the new day. Example: lastSensorSteps
                // 5000 and a first reading of 5010 after midnight give sessionOffset 5000 and
                // dailySteps 10. With no previous reading, the day starts at this reading, at 0.
                if (entry == null) {
                    entry = new Day();
                    activeMinutes = 0;
                    if (this.lastSensorSteps == 0) {
                        this.lastSensorSteps = (int) steps;
                    }
                    this.sessionOffset = this.lastSensorSteps;
                } else if (steps < ((float) (entry.offset + entry.count))) {
                    // The sensor count went below the stored total, e.g. after a reboot.
                    this.sessionOffset -= entry.count;
                } else {
                    // Same session, so the stored offset is reused. Example: offset 4000 and a
                    // reading of 5300 give dailySteps 1300.
                    this.sessionOffset = entry.offset;
                }
                this.lastSensorSteps = (int) steps;
                dailySteps = this.lastSensorSteps - this.sessionOffset;
                ZonedDateTime now = ZonedDateTime.now();
                // A new MinuteBucket is started when none exists or its start differs from the current time
                // truncated to the minute.
                if (this.currentMinute == null || !this.currentMinute.start.equals(StepUtils.truncateTo(now, ChronoUnit.MINUTES))) {
                    this.currentMinute = new MinuteBucket();
                    this.currentMinute.steps = 0;
                    this.currentMinute.counted = false;
                    this.currentMinute.start = StepUtils.truncateTo(now, ChronoUnit.MINUTES);
                }
                // entry.count still holds the previous total here because it is overwritten only
                // below, so the difference is the steps since the last write. Example: stored 1200
                // and a new total of 1230 add 30 to the minute; a drop adds 0, and a null count
                // adds nothing.
                if (entry.count != null) {
                    currentMinute.steps = currentMinute.steps + Math.max(0, dailySteps - entry.count);
                }
                // Counted at most once per MinuteBucket. When its steps reach a positive AppSettings.activityThreshold, counted is set so the
                // same minute cannot add a second count.
                if (AppSettings.activityThreshold > 0 && this.currentMinute.steps >= AppSettings.activityThreshold) {
                    if (!this.currentMinute.counted) {
                        this.currentMinute.counted = true;
                        activeMinutes++;
                        entry.activeMinutes++;
                    }
                }
                // The row stores both offset and total on every accepted event, so a later event
                // or a restarted service can resume from them.
                entry.offset = this.sessionOffset;
                entry.count = dailySteps;
                entry.time = dayStart;
                Database.getInstance(this).getDao().insert(entry);

                NotificationHelper.get(this).update();
                WidgetUpdater.updateAll(getApplicationContext());
                // Only fragments whose resumed flag is set are redrawn.
                Iterator<TrackedFragment> it = TrackedFragment.instances.iterator();
                while (it.hasNext()) {
                    TrackedFragment fragment = it.next();
                    if (fragment.resumed) {
                        fragment.refreshUi();
                    }
                }
                TrackedFragment.instances.isEmpty();
                D1_2.t(getApplicationContext());
            }
        }
        catch (Exception e) {
            // Errors are recorded with the running flag and then swallowed, so one bad event does
            // not stop later ones.
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            String runningText = Boolean.toString(CounterService.running);
            crashlytics.core.worker.queue.submit(new SetCustomKeyTask(crashlytics.core, "running", runningText, 1));
            crashlytics.recordException(e);
        }
    }

    @Override
    public final void onDestroy() {
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorManager.unregisterListener(this);
        // The receiver is registered only when a start gets past the activation check, so
        // unregistering can throw; that exception is ignored.
        try {
            unregisterReceiver(this.dateChangeReceiver);
        } catch (Exception e) {
            e.toString();
        }
        running = false;
        WidgetUpdater.updateAll(getApplicationContext());
        super.onDestroy();
    }

}
