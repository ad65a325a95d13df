/*
 * Drives the Settings tab, reached through the fifth navigation child, and checks what each row
 * does: starting and stopping the counter service, converting stored weight, height and stride
 * between metric and imperial, requesting permissions, switching analytics, animations and
 * language, opening battery settings, and showing help, privacy and about dialogs. Results are
 * read from "shared_preferences", from started and stopped services and activities recorded by
 * Robolectric, and from the latest dialog or toast. CounterService.running is set by hand where
 * the tests need the service to count as running.
 */
package app.colorpicker;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galberio.stepcounter.AppState;
import com.galberio.stepcounter.CounterService;
import com.galberio.stepcounter.R;
import com.galberio.stepcounter.ui.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import databinding.layouts.ChipSummaryBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;
    private ActivityController<MainActivity> controller;
    private ChipSummaryBinding views;

    @Before
    public void setUp() {
        AppState.reset();
        prefs = app.getSharedPreferences("shared_preferences", 0);
    }

    /** Starts the app and taps the Settings tab of the bottom navigation. */
    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) controller.get().bottomNavigation).getChildAt(4).performClick();
        shadowOf(getMainLooper()).idle();
        // Index 4 of fragments must be the Settings fragment, matching the navigation child
        // tapped.
        views = ((SettingsFragment) controller.get().fragments[4]).binding;
    }

    /** Opens the units row and taps the metric or imperial chip. */
    private void pickUnit(int chipId) {
        views.unitsChip.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(chipId).performClick();
        // The units dialog closes after either chip is tapped, whether or not the unit changed.
        assertFalse(dialog.isShowing());
    }

    private void assertProfile(float weight, float height, float stride) {
        // A 0.001 tolerance absorbs float error but not the rounding drift checked after a round
        // trip.
        assertEquals(weight, prefs.getFloat("weight", 0), 0.001f);
        assertEquals(height, prefs.getFloat("height", 0), 0.001f);
        assertEquals(stride, prefs.getFloat("stride", 0), 0.001f);
    }

    @Test
    public void counterSwitchAndUnitsChangeStoredValuesAndService() {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        prefs.edit().putFloat("weight", 70).putFloat("height", 180).putFloat("stride", 75).commit();
        open();
        views.stepCounterChip.performClick();
        // The first tap turns the counter off; no stop is recorded because the service was not
        // running yet.
        assertFalse(prefs.getBoolean("step_counter_activated", true));
        assertNull(shadowOf(app).getNextStoppedService());
        views.stepCounterChip.performClick();
        assertTrue(prefs.getBoolean("step_counter_activated", false));
        // The second tap turns it back on and starts CounterService.
        assertEquals(CounterService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        CounterService.running = true; // as the started service sets it

        pickUnit(R.id.imperial);
        assertEquals(1, prefs.getInt("unit", 0));
        // Metric to imperial: 70 kg × 2.2046 gives 154.32 lb, 180 cm / 2.54 gives 70.87 in and 75
        // cm / 2.54 gives 29.53 in, each to two decimals.
        assertProfile(154.32f, 70.87f, 29.53f);
        assertEquals(app.getString(R.string.unit_changed_message), ShadowToast.getTextOfLatestToast());
        // Because the service counts as running, the unit change is also sent to it as
        // ACTION_SETTINGS_CHANGED.
        assertEquals("ACTION_SETTINGS_CHANGED", shadowOf(app).getNextStartedService().getAction());
        Intent restart = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The activity is restarted with FLAG_ACTIVITY_CLEAR_TASK so every screen shows the new
        // unit.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);

        views.stepCounterChip.performClick();
        // With running set, turning the counter off now stops the service.
        assertEquals(CounterService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void unitsConvertBackAndTheSameUnitOnlyCloses() {
        prefs.edit().putFloat("weight", 70).putFloat("height", 180).putFloat("stride", 75).commit();
        open();
        pickUnit(R.id.imperial);
        pickUnit(R.id.metric);
        assertEquals(0, prefs.getInt("unit", 1));
        // Converting back uses the two-decimal values: 70.87 × 2.54 is 180.0098, stored as 180.01,
        // and 29.53 × 2.54 gives 75.01, so a round trip drifts.
        assertProfile(70f, 180.01f, 75.01f);

        ShadowToast.reset();
        // Picking the unit already in use only closes the dialog: nothing is converted and no
        // toast is shown.
        pickUnit(R.id.metric);
        assertProfile(70f, 180.01f, 75.01f);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permissionRowsAskWhenDeniedAndFollowOnResume() {
        open();
        MainActivity activity = controller.get();
        assertEquals(app.getString(R.string.not_granted), views.activityRecognitionChip.getText().toString());
        assertEquals(app.getString(R.string.not_granted), views.notificationPermissionChip.getText().toString());
        views.activityRecognitionChip.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Activity recognition is requested with code 12345 and notifications with code 2, as the
        // assertions fix.
        assertEquals(12345, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, request.requestedPermissions);
        views.notificationPermissionChip.performClick();
        request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);

        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS);
        // The chips are refreshed on resume, so granting and then pausing and resuming flips both
        // to granted.
        controller.pause().resume();
        assertEquals(app.getString(R.string.granted), views.activityRecognitionChip.getText().toString());
        assertEquals(app.getString(R.string.granted), views.notificationPermissionChip.getText().toString());
        views.activityRecognitionChip.performClick();
        // Once granted, tapping the activity chip requests nothing new and the last request is
        // still the notification one.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void switchesLanguageAndBatteryRows() {
        open();
        views.analyticsChip.performClick();
        assertTrue(prefs.getBoolean("analytics_enabled", false));
        // One switch drives both Analytics and Crashlytics collection along with the stored flag.
        assertTrue(FirebaseAnalytics.getInstance(app).measurementCore.collectionEnabled);
        assertTrue(FirebaseCrashlytics.getInstance().core.collectionEnabled);
        views.analyticsChip.performClick();
        assertFalse(FirebaseAnalytics.getInstance(app).measurementCore.collectionEnabled);
        assertFalse(FirebaseCrashlytics.getInstance().core.collectionEnabled);
        views.animationsChip.performClick();
        assertFalse(prefs.getBoolean("animations_key", true));

        MainActivity activity = controller.get();
        views.batteryChip.performClick(); // started activities come latest first
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // Without the battery exemption the tap opens both the exemption request and the
        // optimization settings list.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf((PowerManager) app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        views.batteryChip.performClick();
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // With the exemption in place only the settings list opens.
        assertNull(shadowOf(activity).getNextStartedActivity());

        views.languageChip.performClick();
        AlertDialog languages = (AlertDialog) ShadowDialog.getLatestDialog();
        // The language dialog lists ten choices; item 1 stores "es" and toasts the code in upper
        // case.
        assertEquals(10, languages.getListView().getCount());
        shadowOf(languages).clickOnItem(1);
        shadowOf(getMainLooper()).idle();
        assertEquals("es", prefs.getString("language_key", null));
        assertTrue(ShadowToast.showedToast(app.getString(R.string.language_code) + "ES"));
        // The activity is fetched again from the controller because the new language only shows
        // after the main looper has run.
        assertEquals("es", controller.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void rowsOpenTheirDialogs() throws Exception {
        open();
        String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        // The version row joins the version label, a space and the package's versionName.
        assertEquals(app.getString(R.string.version) + " " + versionName, views.versionText.getText().toString());
        views.helpItem.performClick();
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        // The help row opens a dialog whose back button closes it.
        full.findViewById(R.id.btn_back).performClick();
        assertFalse(full.isShowing());

        views.privacyPolicyItem.performClick();
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
        WebView web = (WebView) shadowOf(privacy).getView();
        // The privacy dialog's WebViewClient takes over each link and loads it in the same WebView
        // instead of leaving the app.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "https://link.example/page"));
        assertEquals("https://link.example/page", shadowOf(web).getLastLoadedUrl());
        privacy.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(privacy.isShowing());

        views.infoItem.performClick();
        // The info row opens the about dialog with its text visible.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.aboutText).getVisibility());
    }
}
