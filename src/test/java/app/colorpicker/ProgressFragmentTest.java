/*
 * Drives the Progress tab, the one shown at launch, and checks the daily ring, percentage,
 * distance, calories, cookies, streak, goal badge, warnings, promo and confetti against stored
 * settings and day rows. Settings go into "shared_preferences" and day rows into the app Database
 * before launch; CounterService.dailySteps supplies today's live count. Tests that change data
 * after launch call refreshUi(), and after changing preferences also AppSettings.load(app),
 * because the fragment does not re-read them by itself. Animations are advanced by idling the main
 * looper for set durations.
 */
package app.colorpicker;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;

import app.stats.Day;
import app.stats.StepUtils;

import com.galberio.stepcounter.AppState;
import com.galberio.stepcounter.CounterService;
import com.galberio.stepcounter.Database;
import com.galberio.stepcounter.R;
import com.galberio.stepcounter.ui.MainActivity;
import com.google.android.gms.internal.measurement.AppSettings;
import com.google.android.gms.internal.measurement.N1_2;

import java.time.Duration;
import java.util.List;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProgressFragmentTest {

    /**
     * One day in milliseconds, used to step back from today's start of day.
     */
    private static final long DAY = 86400000L;
    private Application app;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        AppState.reset();
        app = RuntimeEnvironment.getApplication();
        // Not a first start (no onboarding) and no counter service started by the activity.
        settings().putInt("last_app_version_code", 1).putBoolean("step_counter_activated", false).commit();
    }

    private SharedPreferences.Editor settings() {
        return app.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit();
    }

    /**
     * dayId falls by one per day back (today is 100) and time is the start of that day, so each
     * call stores one whole-day row.
     */
    private static void store(int daysAgo, int count) {
        Day day = new Day();
        day.dayId = 100 - daysAgo;
        day.time = StepUtils.startOfDay(System.currentTimeMillis()) - daysAgo * DAY;
        day.count = count;
        Database.getInstance(RuntimeEnvironment.getApplication()).getDao().insert(day);
    }

    private ProgressFragment launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // fragments[0] is the tab MainActivity shows first, so no navigation tap is needed.
        return (ProgressFragment) controller.get().fragments[0];
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private List<?> confetti() {
        // Each confetti burst adds one entry to the view's systems list, so its size counts
        // celebrations.
        return ((KonfettiView) controller.get().findViewById(R.id.view_konfetti)).systems;
    }

    @Test
    public void showsTodayAgainstTheGoalWithStreakBadgeAndPromo() {
        settings().putFloat("goal", 5000).putFloat("height", 180).putFloat("weight", 80).commit();
        store(3, 4000);
        store(2, 6000);
        store(1, 5000);
        store(0, 7000);
        CounterService.dailySteps = 7000;
        ProgressFragment tab = launch();

        // 7000 of 5000 steps gives 140% (7000 / 5000 × 100), while the ring angle stops at a full
        // 360.
        assertEquals(7000, tab.progressRing.displayValue);
        assertEquals(360, tab.progressRing.nowAngle);
        assertEquals("7000", text(tab.binding.stepsText));
        assertEquals("140%", text(tab.binding.percentText));
        assertEquals("Goal reached!", text(tab.binding.remainingText));
        // Matches 7000 steps of a 0.414 × 180 cm stride: 74.52 cm × 7000 is 5.216 km, printed with
        // two decimals and a no-break space.
        assertEquals("5.22\u00a0km", text(tab.binding.distanceText));
        assertEquals("313\u00a0kcal", text(tab.binding.caloriesText));
        assertEquals("6\u00a0cookies", text(tab.binding.cookiesText));
        // Day 3 (4000) misses the 5000 goal; days 2, 1 and today (6000, 5000, 7000) meet it, and
        // an exact 5000 counts as met, giving 3.
        assertEquals("3 days in a row", text(tab.binding.streakText));

        // Robolectric plays a repeating animator only once, so the pulse is looked at right after a resume.
        controller.pause();
        // Pausing stops the pulse and hides the badge; resuming must bring both back.
        assertFalse(tab.pulseAnimator.isRunning());
        assertEquals(View.GONE, tab.binding.goalReachedBadge.getVisibility());
        controller.resume();
        assertTrue(tab.pulseAnimator.isRunning());
        assertEquals(View.VISIBLE, tab.binding.goalReachedBadge.getVisibility());

        // The permission is not granted in this test, so the warning row shows and opens the
        // onboarding dialog.
        assertEquals(View.VISIBLE, tab.binding.permissionWarning.getVisibility());
        tab.binding.permissionWarning.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.onboarding_title));

        tab.binding.promoButton.performClick();
        // Idling lets the purchase dialog created by the promo tap attach before it is looked up.
        shadowOf(getMainLooper()).idle();
        Dialog purchase = ShadowDialog.getLatestDialog();
        assertEquals("Unlock full version €2.99", text(purchase.findViewById(R.id.fullVersionChip)));
    }

    @Test
    public void streakCountsMetDaysInARowAndTodayBelowTheGoalDoesNotBreakIt() {
        settings().putFloat("goal", 1000).commit();
        ProgressFragment tab = launch();
        // No stored days gives a streak of zero.
        assertEquals("0 days in a row", text(tab.binding.streakText));

        store(4, 1000);
        store(3, 1200);
        store(2, 999);
        store(1, 1500);
        store(0, 500);
        tab.refreshUi();
        // Day 1 (1500) counts; day 2 (999) ends the run before days 3 and 4; today's 500 is below
        // the goal but neither counts nor breaks, so 1.
        assertEquals("1 days in a row", text(tab.binding.streakText));

        // Today's row is stored again with 1000 steps, which meets the goal and lengthens the run
        // to 2.
        store(0, 1000);
        tab.refreshUi();
        assertEquals("2 days in a row", text(tab.binding.streakText));
    }

    @Test
    public void zeroGoalAndMissingSettingsHideTheirRows() {
        // Zero goal, threshold and cookie kcal, with no height, switch each dependent row off.
        settings().putFloat("goal", 0).putInt("activity_threshold_key", 0).putInt("cookie_kcal", 0)
                .putFloat("weight", 80).commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        // Permission granted, battery optimization ignored and N1_2.u(app, true) applied, which
        // together hide the warning and the promo button.
        N1_2.u(app, true);
        CounterService.dailySteps = 300;
        ProgressFragment tab = launch();

        // With a zero goal the percent text still reads 100% and the ring is full, even though the
        // row itself is hidden.
        assertEquals("100%", text(tab.binding.percentText));
        assertEquals(360, tab.progressRing.nowAngle);
        for (View row : new View[] {tab.binding.percentText, tab.binding.remainingText, tab.binding.streakText,
                tab.binding.distanceText, tab.binding.durationText, tab.binding.caloriesText, tab.binding.cookiesText,
                tab.binding.goalReachedBadge, tab.binding.permissionWarning, tab.binding.promoButton}) {
            assertEquals(View.GONE, row.getVisibility());
        }

        // A height makes distance and calories computable; cookies still need their kcal; miles in imperial.
        settings().putFloat("height", 70).putInt("unit", 1).commit();
        // refreshUi() alone does not pick up the new preferences; AppSettings.load must run first.
        AppSettings.load(app);
        tab.refreshUi();
        assertEquals(View.VISIBLE, tab.binding.distanceText.getVisibility());
        // In imperial units 70 × 0.414 gives a 28.98 stride; 300 steps make 8694, about 0.137
        // miles, printed as 0.14.
        assertEquals("0.14\u00a0miles", text(tab.binding.distanceText));
        assertEquals(View.VISIBLE, tab.binding.caloriesText.getVisibility());
        assertEquals(View.GONE, tab.binding.cookiesText.getVisibility());
    }

    @Test
    public void ringAnimationEndsInConfettiOncePerDayAndTapsReplayIt() {
        settings().putFloat("goal", 1000).commit();
        store(0, 1500);
        CounterService.dailySteps = 1500;
        ProgressFragment tab = launch();
        float today = StepUtils.startOfDay(System.currentTimeMillis());
        // The day of the last celebration is stored as a float start-of-day, so the comparison
        // uses the same float value.
        assertEquals(today, app.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).getFloat("confetti", 0), 0);
        assertEquals(1, confetti().size());

        // Refreshing on the same day and letting the animation run out must not celebrate again.
        tab.refreshUi();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, confetti().size());

        tab.progressRing.performClick();
        assertTrue(tab.progressRing.animator.isRunning());
        // A tap on the ring restarts its animation from 0; after two seconds it reaches 1500 and
        // fires one more burst.
        assertEquals(0, tab.progressRing.displayValue);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1500, tab.progressRing.displayValue);
        assertEquals(2, confetti().size());

        tab.binding.ringContainer.performClick();
        tab.binding.streakText.performClick();
        // Taps on the ring container and on the streak text each add a burst at once, without
        // waiting for an animation.
        assertEquals(4, confetti().size());

        // Animations off: the ring is drawn at once and nothing celebrates.
        AppSettings.animations = false;
        tab.progressRing.performClick();
        tab.binding.ringContainer.performClick();
        assertFalse(tab.progressRing.animator.isRunning());
        assertEquals(360, tab.progressRing.nowAngle);
        assertEquals(4, confetti().size());
    }
}
