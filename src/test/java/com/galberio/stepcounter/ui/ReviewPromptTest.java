/*
 * Checks when MainActivity shows its rating prompt and what its three buttons do. setUp meets
 * every rule but one: this is the sixth launch, six days after the first, with 5000 stored steps.
 * A test then adds one step with addDay(3, 1) or breaks some other rule. launch() first clears the
 * recorded alert dialogs, so launchShowsReview reports only that launch. The store flow uses an
 * installed fake store package and a bound binder, and it needs the main looper and each
 * ReviewServiceClient handler looper drained.
 */
package com.galberio.stepcounter.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Handler;

import app.review.ReviewServiceClient;
import app.stats.Day;


import com.galberio.stepcounter.AppState;
import com.galberio.stepcounter.Database;
import com.galberio.stepcounter.R;
import com.google.android.finsky.inappreviewservice.InAppReviewService;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReviewPromptTest {

    /**
     * 24 × 3600 × 1000L = 86,400,000 ms. The L makes the last product a long, and daysAgo * DAY is
     * long as well, so nothing overflows int.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        AppState.reset();
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE);
        AppState.grantPermissions();
        // Not a first run; the sixth launch, six days after the first.
        prefs.edit().putInt("last_app_version_code", 1).putInt("number_of_launches", 5)
                .putLong("first_launch_time", System.currentTimeMillis() - 6 * DAY).commit();
        // 5000 steps in all: one step more is needed.
        addDay(1, 3000);
        addDay(2, 2000);
    }

    private void addDay(int daysAgo, int count) {
        Day day = new Day();
        day.time = System.currentTimeMillis() - daysAgo * DAY;
        day.count = count;
        day.offset = 0;
        Database.getInstance(app).getDao().insert(day);
    }

    private MainActivity launch() {
        // Without this reset, a dialog from an earlier launch in the same test would count as
        // shown.
        ShadowAlertDialog.reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private boolean launchShowsReview() {
        launch();
        return ShadowAlertDialog.getLatestAlertDialog() != null;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling lets the button's posted work, such as the toast and dismissal, run before the
        // checks.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void reviewDialogRateWithoutPlayStoreFails() {
        // 3000 + 2000 + 1 = 5001 steps, one more than 5000.
        addDay(3, 1);
        MainActivity activity = launch();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.review_title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.review_message), shadowOf(dialog).getMessage().toString());
        assertEquals(activity.getString(R.string.review_positive) + activity.getString(R.string.review_negative)
                + activity.getString(R.string.review_later), "" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()
                + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
        assertTrue(prefs.getBoolean("review_dialog_shown", false));
        // The five stored launches plus this one give 6.
        assertEquals(6, prefs.getInt("number_of_launches", 0));

        // With no store package installed, the positive button still thanks the user and closes,
        // but the flow only logs its failure and launches nothing.
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.thanks_for_supporting_this_app), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream()
                .anyMatch(log -> log.msg.contains("Play Store app is either not installed")));
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
    }

    @Test
    public void shareLaterAndShownOnce() {
        addDay(3, 1);
        launch();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(app.getString(R.string.thanks_for_sharing_this_app), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // Once shown, launches are no longer counted and the dialog does not come back.
        assertFalse(launchShowsReview());
        assertEquals(6, prefs.getInt("number_of_launches", 0));

        // Clearing the shown flag alone brings the prompt back, since the other rules still hold.
        // The neutral button then only closes it.
        prefs.edit().putBoolean("review_dialog_shown", false).commit();
        assertTrue(launchShowsReview());
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        click(dialog, AlertDialog.BUTTON_NEUTRAL);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shownOnlyAfterFiveLaunchesFiveDaysAndMoreThan5000Steps() {
        // Only the version code is kept, so this launch counts as the first: the counter becomes 1
        // and the first launch time is set to now or later.
        prefs.edit().clear().putInt("last_app_version_code", 1).commit();
        long now = System.currentTimeMillis();
        assertFalse(launchShowsReview());
        assertEquals(1, prefs.getInt("number_of_launches", 0));
        assertTrue(prefs.getLong("first_launch_time", 0) >= now);

        // Each launch below fails one rule only; the last passes them all.
        prefs.edit().putInt("number_of_launches", 5).putLong("first_launch_time", now - 6 * DAY).commit();
        // Traced: this launch is the sixth, six days in, but the steps total exactly 5000, which
        // fails the more-than-5000 rule.
        assertFalse(launchShowsReview());
        addDay(3, 1);
        // The counter now holds 4, so this launch makes it 5, one short. The next launch makes it
        // 6, but only four days have passed.
        prefs.edit().putInt("number_of_launches", 4).commit();
        assertFalse(launchShowsReview());
        prefs.edit().putLong("first_launch_time", now - 4 * DAY).commit();
        assertFalse(launchShowsReview());
        prefs.edit().putLong("first_launch_time", now - 6 * DAY).commit();
        // Launch seven meets the count and time rules but lacks the permission. Launch eight, with
        // the permission granted again, shows the prompt.
        shadowOf(app).denyPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        assertFalse(launchShowsReview());
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        assertTrue(launchShowsReview());
    }

    @Test
    public void rateWithPlayStoreLaunchesTheReviewFlow() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        // Installing a package with the store's name lets the client attempt to bind to it.
        shadowOf(app.getPackageManager()).installPackage(store);
        InAppReviewService.ReviewBinder service = new InAppReviewService.ReviewBinder();
        service.confirmation = PendingIntent.getActivity(app, 0, new Intent("review"), PendingIntent.FLAG_IMMUTABLE);
        // Binding with this action to that package now connects to this binder, which answers with
        // the confirmation PendingIntent.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", InAppReviewService.class.getName()), service);

        addDay(3, 1);
        MainActivity activity = launch();
        click((AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        // Replies hop between the main looper and the client's handler loopers, so both are
        // drained over several rounds until they settle.
        for (int i = 0; i < 5; i++) {
            shadowOf(getMainLooper()).idle();
            for (Handler handler : ReviewServiceClient.handlers.values()) {
                shadowOf(handler.getLooper()).idle();
            }
        }
        // The binder saw exactly one request, carrying this app's package name.
        assertEquals(Arrays.asList(app.getPackageName()), service.packageNames);
        // The activity then started the confirmation's IntentSender.
        assertEquals(service.confirmation.getIntentSender(), shadowOf(activity).getLastIntentSenderRequest().intentSender);
    }
}
