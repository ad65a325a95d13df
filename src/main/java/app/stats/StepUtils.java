/*
 * Static helpers for a step counter: navigation, settings propagation, time truncation, calorie
 * estimates and the status text shown in a widget. buildStatusText reads the static AppSettings
 * flags and CounterService counters and joins up to six segments (steps, goal, distance, active
 * time, calories, cookies) with one separator, calling calculateCalories and formatDuration for
 * two of them. onSettingsChanged restarts tracking only while the service is running and then
 * refreshes every widget.
 */
package app.stats;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.measurement.AppSettings;
import com.google.android.gms.internal.measurement.WidgetUpdater;
import com.galberio.stepcounter.CounterService;
import com.galberio.stepcounter.CustomApplication;
import com.galberio.stepcounter.R;
import com.galberio.stepcounter.ui.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

public abstract class StepUtils {

    /**
     * "#.##" prints at most two decimals and drops trailing zeros: 1.5 prints "1.5" and 2.0 prints
     * "2".
     */
    public final static DecimalFormat decimalFormat2 = new DecimalFormat("#.##");
    /**
     * Prints a whole number using DecimalFormat's default HALF_EVEN rounding, so 380.5 prints
     * "380" and 381.5 prints "382".
     */
    public final static DecimalFormat wholeNumberFormat = new DecimalFormat("#");

    public static void startMainActivity(final AppCompatActivity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK starts MainActivity as the root of a fresh task,
        // clearing the activities already in it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // Called right after startActivity so the fade replaces the default transition.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void onSettingsChanged(final AppCompatActivity activity) {
        // Tracking is restarted only if it is already running, so a settings change never starts a
        // stopped service.
        if (CounterService.running) {
            CounterService.startTracking(activity, "ACTION_SETTINGS_CHANGED");
        }
        // Widgets are refreshed whether or not the service runs.
        WidgetUpdater.updateAll(activity);
    }

    /**
     * Local midnight of the given instant in the default time zone: any time during a day maps to
     * 00:00:00.000 of that same day.
     */
    public static long startOfDay(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * new BigDecimal(float) takes the float's exact binary value, so rounding applies to that
     * value: 1.005f is stored slightly below 1.005 and rounds to 1.0.
     */
    public static float roundToTwoDecimals(float number) {
        return new BigDecimal(number)
                .setScale(2, RoundingMode.HALF_UP)
                .floatValue();
    }

    /**
     * unitSystem 0 takes height and weight as given; any other value converts from inches and
     * pounds first, so both paths feed the same factor.
     */
    public static float calculateCalories(int unitSystem, float userHeight, float userWeight, int steps) {
        float caloriesPerStep;
        if (unitSystem == 0) {
            // Example: 175 height × 70 weight × 3.105e-6 ≈ 0.038 per step, so 10000 steps ≈ 380
            // kcal.
            caloriesPerStep = userHeight * userWeight * 3.105e-6f;
        } else {
            // weight in pounds to kg, height in inches to cm
            caloriesPerStep = userWeight * 0.45359236f * (userHeight * 2.54f) * 3.105e-6f;
        }
        // The result is not rounded here; 0 steps gives 0.
        return caloriesPerStep * steps;
    }

    public static String buildStatusText(Context context, int count) {
        // Strings below are looked up through the localized context.
        context = CustomApplication.localize(context);
        // A vertical widget stacks segments on separate lines; otherwise they are joined by two
        // spaces.
        String separator = (AppSettings.verticalWidget ? "\n" : "  ");
        StringBuilder sb = new StringBuilder();
        if (AppSettings.stepsInWidget) { // include count?
            if (AppSettings.emojis) {
                sb.append("\uD83E\uDD7E\u00A0"); // shoe
            }
            sb.append(count);

            if (AppSettings.textInWidget) { // include label?
                sb.append(context.getString(R.string.steps_str));
            }
        }

        boolean includeGoalTarget = AppSettings.showsGoal();
        if (includeGoalTarget) {
            if (AppSettings.stepsInWidget) { // add separator if needed
                sb.append(separator);
            }

            // Uses CounterService.dailySteps, not the count argument; the goal counts as reached
            // only when steps exceed it, so equal values still show 0 remaining.
            boolean goalReached = CounterService.dailySteps > AppSettings.goal;

            if (AppSettings.emojis) {
                sb.append("\uD83C\uDFAF\u00A0"); // direct hit
            }

            // Remaining steps appear only before the goal is reached; after it, a check mark
            // stands in when no text label follows.
            if (!goalReached) {
                sb.append(AppSettings.goal - CounterService.dailySteps).append("\u00A0");
            } else if (!AppSettings.textInWidget) {
                sb.append("\u2713\u00A0");
            }

            if (AppSettings.textInWidget) { // include label?
                sb.append(context.getString(goalReached ? R.string.goal_reached : R.string.to_goal));
            }
        }

        boolean includeDistance = AppSettings.showsDistance();
        if (includeDistance) {
            // Each later segment adds a separator only if an earlier segment was written, so no
            // separator precedes the first segment.
            if (AppSettings.stepsInWidget || AppSettings.showsGoal()) { // add separator if needed
                sb.append(separator);
            }

            if (AppSettings.emojis) {
                sb.append("\uD83D\uDCCF\u00A0"); // measuring ruler
            }
            float distance;
            final int unit = AppSettings.unit;
            final float strideLength = AppSettings.strideLength();
            // strideLength is divided by 100000 (centimetres per kilometre) or 63360 (inches per
            // mile): 10000 steps at 70 gives 7 km.
            if (unit == 0) {
                distance = count * strideLength / 100000f; // in kilometers
            } else {
                distance = count * strideLength / 63360f; // in miles
            }
            sb.append(decimalFormat2.format(distance));

            if (AppSettings.textInWidget) { // include label?
                sb.append(AppSettings.unit == 0 ? "\u00A0km" : "\u00A0miles");
            }
        }

        if (AppSettings.minutesInWidget) {
            if (AppSettings.stepsInWidget || AppSettings.showsGoal() || AppSettings.showsDistance()) { // add separator if needed
                sb.append(separator);
            }
            if (AppSettings.emojis) {
                sb.append("\u231B\u00A0"); // hourglass done
            }
            sb.append(formatDuration(CounterService.activeMinutes, context, AppSettings.textInWidget));
        }

        // Calories are shown only when the settings allow computing them.
        if (AppSettings.caloriesInWidget && AppSettings.canComputeCalories()) {
            if (AppSettings.stepsInWidget || AppSettings.showsGoal() || AppSettings.showsDistance() || AppSettings.minutesInWidget) { // add separator if needed
                sb.append(separator);
            }
            if (AppSettings.emojis) {
                sb.append("\uD83D\uDD25\u00A0"); // fire
            }
            sb.append(wholeNumberFormat.format(calculateCalories(AppSettings.unit, AppSettings.height, AppSettings.weight, count)));

            if (AppSettings.textInWidget) { // include label?
                sb.append("\u00A0kcal");
            }
        }

        if (AppSettings.cookiesInWidget && AppSettings.canComputeCookies()) {
            if (AppSettings.stepsInWidget || AppSettings.showsGoal() || AppSettings.showsDistance() || AppSettings.minutesInWidget || AppSettings.caloriesInWidget && AppSettings.canComputeCalories()) {
                sb.append(separator);
            }
            if (AppSettings.emojis) {
                sb.append("\uD83C\uDF6A\u00A0"); // cookie
            }
            final int cookieValue = AppSettings.cookieKcal;
            // A cookieKcal of 0 gives 0 cookies instead of dividing by zero; the cast truncates
            // calories before integer division, so 380.9 kcal at 100 per cookie gives 3.
            int cookies = cookieValue != 0 ? (int) calculateCalories(AppSettings.unit, AppSettings.height, AppSettings.weight, count) / cookieValue : 0;
            sb.append(String.valueOf(cookies));

            if (AppSettings.textInWidget) { // include label?
                sb.append("\u00A0").append(CustomApplication.localize(context).getString(R.string.cookies_str));
            }
        }
        return sb.toString();
    }

    /**
     * Splits minutes into whole hours and the rest. With localize set, 135 gives "2", the hours
     * abbreviation, a space, "15" and the minutes abbreviation, with no zero padding.
     */
    public static String formatDuration(int minutes, Context context, boolean localize) {
        final int hours = minutes / 60;
        final int remainder = minutes % 60;
        if (localize) {
            StringBuilder sb = new StringBuilder();
            sb.append(hours);
            sb.append(context.getString(R.string.hours_abbreviation));
            sb.append(" ");
            sb.append(remainder);
            sb.append(context.getString(R.string.minutes_abbreviation));
            return sb.toString();
        } else {
            // Example: 135 minutes gives "2:15", 61 gives "1:01".
            return hours + ":" + (remainder < 10 ? "0" : "") + remainder;
        }
    }

    /**
     * Rebuilds the time from its fields in the same zone with every field below the unit set to
     * zero, so 14:37:52 truncated to HOURS gives 14:00:00. Only MINUTES, HOURS and DAYS are
     * handled; any other unit returns null.
     */
    public static ZonedDateTime truncateTo(ZonedDateTime time, ChronoUnit unit) {
        final int year = time.getYear();
        final int month = time.getMonthValue();
        final int day = time.getDayOfMonth();
        final int hour = time.getHour();
        final int minute = time.getMinute();
        final ZoneId zone = time.getZone();

        if (unit == ChronoUnit.MINUTES) {
            return ZonedDateTime.of(year, month, day, hour, minute, 0, 0, zone);
        } else if (unit == ChronoUnit.HOURS) {
            return ZonedDateTime.of(year, month, day, hour, 0, 0, 0, zone);
        } else if (unit == ChronoUnit.DAYS) {
            return ZonedDateTime.of(year, month, day, 0, 0, 0, 0, zone);
        } else {
            return null;
        }
    }
}
