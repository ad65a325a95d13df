/*
 * Records calls on a RemoteViews that run later against the real views in the widget host.
 */
package widget;

import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.widget.RemoteViews;

/**
 * The widget's API 31 RemoteViews calls: the progress bar's tints and the icon's size.
 */
public class RemoteViewsStyler {
    public static void applyTint(RemoteViews views, ColorStateList tint) {
        // Both tint helpers call a named setter on the same view; this one sets the progress tint,
        // applySecondaryTint the background tint.
        views.setColorStateList(2131230727, "setProgressTintList", tint);
    }

    public static void applySecondaryTint(RemoteViews views, ColorStateList tint) {
        views.setColorStateList(2131230727, "setProgressBackgroundTintList", tint);
    }

    public static void applySize(RemoteViews views, float size) {
        // applySize sets this view's width and applySecondarySize its height, both in sp.
        views.setViewLayoutWidth(2131231034, size, TypedValue.COMPLEX_UNIT_SP);
    }

    public static void applySecondarySize(RemoteViews views, float size) {
        views.setViewLayoutHeight(2131231034, size, TypedValue.COMPLEX_UNIT_SP);
    }
}
