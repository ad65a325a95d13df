/*
 * Launches MainActivity under Robolectric and checks its startup decisions: onboarding on a first
 * run and a CounterService start later, the stride reset on upgrade, language, night mode and data
 * collection from saved settings, permission warnings, and confetti. launch() sets up a new
 * activity and idles the main looper. Results are read from the shared_preferences file, the
 * started-service queue and the activity's package-visible fields.
 */
package com.galberio.stepcounter.ui;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.PowerManager;
import android.view.View;

import app.colorpicker.ProgressFragment;

import com.galberio.stepcounter.AppState;
import com.galberio.stepcounter.CounterService;
import com.galberio.stepcounter.CustomApplication;
import com.galberio.stepcounter.R;
import com.google.android.gms.internal.measurement.AppSettings;
import com.google.android.gms.internal.measurement.N1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.Locale;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        AppState.reset();
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE);
        AppState.grantPermissions();
    }

    private MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the work the activity posted, so dialogs and service starts are in place
        // before any assertion.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private Intent nextStartedService() {
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void firstRunShowsOnboardingTabsWorkAndALaterRunStartsCounting() {
        MainActivity activity = launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.onboarding_title));
        // A fresh install only shows onboarding: nothing is started yet, but the current version
        // name and code are already saved.
        assertNull(nextStartedService());
        assertEquals("1.0", prefs.getString("last_version", null));
        assertEquals(1, prefs.getInt("last_app_version_code", -1));

        assertEquals(5, activity.bottomNavigation.getMenu().size());
        assertEquals(5, activity.viewPager.getChildCount());
        // Clicking the third navigation child moves the pager to page 2, makes fragments[2]
        // current and hides the views of the other pages.
        activity.bottomNavigation.getChildAt(2).performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertSame(activity.fragments[2], activity.currentFragment);
        assertEquals(View.VISIBLE, activity.fragments[2].mView.getVisibility());
        assertEquals(View.GONE, activity.fragments[0].mView.getVisibility());

        // The link also works the other way: moving the pager checks the matching menu item.
        activity.viewPager.setCurrentItem(4);
        assertTrue(activity.bottomNavigation.getMenu().getItem(4).isChecked());
        assertSame(activity.fragments[4], activity.currentFragment);
        for (int i = 0; i < 5; i++) {
            assertTrue(activity.fragments[i].isAdded());
        }

        // The second launch in the same test finds the saved version data, so it skips onboarding
        // and starts CounterService with no action.
        launch();
        Intent started = nextStartedService();
        assertEquals(CounterService.class.getName(), started.getComponent().getClassName());
        assertNull(started.getAction());
    }

    @Test
    public void upgradeResetsTheOldStrideDefaultAndCountingOffStartsNothing() {
        // 180 × 0.414 = 74.52 is the stride derived from the height. Saved with an older version
        // name, it counts as the old default and is cleared to 0.
        prefs.edit().putString("last_version", "0.9").putFloat("height", 180f)
                .putFloat("stride", 180f * 0.414f).commit();
        launch();
        assertEquals(0f, AppSettings.stride, 0f);
        assertEquals(1, prefs.getInt("last_app_version_code", -1));
        assertEquals(CounterService.class.getName(), nextStartedService().getComponent().getClassName());

        // A stride the user chose survives; with counting switched off the service is not started.
        prefs.edit().remove("last_app_version_code").putFloat("stride", 70f)
                .putBoolean("step_counter_activated", false).commit();
        launch();
        // 70 differs from 180 × 0.414 = 74.52, so it is not taken for the old default.
        assertEquals(70f, AppSettings.stride, 0f);
        assertNull(nextStartedService());
    }

    @Test
    public void applicationAppliesLanguageNightModeAndCollectionSetting() {
        assertEquals("en", N1_2.language);
        prefs.edit().putString("language_key", "de").putBoolean("analytics_enabled", true).commit();
        // -100 is MODE_NIGHT_UNSPECIFIED. Clearing it along with these two statics makes the
        // second onCreate apply the saved settings from scratch.
        CustomApplication.localizedContext = null;
        N1_2.language = null;
        AppCompatDelegate.sDefaultNightMode = -100;
        app.onCreate();
        MainActivity activity = launch();
        Configuration cfg = activity.getResources().getConfiguration();
        assertEquals("de", cfg.getLocales().get(0).getLanguage());
        // The language reaches both the activity's configuration and the process default locale.
        assertEquals("de", Locale.getDefault().getLanguage());
        assertTrue(cfg.isNightModeActive());
        // With analytics_enabled true, collection is turned on in both analytics and crash
        // reporting.
        assertTrue(FirebaseAnalytics.getInstance(app).measurementCore.collectionEnabled);
        assertTrue(FirebaseCrashlytics.getInstance().core.collectionEnabled);
    }

    @Test
    public void checkPermissionsFlagsMissingOnesAndADenialShowsAToast() {
        MainActivity activity = launch();
        View warning = ((ProgressFragment) activity.fragments[0]).binding.permissionWarning;
        assertFalse(activity.permissionsMissing);
        assertEquals(View.GONE, warning.getVisibility());

        shadowOf(app).denyPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        // checkPermissions reads the current state on each call, so the denial made above sets the
        // flag and shows the fragment's warning.
        activity.checkPermissions();
        assertTrue(activity.permissionsMissing);
        assertEquals(View.VISIBLE, warning.getVisibility());

        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(app.getPackageName(), false);
        // The flag stays set even though the shadow grants the permission again, and the denied
        // result shows the permission_denied toast.
        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.ACTIVITY_RECOGNITION},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(activity.permissionsMissing);
        assertEquals(activity.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confettiOnlyWithAnimationsOn() {
        MainActivity activity = launch();
        KonfettiView konfetti = activity.findViewById(R.id.view_konfetti);
        activity.showConfetti();
        assertEquals(1, konfetti.systems.size());

        AppSettings.animations = false;
        // With animations off, the call adds no system, so the count stays at 1.
        activity.showConfetti();
        assertEquals(1, konfetti.systems.size());
    }
}
