/*
 * Exercises the History tab end to end. Rows are inserted into the app Database through its DAO.
 * MainActivity is started and the second bottom-navigation item is tapped. Then the fragment's
 * adapter rows, filter dialog, line chart, edit dialog and statistics dialog are checked. Times
 * are whole-day steps back from StepUtils.startOfDay of now. Static AppSettings fields are read
 * and set directly, and tests that change the default time zone restore it in finally.
 */
package app.statistics;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import app.stats.Day;
import app.stats.StepUtils;

import com.galberio.stepcounter.AppState;
import com.galberio.stepcounter.Database;
import com.galberio.stepcounter.R;
import com.galberio.stepcounter.ui.MainActivity;
import com.google.android.gms.internal.measurement.AppSettings;
import com.google.android.gms.internal.measurement.N1_2;
import com.google.android.gms.internal.measurement.LogEventOperation;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {

    /**
     * Milliseconds in a day; the day arithmetic below assumes every day is exactly this long.
     */
    private static final long DAY = 86400000L;
    private final long today = StepUtils.startOfDay(System.currentTimeMillis());
    private MainActivity activity;

    @Before
    public void setUp() {
        AppState.reset();
    }

    /**
     * Both dayId and time are set explicitly; time is the key getById looks rows up by.
     */
    private static void store(int id, long time, int count) {
        Day day = new Day();
        day.dayId = id;
        day.time = time;
        day.count = count;
        Database.getInstance(RuntimeEnvironment.getApplication()).getDao().insert(day);
    }

    /** Starts the app and taps the History tab of the bottom navigation. */
    private HistoryFragment openHistory() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) activity.bottomNavigation).getChildAt(1).performClick();
        // Child 1 of the navigation view is the History item; idling lets the fragment switch
        // finish.
        shadowOf(getMainLooper()).idle();
        return (HistoryFragment) activity.fragments[1];
    }

    private static HistoryViewHolder row(HistoryFragment fragment, int position) {
        // Only positions that are laid out have a view holder; others give null.
        return (HistoryViewHolder) fragment.binding.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private Dialog tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search in child order for the first CheckableImageButton that has a click
     * listener; in the edit dialog's field, that button is the icon that saves.
     */
    private static CheckableImageButton endIcon(View view) {
        if (view instanceof CheckableImageButton && view.hasOnClickListeners()) return (CheckableImageButton) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CheckableImageButton found = endIcon(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void historyListsStoredDaysFiltersAndEditsAPastDay() {
        store(1, today - 2 * DAY, 8000);
        store(2, today - DAY, 4000);
        store(3, today, 1000);
        N1_2.u(RuntimeEnvironment.getApplication(), true);
        HistoryFragment fragment = openHistory();

        // Newest first: today's 1000 is at position 0 and yesterday's 4000 at position 1.
        assertEquals(3, fragment.adapter.getItemCount());
        assertEquals("1000", row(fragment, 0).countView.getText().toString());
        assertEquals("4000", row(fragment, 1).countView.getText().toString());
        // The bar scales against the largest count shown: 4000 / 8000 = 0.5.
        assertEquals(0.5f, row(fragment, 1).bar.getScale(), 0.001f);

        Dialog filter = tap(R.id.show_filter_dialog);
        // Count order puts 8000 on top and stores sort as 1.
        filter.findViewById(R.id.chip_order_count).performClick();
        assertEquals("8000", row(fragment, 0).countView.getText().toString());
        assertTrue(((CheckBox) filter.findViewById(R.id.chip_order_count)).isChecked());
        assertEquals(1, activity.getSharedPreferences("shared_preferences", 0).getInt("sort", 0));
        // The first toggle draws one point per day, three here; the second toggle clears them.
        filter.findViewById(R.id.line).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(3, fragment.binding.line.visiblePoints.size());
        filter.findViewById(R.id.line).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(fragment.binding.line.visiblePoints.isEmpty());

        row(fragment, 1).itemView.performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        TextInputEditText input = edit.findViewById(R.id.edit_field);
        assertEquals("4000", input.getText().toString());
        // With an empty field, the save icon leaves the dialog open and saves nothing.
        input.setText("");
        endIcon(edit.findViewById(R.id.edit_field_layout)).performClick();
        assertTrue(edit.isShowing());
        input.setText("5000");
        endIcon(edit.findViewById(R.id.edit_field_layout)).performClick();
        assertFalse(edit.isShowing());
        // Looked up by the day's start time, not by dayId, so yesterday's row comes back with the
        // new count.
        assertEquals(5000, (int) Database.getInstance(activity).getDao().getById(today - DAY).count);
        assertEquals("5000", row(fragment, 1).countView.getText().toString());
        // Saving again with the text unchanged only shows the no_changes toast.
        row(fragment, 1).itemView.performClick();
        endIcon(ShadowDialog.getLatestDialog().findViewById(R.id.edit_field_layout)).performClick();
        assertEquals(activity.getString(R.string.no_changes), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void entriesAreTrimmedToTheNewestAndSameDatesAreFlagged() {
        TimeZone zone = TimeZone.getDefault();
        // UTC is set so the offsets shown in the date texts are fixed; `today` was computed
        // earlier in the original zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // Subtracting today % DAY moves the local start of day back to a UTC midnight.
            // Example: at UTC+2, local midnight is 22:00 UTC, today % DAY is 22 h, and the result
            // is 00:00 UTC.
            long date = today - 10 * DAY - today % DAY;
            store(1, date + 23 * 3600000L, 3000); // midnight at UTC+1 of the next day, same UTC date
            store(2, date, 5000);
            store(3, date - DAY, 9000);
            store(4, date - 2 * DAY, 7000);
            HistoryFragment fragment = openHistory();

            // A range of 3 keeps the three newest entries, ids 2, 1 and 3, and drops id 4.
            AppSettings.range = 3;
            List<Day> days = fragment.loadEntries();
            assertEquals(3, days.size());
            // Same date: the higher id comes first and both are flagged.
            assertEquals(List.of(2, 1, 3), days.stream().map(day -> day.dayId).collect(Collectors.toList()));
            assertTrue(days.get(0).synced && days.get(1).synced);
            assertFalse(days.get(2).synced);
            fragment.refreshUi();
            // Row 0 (id 2, at midnight) ends with +0; row 1 (id 1, at 23:00 UTC) ends with +1.
            assertTrue(row(fragment, 0).dateView.getText().toString().endsWith(" UTC +0"));
            assertTrue(row(fragment, 1).dateView.getText().toString().endsWith(" UTC +1"));

            // Sort 1 orders by count, so 9000 comes first.
            AppSettings.sort = 1;
            assertEquals(9000, (int) fragment.loadEntries().get(0).count);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void statisticsListStreaksOfSevenOrMoreLatestFirst() {
        // Oldest to newest, up to yesterday: 8 days at or over the goal (10000), 1 under, 6 over, 1 under, 7 over.
        String days = "+++++++*-++++++-++++++=";
        // Entry i is stored (length - i) days back, so the last symbol is yesterday. The symbols
        // map + 12000, * 15000, - 100, = 10000, giving 8 + 6 + 7 = 21 days at or over the goal.
        for (int i = 0; i < days.length(); i++) {
            store(i + 1, today - (days.length() - i) * DAY, new int[]{12000, 15000, 100, 10000}["+*-=".indexOf(days.charAt(i))]);
        }
        N1_2.u(RuntimeEnvironment.getApplication(), true);
        openHistory();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        analytics.setAnalyticsCollectionEnabled(true);
        // Earlier events are cleared so only those from the statistics dialog are compared.
        analytics.measurementCore.events.clear();

        Dialog stats = tap(R.id.show_settings_dialog);
        assertEquals(View.GONE, stats.findViewById(R.id.upgrade_text).getVisibility());
        assertEquals("21 x", text(stats, R.id.days_over_goal_text));
        assertEquals("15000", text(stats, R.id.best_count_text));
        String streaks = text(stats, R.id.streaks_text);
        // Streaks of 8 and 7 are listed, newest first, so 7 comes before 8; the 6-day run is too
        // short to appear.
        assertTrue(streaks, streaks.indexOf("7 \u00d7") > 0 && streaks.indexOf("7 \u00d7") < streaks.indexOf("8 \u00d7"));
        assertFalse(streaks, streaks.contains("6 \u00d7"));
        stats.dismiss();
        shadowOf(getMainLooper()).idle();
        List<String> logged = new ArrayList<>();
        for (LogEventOperation event : analytics.measurementCore.events) logged.add(event.name + ":" + event.params.getString("screen_name"));
        // Dismissing the dialog logs a screen view and a view duration, both named
        // StatisticsDialog, in that order.
        assertEquals(List.of("screen_view:StatisticsDialog", "fragment_view_duration:StatisticsDialog"), logged);
    }

    @Test
    public void lockedPathsWithoutTheFullVersion() {
        store(1, today - DAY, 4000);
        store(2, today, 1000);
        HistoryFragment fragment = openHistory();
        // Compared as a literal string because no resource id is used here.
        String upgrade = "Please upgrade to the full version";

        Dialog stats = tap(R.id.show_settings_dialog);
        assertEquals(View.VISIBLE, stats.findViewById(R.id.upgrade_text).getVisibility());
        // Locked, the average stays empty and the upgrade text shows.
        assertEquals("", text(stats, R.id.average_text));
        stats.dismiss();

        Dialog filter = tap(R.id.show_filter_dialog);
        filter.findViewById(R.id.chip_no_filter).performClick();
        assertEquals(upgrade, ShadowToast.getTextOfLatestToast());
        // The refused tap leaves range at 30 and the chip unchecked.
        assertEquals(30, AppSettings.range);
        assertFalse(((CheckBox) filter.findViewById(R.id.chip_no_filter)).isChecked());
        // Cleared so the next assertion cannot pass on the toast already showing.
        ShadowToast.reset();
        filter.findViewById(R.id.line).performClick();
        assertEquals(upgrade, ShadowToast.getTextOfLatestToast());
        assertFalse(AppSettings.showLine);
        filter.dismiss();

        // Row 0 is today: tapping it only shows action_not_allowed. Yesterday's row opens the edit
        // dialog with the field disabled and save_progress shown.
        row(fragment, 0).itemView.performClick();
        assertEquals(activity.getString(R.string.action_not_allowed), ShadowToast.getTextOfLatestToast());
        row(fragment, 1).itemView.performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertFalse(edit.findViewById(R.id.edit_field).isEnabled());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.save_progress).getVisibility());
    }
}
