/*
 * Keeps the app's settings in static fields shared by the whole process and offers checks derived
 * from them. load copies every key from the private preferences file and uses a default when a key
 * is missing. The fields then stay as read until load runs again, because the N1_2 savers write
 * the file without touching them. Before load runs, the checks see the Java defaults: 0, false and
 * null.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

import app.stats.FontFamilies;

/**
 * The app's settings, mirrored from the "shared_preferences" file into static fields by load(Context).
 * Each field's key is noted beside it; loaded only says that load has run.
 */
public class AppSettings {
    public static boolean showAdvancedConfig;     // show_advanced_config_key
    public static int activityThreshold;       // activity_threshold_key: steps in a minute for an active minute
    public static int updateFrequency;       // update_frequency_key: smallest step increase that is saved
    public static boolean textInWidget;   // text_in_widget_key
    public static boolean iconInWidget;     // icon_in_widget_key
    public static boolean stepsInWidget;     // steps_activated_key
    public static boolean verticalWidget;     // vertical_key
    public static boolean progressInWidget;     // progress_in_widget_key
    public static boolean loaded;     // settings loaded
    public static float stride;     // stride: custom stride length, 0 derives it from the height
    public static float height;       // height
    public static float weight;       // weight
    public static int unit;         // unit: 0 metric, 1 imperial
    public static boolean stepCounterActivated;   // step_counter_activated
    public static boolean goalInWidget;     // goal_activated
    public static boolean distanceInWidget;     // distance_activated
    public static boolean caloriesInWidget;     // calories_activated
    public static boolean cookiesInWidget;     // cookies_activated
    public static boolean minutesInWidget;     // minutes_key
    public static int goal;         // goal (stored as a float)
    public static int range;         // range: history days, Integer.MAX_VALUE for all
    public static int sort;         // sort: 0 by date, 1 by count
    public static int cookieKcal;         // cookie_kcal
    public static int widgetMode;         // widget_mode: 0 tiny, 1 small, 2 large
    public static int fontColor;         // tiny_widget_color
    public static int backgroundColor;         // background_color_key
    public static int fontSize;         // font_size_key
    public static boolean fontBold;     // font_bold_key
    public static String fontFamily;      // font_key
    public static boolean emojis;     // emojis_key
    public static boolean showLine;     // line_key
    public static boolean showBars;     // bar_key
    public static boolean animations;     // animations_key

    /** Same as ContextCompat.checkSelfPermission: 0 granted, -1 denied. */
    public static int checkPermission(Context ctx, String permission) {
        // Checks against this process's own pid and uid, so it reports what the app itself holds.
        return ctx.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** Stride length: the custom one, or 0.414 of the height. */
    public static float strideLength() {
        // With no custom stride and a height of 180 this gives 180 × 0.414 = 74.52; with both at 0
        // it gives 0.
        return stride != 0 ? stride : height * 0.414f;
    }

    /** A goal is set. */
    public static boolean hasGoal() {
        return goal > 0;
    }

    /** The widget shows the goal. */
    public static boolean showsGoal() {
        // Needs both the switch and a goal above 0, so a saved goal of 0 hides the goal even when
        // the switch is on.
        return goalInWidget && hasGoal();
    }

    /** The widget shows the distance. */
    public static boolean showsDistance() {
        // False when no stride is set and the height is 0, since the length then works out to 0.
        return distanceInWidget && strideLength() != 0;
    }

    /** Calories can be computed. */
    public static boolean canComputeCalories() {
        return height != 0 && weight != 0;
    }

    /** Cookies can be computed. */
    public static boolean canComputeCookies() {
        // Builds on canComputeCalories, so a missing height or weight hides cookies even when
        // cookie_kcal is set.
        return canComputeCalories() && cookieKcal != 0;
    }

    public static void load(Context ctx) {
        // getInt, getFloat and getBoolean throw ClassCastException when a key holds another type,
        // so each key must be read with the type it was written with.
        SharedPreferences prefs = ctx.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE);
        showAdvancedConfig = prefs.getBoolean("show_advanced_config_key", false);
        activityThreshold = prefs.getInt("activity_threshold_key", 10);
        updateFrequency = prefs.getInt("update_frequency_key", 10);
        textInWidget = prefs.getBoolean("text_in_widget_key", true);
        iconInWidget = prefs.getBoolean("icon_in_widget_key", false);
        stepsInWidget = prefs.getBoolean("steps_activated_key", true);
        verticalWidget = prefs.getBoolean("vertical_key", false);
        progressInWidget = prefs.getBoolean("progress_in_widget_key", false);
        stride = prefs.getFloat("stride", 0);
        height = prefs.getFloat("height", 0);
        weight = prefs.getFloat("weight", 0);
        unit = prefs.getInt("unit", 0);
        stepCounterActivated = prefs.getBoolean("step_counter_activated", true);
        goalInWidget = prefs.getBoolean("goal_activated", false);
        distanceInWidget = prefs.getBoolean("distance_activated", false);
        caloriesInWidget = prefs.getBoolean("calories_activated", false);
        cookiesInWidget = prefs.getBoolean("cookies_activated", false);
        minutesInWidget = prefs.getBoolean("minutes_key", false);
        // Stored as a float, so it is read as one and truncated: 10000.0 becomes 10000 and 7500.9
        // would become 7500.
        goal = (int) prefs.getFloat("goal", 10000);
        range = prefs.getInt("range", 30);
        sort = prefs.getInt("sort", 0);
        cookieKcal = prefs.getInt("cookie_kcal", 50);
        widgetMode = prefs.getInt("widget_mode", 1);
        // The default colours come from resources through ctx, so the fallback depends on that
        // context's resources and theme.
        fontColor = prefs.getInt("tiny_widget_color", ctx.getColor(2131034169));
        backgroundColor = prefs.getInt("background_color_key", ctx.getColor(2131034149));
        fontSize = prefs.getInt("font_size_key", 14);
        fontBold = prefs.getBoolean("font_bold_key", false);
        fontFamily = prefs.getString("font_key", FontFamilies.defaultFontFamily);
        emojis = prefs.getBoolean("emojis_key", false);
        showLine = prefs.getBoolean("line_key", false);
        showBars = prefs.getBoolean("bar_key", true);
        animations = prefs.getBoolean("animations_key", true);
        // Sets the package-private flag in N1_2 directly; N1_2.u writes the same key and the same
        // flag.
        N1_2.fullVersion = prefs.getBoolean("full_version", false);
        // Set last, so it becomes true only after every field above has been read.
        loaded = true;
    }
}
