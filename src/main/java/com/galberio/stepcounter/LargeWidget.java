package com.galberio.stepcounter;

import widget.RemoteViewsStyler;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import app.stats.FontFamilies;
import app.stats.StepUtils;

import com.google.android.gms.internal.measurement.AppSettings;
import com.google.android.gms.internal.measurement.WidgetUpdater;
import com.galberio.stepcounter.ui.MainActivity;

public class LargeWidget extends AppWidgetProvider {
    /**
     * Builds the full widget view from AppSettings's static fields, calling AppSettings.load first whenever AppSettings.loaded
     * is false. If assumeRunning is false and CounterService is not running, the text and the tap
     * action are replaced at the end.
     */
    public static RemoteViews buildRemoteViews(Context context, boolean assumeRunning) {
        Context targetContext = CustomApplication.localize(context);
        if (!AppSettings.loaded) {
            AppSettings.load(targetContext);
        }
        RemoteViews remoteViews = new RemoteViews(
                targetContext.getPackageName(),
                AppSettings.widgetMode == 0 ? 2131427396 : 2131427471
        );
        if (AppSettings.widgetMode == 2) {
            remoteViews.setViewVisibility(2131231033, View.GONE);
        } else {
            remoteViews.setViewVisibility(2131231033, View.VISIBLE);
        }
        String statusText = StepUtils.buildStatusText(targetContext, CounterService.dailySteps);
        // Plain text is set only when AppSettings.fontBold is false and AppSettings.fontFamily equals the first font family.
        // Otherwise spans add bold when AppSettings.fontBold is true, and add a typeface when AppSettings.fontFamily is non-null
        // and not that first family.
        if (!AppSettings.fontBold && FontFamilies.fontFamilies[0].equals(AppSettings.fontFamily)) {
            remoteViews.setTextViewText(2131231340, statusText);
        } else {
            SpannableString spannableString = new SpannableString(statusText);
            if (AppSettings.fontBold) {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
            }
            if (AppSettings.fontFamily != null && !AppSettings.fontFamily.equals(FontFamilies.fontFamilies[0])) {
                spannableString.setSpan(new TypefaceSpan(AppSettings.fontFamily), 0, spannableString.length(), 0);
            }
            remoteViews.setTextViewText(2131231340, spannableString);
        }
        if (!AppSettings.progressInWidget || !AppSettings.hasGoal()) {
            remoteViews.setViewVisibility(2131230727, View.GONE);
        } else {
            // Percent of AppSettings.goal reached; for example, 2345 steps of 5000 gives 46. A zero AppSettings.goal
            // shows a full bar instead of dividing by zero, and values over 100 are passed on
            // unchanged.
            remoteViews.setProgressBar(
                    2131230727,
                    100,
                    AppSettings.goal != 0 ? (int) (((float) CounterService.dailySteps / AppSettings.goal) * 100.0f) : 100,
                    false
            );
            remoteViews.setViewVisibility(2131230727, View.VISIBLE);
        }
        // Only on API 31 and above, where RemoteViews accepts ColorStateList values.
        if (Build.VERSION.SDK_INT >= 31) {
            ColorStateList colorStateList = ColorStateList.valueOf(AppSettings.fontColor);
            RemoteViewsStyler.applyTint(remoteViews, colorStateList);
            RemoteViewsStyler.applySecondaryTint(remoteViews, colorStateList);
        }
        if (AppSettings.iconInWidget) {
            remoteViews.setInt(2131231034, "setColorFilter", AppSettings.fontColor);
            if (Build.VERSION.SDK_INT >= 31) {
                // 1.5 times the text size; for example, a size of 14 gives 21.
                RemoteViewsStyler.applySize(remoteViews, 1.5f * AppSettings.fontSize);
                RemoteViewsStyler.applySecondarySize(remoteViews, 1.5f * AppSettings.fontSize);
            }
            remoteViews.setViewVisibility(2131231034, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(2131231034, View.GONE);
        }
        // The text is hidden only when AppSettings.iconInWidget is true and every one of stepsInWidget, goalInWidget, distanceInWidget, minutesInWidget, caloriesInWidget and cookiesInWidget is
        // false.
        remoteViews.setViewVisibility(
                2131231340,
                (!AppSettings.iconInWidget || AppSettings.stepsInWidget || AppSettings.goalInWidget || AppSettings.distanceInWidget || AppSettings.minutesInWidget || AppSettings.caloriesInWidget || AppSettings.cookiesInWidget)
                        ? View.VISIBLE
                        : View.GONE
        );
        remoteViews.setInt(2131231033, "setColorFilter", AppSettings.backgroundColor);
        // Alpha channel of the background color
        remoteViews.setInt(2131231033, "setAlpha", (AppSettings.backgroundColor >> 24) & 255);
        remoteViews.setTextColor(2131231340, AppSettings.fontColor);
        remoteViews.setTextViewTextSize(2131231340, TypedValue.COMPLEX_UNIT_SP, AppSettings.fontSize);
        // A tap opens MainActivity unless the block below swaps in a service start. FLAG_IMMUTABLE
        // is required for PendingIntents on API 31 and above.
        remoteViews.setOnClickPendingIntent(
                2131231051,
                PendingIntent.getActivity(
                        targetContext,
                        0,
                        new Intent(targetContext, MainActivity.class),
                        PendingIntent.FLAG_IMMUTABLE
                )
        );
        if (!assumeRunning && !CounterService.running) {
            // On API 34 and above, the start prompt is shown only when AppSettings.checkPermission returns 0 for
            // ACTIVITY_RECOGNITION. Otherwise the third message is shown instead.
            if (Build.VERSION.SDK_INT < 34 || AppSettings.checkPermission(targetContext, "android.permission.ACTIVITY_RECOGNITION") == 0) {
                if (!AppSettings.stepCounterActivated) {
                    remoteViews.setTextViewText(2131231340, targetContext.getString(2131820607));
                } else {
                    remoteViews.setTextViewText(2131231340, targetContext.getString(2131820917));
                    Intent intent = new Intent(targetContext, CounterService.class);
                    intent.setAction("ACTION_STARTED_FROM_WIDGET");
                    // The tap then starts CounterService as a foreground service with
                    // ACTION_STARTED_FROM_WIDGET, instead of opening the app.
                    remoteViews.setOnClickPendingIntent(2131231051, PendingIntent.getForegroundService(targetContext, 0, intent, PendingIntent.FLAG_IMMUTABLE));
                }
            } else {
                remoteViews.setTextViewText(2131231340, targetContext.getString(2131820878));
            }
        }
        return remoteViews;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent.getAction() != null && intent.getAction().equals("ACTION_WIDGET_CLICKED")) {
            WidgetUpdater.updateAll(context);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Every instance gets an identical view, since buildRemoteViews takes no widget id.
        for (int appWidgetId : appWidgetIds) {
            appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context, false));
        }
    }
}
