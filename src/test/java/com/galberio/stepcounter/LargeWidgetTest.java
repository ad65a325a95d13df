/*
 * Exercises LargeWidget and StepUtils.buildStatusText in Robolectric. Widgets are created through
 * the shadow AppWidgetManager, and their RemoteViews are applied to real views so that texts,
 * visibility, progress and spans can be read. show loads the settings and then picks which
 * sections the status text includes. The tests follow a widget from tap-to-start through counting
 * and a settings change. They also cover the texts shown when counting is off, the layout chosen
 * by mode, and how the status text is built from steps, goal, distance, minutes, kcal and cookies
 * in metric and imperial units.
 */
package com.galberio.stepcounter;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.stats.Day;
import app.stats.StepUtils;

import com.galberio.stepcounter.ui.MainActivity;
import com.google.android.gms.internal.measurement.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LargeWidgetTest {

    private Application app;

    @Before
    public void setUp() {
        AppState.reset();
        app = RuntimeEnvironment.getApplication();
        // The widget tap starts the counter only when this permission is held.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
    }

    private static String text(View widget) {
        return ((TextView) widget.findViewById(R.id.widget_text)).getText().toString();
    }

    /** Settings as loaded, then the widget's sections as given. */
    private void show(boolean steps, boolean goal, boolean distance, boolean minutes, boolean kcal, boolean cookies) {
        // Settings are loaded first, so the section flags set after it are not overwritten.
        AppSettings.load(app);
        AppSettings.stepsInWidget = steps;
        AppSettings.goalInWidget = goal;
        AppSettings.distanceInWidget = distance;
        AppSettings.minutesInWidget = minutes;
        AppSettings.caloriesInWidget = kcal;
        AppSettings.cookiesInWidget = cookies;
    }

    @Test
    public void addedWidgetStartsCountingShowsTodayAndFollowsSettings() {
        Day today = new Day();
        today.offset = 1000;
        today.count = 2345;
        today.time = StepUtils.startOfDay(System.currentTimeMillis());
        Database.getInstance(app).getDao().insert(today);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Two instances of the same provider are created, and both must show the same count.
        int[] ids = widgets.createWidgets(LargeWidget.class, 2131427471, 2);

        // Not counting yet: the tap starts the counter.
        View widget = widgets.getViewFor(ids[0]);
        assertEquals(app.getString(R.string.tap_to_start), text(widget));
        // Clicking queues CounterService with ACTION_STARTED_FROM_WIDGET. Running that intent
        // restores today's 2345 steps and updates every instance.
        widget.findViewById(2131231051).performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("ACTION_STARTED_FROM_WIDGET", started.getAction());
        Robolectric.buildService(CounterService.class, started).create().startCommand(0, 1);

        // Counting: every instance shows today's count, and a tap opens the app.
        for (int id : ids) {
            assertEquals("2345\u00A0steps", text(widgets.getViewFor(id)));
        }
        widgets.getViewFor(ids[1]).findViewById(2131231051).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A setting change (as StepUtils.onSettingsChanged hands it to the running counter) shows at once.
        app.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("goal_activated", true).commit();
        // The service reloads settings on ACTION_SETTINGS_CHANGED. With the goal section on, the
        // status text adds 10000 - 2345 = 7655 to goal.
        CounterService.startTracking(app, "ACTION_SETTINGS_CHANGED");
        Robolectric.buildService(CounterService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 2);
        assertEquals("2345\u00A0steps  7655\u00A0to goal", text(widgets.getViewFor(ids[0])));

        CounterService.dailySteps = 2400;
        // A widget-click broadcast redraws every instance from the current static count: 10000 -
        // 2400 = 7600.
        new LargeWidget().onReceive(app, new Intent("ACTION_WIDGET_CLICKED"));
        assertEquals("2400\u00A0steps  7600\u00A0to goal", text(widgets.getViewFor(ids[1])));
    }

    @Test
    public void idleWidgetTellsWhySteppingIsOff() {
        app.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("step_counter_activated", false).commit();
        // false builds the views for a counter that is not running. With the counter switched off,
        // one message is shown and a tap queues nothing. With the permission denied, a different
        // message is shown.
        View widget = LargeWidget.buildRemoteViews(app, false).apply(app, null);
        assertEquals(app.getString(2131820607), text(widget));
        widget.findViewById(2131231051).performClick();
        assertNull(shadowOf(app).getNextStartedService());

        shadowOf(app).denyPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        widget = LargeWidget.buildRemoteViews(app, false).apply(app, null);
        assertEquals(app.getString(2131820878), text(widget));
    }

    @Test
    public void layoutFollowsModeProgressAndFont() {
        CounterService.dailySteps = 2345;
        AppSettings.load(app);
        AppSettings.widgetMode = 0;
        // Mode 0 selects its own layout, and mode 2 below shows one view and hides another.
        assertEquals(2131427396, LargeWidget.buildRemoteViews(app, true).getLayoutId());

        AppSettings.widgetMode = 2;
        AppSettings.progressInWidget = true;
        AppSettings.fontBold = true;
        AppSettings.fontFamily = "serif";
        AppSettings.iconInWidget = true;
        View widget = LargeWidget.buildRemoteViews(app, true).apply(app, null);
        assertEquals(View.GONE, widget.findViewById(2131231033).getVisibility());
        assertEquals(View.VISIBLE, widget.findViewById(2131231034).getVisibility());
        ProgressBar progress = widget.findViewById(2131230727);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // 2345 of the goal of 10000 is 23.45 percent, and the bar shows 23.
        assertEquals(23, progress.getProgress());
        Spanned spanned = (Spanned) ((TextView) widget.findViewById(R.id.widget_text)).getText();
        // Bold and the font family are applied as spans on the text, not on the TextView.
        assertEquals(Typeface.BOLD, spanned.getSpans(0, spanned.length(), StyleSpan.class)[0].getStyle());
        assertEquals("serif", spanned.getSpans(0, spanned.length(), TypefaceSpan.class)[0].getFamily());

        AppSettings.goal = 0;
        widget = LargeWidget.buildRemoteViews(app, true).apply(app, null);
        // With a goal of 0, the progress bar is hidden.
        assertEquals(View.GONE, widget.findViewById(2131230727).getVisibility());
    }

    @Test
    public void statusTextJoinsSectionsWithLabelsAndMetricUnits() {
        show(true, true, true, true, true, true);
        AppSettings.height = 180;
        AppSettings.weight = 70;
        CounterService.dailySteps = 2345;
        CounterService.activeMinutes = 23;
        // Sections are joined by two spaces, each number is tied to its unit by a no-break space,
        // and 23 minutes reads as 0h 23min.
        assertEquals("2345\u00A0steps  7655\u00A0to goal  1.75\u00A0km  0h 23min  92\u00A0kcal  1\u00A0cookies",
                StepUtils.buildStatusText(app, 2345));

        // The goal counts as reached only above it.
        CounterService.dailySteps = 10000;
        AppSettings.distanceInWidget = AppSettings.minutesInWidget = AppSettings.caloriesInWidget = AppSettings.cookiesInWidget = false;
        // At exactly 10000 steps, 0 remain to the goal. Only 10001 steps and above count as
        // reached.
        assertEquals("10000\u00A0steps  0\u00A0to goal", StepUtils.buildStatusText(app, 10000));
        CounterService.dailySteps = 10001;
        assertEquals("10001\u00A0steps  Goal reached", StepUtils.buildStatusText(app, 10001));
    }

    @Test
    public void statusTextVerticalWithEmojisWithoutLabelsInImperialUnits() {
        show(true, true, true, true, true, true);
        AppSettings.verticalWidget = true;
        AppSettings.emojis = true;
        AppSettings.textInWidget = false;
        AppSettings.unit = 1;
        AppSettings.height = 70;
        AppSettings.weight = 150;
        CounterService.dailySteps = 12000;
        CounterService.activeMinutes = 135;
        // In vertical mode each section goes on its own line, behind an emoji and a no-break
        // space, with no labels. The reached goal shows a check mark, and 135 minutes reads as
        // 2:15.
        assertEquals("\uD83E\uDD7E\u00A012000\n\uD83C\uDFAF\u00A0\u2713\u00A0\n\uD83D\uDCCF\u00A05.49\n"
                        + "\u231B\u00A02:15\n\uD83D\uDD25\u00A0451\n\uD83C\uDF6A\u00A09",
                StepUtils.buildStatusText(app, 12000));
        // Without labels, 61 minutes reads as 1:01.
        assertEquals("1:01", StepUtils.formatDuration(61, app, false));
    }

    @Test
    public void statusTextLeavesOutSectionsWithoutTheirNumbers() {
        // No goal, no height and no weight: goal, distance, kcal and cookies have nothing to show,
        // and the first section shown gets no separator before it.
        show(false, true, true, true, true, true);
        AppSettings.goal = 0;
        CounterService.activeMinutes = 23;
        // Only minutes remain, and because they are the first section shown, no separator comes
        // before them.
        assertEquals("0h 23min", StepUtils.buildStatusText(app, 2345));

        // Body sizes but no kcal per cookie: kcal shown, cookies left out.
        AppSettings.distanceInWidget = false;
        AppSettings.height = 180;
        AppSettings.weight = 70;
        AppSettings.cookieKcal = 0;
        // With height and weight set, kcal is shown. With cookieKcal at 0, the cookies section is
        // left out.
        assertEquals("0h 23min  92\u00A0kcal", StepUtils.buildStatusText(app, 2345));
    }
}
