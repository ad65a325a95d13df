/*
 * Drives the onboarding dialog that MainActivity shows on a first run through its four pages:
 * permission chips, notification and analytics chips, goal and body inputs, and widget pinning.
 * Helpers open the activity, look views up by page and id, and click then drain the main looper.
 * They also answer each outgoing permission or battery request the way the platform would: set the
 * shadow state first, then deliver a result. Tests check chip labels, the pager index, button
 * labels and visibility, stored floats, toasts and the intents the activity starts.
 */
package app.setup;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.galberio.stepcounter.AppState;
import com.galberio.stepcounter.LargeWidget;
import com.galberio.stepcounter.R;
import com.galberio.stepcounter.ui.MainActivity;
import com.google.android.gms.internal.measurement.N1_2;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The onboarding dialog MainActivity opens on a first run, driven through its buttons and chips. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingDialogFragmentTest {

    /**
     * Extra that carries the requested permission names; when it is absent, answer treats the
     * request as the battery one.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Chip label expected once a grant is recorded.
     */
    private final String granted = app.getString(R.string.granted);
    private MainActivity activity;
    private Dialog dialog;
    private ViewPager2 pager;

    @Before
    public void setUp() {
        AppState.reset();
    }

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idled before reading the latest dialog, so work the activity posted during startup has
        // run.
        shadowOf(getMainLooper()).idle();
        dialog = ShadowDialog.getLatestDialog();
        pager = dialog.findViewById(R.id.view_pager);
    }

    private View view(int page, int id) {
        return pager.getChildAt(page).findViewById(id);
    }

    private String text(int page, int id) {
        return ((TextView) view(page, id)).getText().toString();
    }

    private void click(View view) {
        // Idles after each click, so posted work such as page changes and result handling finishes
        // before the next assertion.
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void next(int times) {
        // Each press is its own click and idle, so next(3) can advance up to three pages when
        // nothing holds the button back.
        for (int i = 0; i < times; i++) click(dialog.findViewById(R.id.fab_next));
    }

    /** Answers the request that is out (permissions or battery) as the platform does. */
    private Intent answer(boolean grant) {
        // Takes the most recent request started for result; it is null when no request is out, and
        // the next line then throws.
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        String[] permissions = request.intent.getStringArrayExtra(NAMES);
        Intent data = null;
        // Without names, the outcome is the PowerManager battery-optimization state for this
        // package, and data stays null.
        if (permissions == null) {
            shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), grant);
        } else {
            // Granted before the result is delivered, so the state is in place when the activity
            // handles the result.
            if (grant) shadowOf(activity.getApplication()).grantPermissions(permissions);
            // Only one result code is sent, 0 for granted and -1 for denied, so this answers
            // single-permission requests.
            data = new Intent().putExtra(NAMES, permissions)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {grant ? 0 : -1});
        }
        // RESULT_OK is used for both answers; grant or denial travels only in the code array or
        // the battery state.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        shadowOf(getMainLooper()).idle();
        return request.intent;
    }

    private EditText input(int id) {
        // The inputs live on page index 2 and are TextInputLayouts; their EditText is returned.
        return ((TextInputLayout) view(2, id)).getEditText();
    }

    private float stored(String key) {
        // The default -1 tells a missing key apart from a saved 0.
        return app.getSharedPreferences("shared_preferences", 0).getFloat(key, -1);
    }

    @Test
    public void firstRunGrantsStepsThroughAndSaves() {
        open();
        assertTrue(dialog.isShowing());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);

        // The activity chip asks for activity recognition; the battery chip opens the
        // ignore-battery-optimizations settings request addressed to this package.
        click(view(0, R.id.activityChip));
        assertEquals(Manifest.permission.ACTIVITY_RECOGNITION, answer(true).getStringArrayExtra(NAMES)[0]);
        click(view(0, R.id.batteryChip));
        Intent battery = answer(true);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.getAction());
        assertEquals("package:" + app.getPackageName(), battery.getDataString());
        assertEquals(granted, text(0, R.id.activityChip));
        assertEquals(granted, text(0, R.id.batteryChip));
        // With both grants recorded, next moves straight to page 1.
        next(1);
        assertEquals(1, pager.getCurrentItem());

        click(view(1, R.id.permissionChip));
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, answer(true).getStringArrayExtra(NAMES)[0]);
        // Both done: the notifications chip presses next itself.
        click(view(1, R.id.notificationChip));
        assertTrue(N1_2.isAnalyticsEnabled(app));
        assertEquals(2, pager.getCurrentItem());

        // The goal field shows 10000 when nothing is stored.
        assertEquals("10000", input(R.id.goalInput).getText().toString());
        // Saved as 8000, so the goal loses its fraction; height 170 and weight 65.5 are saved as
        // typed.
        input(R.id.goalInput).setText("8000.5");
        input(R.id.heightInput).setText("170");
        input(R.id.weightInput).setText("65.5");
        // Leaving page 2 forward saves the three fields; on the last page the button then reads
        // onboarding_finish.
        next(1);
        assertEquals(8000f, stored("goal"), 0);
        assertEquals(170f, stored("height"), 0);
        assertEquals(65.5f, stored("weight"), 0);

        assertEquals(app.getString(R.string.onboarding_finish), ((TextView) dialog.findViewById(R.id.fab_next)).getText());
        next(1);
        // Finishing dismisses the dialog and restarts MainActivity with FLAG_ACTIVITY_CLEAR_TASK.
        assertFalse(dialog.isShowing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void buttonsFollowThePageAndBothGrants() {
        open();
        TextView next = dialog.findViewById(R.id.fab_next);
        View back = dialog.findViewById(R.id.fab_back);
        View card = dialog.findViewById(R.id.onboarding_card);
        // On page 0 before any press, both the warning card and the back button are hidden.
        assertEquals(View.GONE, card.getVisibility());
        assertEquals(View.GONE, back.getVisibility());
        // Without both grants, the first press stays on page 0, shows the card and relabels the
        // button continue anyway.
        next(1);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(app.getString(R.string.onboarding_continue_anyway), next.getText());
        // A back press does not dismiss the dialog.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // A denial marks nothing; one grant marks its chip only; the second hides the card again.
        click(view(0, R.id.activityChip));
        // The denial shows the permission_denied toast, and the chip keeps its label.
        answer(false);
        assertEquals(app.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        assertNotEquals(granted, text(0, R.id.activityChip));
        click(view(0, R.id.batteryChip));
        answer(true);
        assertEquals(granted, text(0, R.id.batteryChip));
        assertEquals(View.VISIBLE, card.getVisibility());
        click(view(0, R.id.activityChip));
        answer(true);
        assertEquals(View.GONE, card.getVisibility());
        // Once both grants are in, the label returns to onboarding_next.
        assertEquals(app.getString(R.string.onboarding_next), next.getText());

        // Back shows from page 1 on and steps one page back.
        next(1);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, back.getVisibility());
        click(back);
        assertEquals(0, pager.getCurrentItem());
        // Pages 1 and 2 do not hold the button back, so three presses from page 0 reach the last
        // page, index 3.
        next(3);
        assertEquals(3, pager.getCurrentItem());
        click(back);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void notificationsPageExpandsAndToggles() {
        open();
        // Without grants, the first press only shows the card and the second continues anyway, so
        // next(2) lands on page 1.
        next(2);
        // Each tap on a short description swaps in its long text; tapping the expanded analytics
        // description again opens another dialog.
        click(view(1, R.id.firstDescription));
        assertEquals(app.getString(R.string.desc_notification_long), text(1, R.id.firstDescription));
        click(view(1, R.id.secondDescription));
        assertEquals(app.getString(R.string.desc_analytics_long), text(1, R.id.secondDescription));
        click(view(1, R.id.secondDescription));
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Without the permission, turning on stays on the page; the second tap turns it off again.
        click(view(1, R.id.notificationChip));
        assertTrue(N1_2.isAnalyticsEnabled(app));
        // The collection flag on the analytics instance follows the chip in both directions.
        assertTrue(FirebaseAnalytics.getInstance(app).measurementCore.collectionEnabled);
        assertEquals(1, pager.getCurrentItem());
        click(view(1, R.id.notificationChip));
        assertFalse(N1_2.isAnalyticsEnabled(app));
        assertFalse(FirebaseAnalytics.getInstance(app).measurementCore.collectionEnabled);
        assertEquals(app.getString(R.string.allow), text(1, R.id.notificationChip));
    }

    @Test
    public void goalPageShowsUnitsAndSavesBlanksAsZero() {
        // Unit 1 gives inch and pound suffixes. A stored goal of 0 and a missing weight both show
        // as empty fields, while the stored height shows as 72.5.
        app.getSharedPreferences("shared_preferences", 0).edit().putInt("unit", 1).putFloat("goal", 0)
                .putFloat("height", 72.5f).commit();
        open();
        // Three presses without grants: the first shows the card, the second continues to page 1,
        // the third reaches page 2.
        next(3);
        // The suffix sits after the edit text in the field's row.
        ViewGroup row = (ViewGroup) input(R.id.heightInput).getParent();
        assertEquals("in", ((TextView) row.getChildAt(2)).getText());
        row = (ViewGroup) input(R.id.weightInput).getParent();
        assertEquals("lbs", ((TextView) row.getChildAt(2)).getText());
        assertEquals("", input(R.id.goalInput).getText().toString());
        assertEquals("72.5", input(R.id.heightInput).getText().toString());
        assertEquals("", input(R.id.weightInput).getText().toString());

        InputMethodManager keyboard = app.getSystemService(InputMethodManager.class);
        // The keyboard is shown first so the test can check that going back hides it.
        keyboard.showSoftInput(input(R.id.weightInput), 0);
        // A lone "." has no number in it, and it is saved as 0 just like the blank goal; going
        // back also saves the fields.
        input(R.id.weightInput).setText(".");
        click(dialog.findViewById(R.id.fab_back));
        assertEquals(0f, stored("goal"), 0);
        assertEquals(72.5f, stored("height"), 0);
        assertEquals(0f, stored("weight"), 0);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void addWidgetPageShowsPreviewAndAsksToPin() {
        open();
        // The frame on the last page holds exactly one child, a preview layout that contains
        // widget_text.
        ViewGroup frame = (ViewGroup) view(3, R.id.widgetFrame);
        assertEquals(1, frame.getChildCount());
        assertTrue(frame.getChildAt(0).findViewById(R.id.widget_text) != null);

        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // With pinning reported as supported, the button's request yields one LargeWidget id and
        // the success toast.
        shadowOf(manager).setRequestPinAppWidgetSupported(true);
        click(view(3, R.id.actionButton));
        assertEquals(1, manager.getAppWidgetIds(new ComponentName(app, LargeWidget.class)).length);
        assertEquals(app.getString(R.string.widget_added_successfully), ShadowToast.getTextOfLatestToast());
    }
}
