/*
 * Restores the app's static state between Robolectric tests and grants the permissions the app
 * checks. reset sets private statics through reflection and public statics directly. Tests call it
 * first in setUp, so singletons such as the database do not keep a previous test's file, counts or
 * recorded reports.
 */
package com.galberio.stepcounter;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.PowerManager;

import java.lang.reflect.Field;

import app.colorpicker.TrackedFragment;
import com.google.android.gms.internal.measurement.AppSettings;
import com.google.android.gms.internal.measurement.N1_2;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: Robolectric gives each test fresh app data but keeps the app's static state, so each
 * test starts from this: no open database, no counting, no pages, settings not loaded, unpaid.
 */
public final class AppState {

    private AppState() {
    }

    public static void reset() {
        try {
            // The instance field is private, so reflection sets it to null. The next
            // Database.getInstance then opens the current test's file instead of returning an
            // object tied to earlier data.
            Field database = Database.class.getDeclaredField("instance");
            database.setAccessible(true);
            database.set(null, null);
            Field fullVersion = N1_2.class.getDeclaredField("fullVersion");
            fullVersion.setAccessible(true);
            fullVersion.set(null, false);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test here instead of leaving the reset half
            // done.
            throw new AssertionError(e);
        }
        // The counter's daily figures are plain statics and would otherwise carry into the next
        // test.
        CounterService.dailySteps = 0;
        CounterService.running = false;
        CounterService.activeMinutes = 0;
        TrackedFragment.instances.clear();
        AppSettings.loaded = false;
        L0.b_2.owned.clear();
        auth.signin.SignInPrefs.instance = null;
        // Recorded exceptions, logs and analytics events are emptied so that tests can assert
        // exact counts from zero.
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().core.exceptions.clear();
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().core.logs.clear();
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).measurementCore.events.clear();
    }

    /** Grants what MainActivity checks: activity recognition and the battery-optimisation exemption. */
    public static void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(app.getPackageName(), true);
    }
}
