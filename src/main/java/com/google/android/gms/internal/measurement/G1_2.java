package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

import app.stats.FontFamilies;

/**
 * The app's settings, mirrored from the "shared_preferences" file into static fields by x(Context).
 * Each field's key is noted beside it; I only says that x has run.
 */
public class G1_2 {
    public static boolean A;     // show_advanced_config_key
    public static int B_3;       // activity_threshold_key: steps in a minute for an active minute
    public static int C_3;       // update_frequency_key: smallest step increase that is saved
    public static boolean D_3;   // text_in_widget_key
    public static boolean E;     // icon_in_widget_key
    public static boolean F;     // steps_activated_key
    public static boolean G;     // vertical_key
    public static boolean H;     // progress_in_widget_key
    public static boolean I;     // settings loaded
    public static float c_2;     // stride: custom stride length, 0 derives it from the height
    public static float d;       // height
    public static float e;       // weight
    public static int f;         // unit: 0 metric, 1 imperial
    public static boolean g_2;   // step_counter_activated
    public static boolean h;     // goal_activated
    public static boolean i;     // distance_activated
    public static boolean j;     // calories_activated
    public static boolean k;     // cookies_activated
    public static boolean l;     // minutes_key
    public static int m;         // goal (stored as a float)
    public static int n;         // range: history days, Integer.MAX_VALUE for all
    public static int o;         // sort: 0 by date, 1 by count
    public static int p;         // cookie_kcal
    public static int q;         // widget_mode: 0 tiny, 1 small, 2 large
    public static int r;         // tiny_widget_color
    public static int s;         // background_color_key
    public static int t;         // font_size_key
    public static boolean u;     // font_bold_key
    public static String v;      // font_key
    public static boolean w;     // emojis_key
    public static boolean x;     // line_key
    public static boolean y;     // bar_key
    public static boolean z;     // animations_key

    /** Same as ContextCompat.checkSelfPermission: 0 granted, -1 denied. */
    public static int d(Context ctx, String permission) {
        return ctx.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** Stride length: the custom one, or 0.414 of the height. */
    public static float u() {
        return c_2 != 0 ? c_2 : d * 0.414f;
    }

    /** A goal is set. */
    public static boolean w() {
        return m > 0;
    }

    /** The widget shows the goal. */
    public static boolean v() {
        return h && w();
    }

    /** The widget shows the distance. */
    public static boolean m() {
        return i && u() != 0;
    }

    /** Calories can be computed. */
    public static boolean c() {
        return d != 0 && e != 0;
    }

    /** Cookies can be computed. */
    public static boolean e() {
        return c() && p != 0;
    }

    public static void x(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE);
        A = prefs.getBoolean("show_advanced_config_key", false);
        B_3 = prefs.getInt("activity_threshold_key", 10);
        C_3 = prefs.getInt("update_frequency_key", 10);
        D_3 = prefs.getBoolean("text_in_widget_key", true);
        E = prefs.getBoolean("icon_in_widget_key", false);
        F = prefs.getBoolean("steps_activated_key", true);
        G = prefs.getBoolean("vertical_key", false);
        H = prefs.getBoolean("progress_in_widget_key", false);
        c_2 = prefs.getFloat("stride", 0);
        d = prefs.getFloat("height", 0);
        e = prefs.getFloat("weight", 0);
        f = prefs.getInt("unit", 0);
        g_2 = prefs.getBoolean("step_counter_activated", true);
        h = prefs.getBoolean("goal_activated", false);
        i = prefs.getBoolean("distance_activated", false);
        j = prefs.getBoolean("calories_activated", false);
        k = prefs.getBoolean("cookies_activated", false);
        l = prefs.getBoolean("minutes_key", false);
        m = (int) prefs.getFloat("goal", 10000);
        n = prefs.getInt("range", 30);
        o = prefs.getInt("sort", 0);
        p = prefs.getInt("cookie_kcal", 50);
        q = prefs.getInt("widget_mode", 1);
        r = prefs.getInt("tiny_widget_color", ctx.getColor(2131034169));
        s = prefs.getInt("background_color_key", ctx.getColor(2131034149));
        t = prefs.getInt("font_size_key", 14);
        u = prefs.getBoolean("font_bold_key", false);
        v = prefs.getString("font_key", FontFamilies.defaultFontFamily);
        w = prefs.getBoolean("emojis_key", false);
        x = prefs.getBoolean("line_key", false);
        y = prefs.getBoolean("bar_key", true);
        z = prefs.getBoolean("animations_key", true);
        N1_2.fullVersion = prefs.getBoolean("full_version", false);
        I = true;
    }
}
