/*
 * Pushes fresh content to every placed LargeWidget by building one RemoteViews and applying it to
 * all of their ids.
 */
package com.google.android.gms.internal.measurement;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.galberio.stepcounter.LargeWidget;

public class WidgetUpdater {
    /** Rebuilds every LargeWidget on the home screen. */
    public static void updateAll(Context ctx) {
        AppWidgetManager manager = AppWidgetManager.getInstance(ctx);
        // A null manager, or no placed widgets, returns before any views are built.
        if (manager == null) {
            return;
        }
        int[] ids = manager.getAppWidgetIds(new ComponentName(ctx, LargeWidget.class));
        if (ids.length > 0) {
            manager.updateAppWidget(ids, LargeWidget.buildRemoteViews(ctx, false));
        }
    }
}
