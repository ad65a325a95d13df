/*
 * Takes a color chosen in a color-picker dialog and applies it to one widget setting, which
 * colorTarget selects. Each branch writes a static AppSettings field and commits it under its own
 * key in the "shared_preferences" file. It then calls fragment.refreshPreview() and
 * StepUtils.onSettingsChanged, so the preview and the widget pick up the new value.
 */
package app.colorpicker;

import android.content.Context;

import com.google.android.gms.internal.measurement.AppSettings;
import com.google.android.gms.internal.measurement.N1_2;
import com.galberio.stepcounter.ui.WidgetFragment;

import app.stats.StepUtils;

public final class ColorPickerCallback{

    /**
     * Target 0 sets the background color. Every other value falls to the default branch and sets
     * the font color.
     */
    public final int colorTarget;
    public final WidgetFragment fragment;

    public ColorPickerCallback(WidgetFragment fragment, int colorTarget) {
        this.colorTarget = colorTarget;
        this.fragment = fragment;
    }

    public final void applyColor(int color) {
        switch (colorTarget) {
            case 0:
                AppSettings.backgroundColor = color;
                // commit() writes before returning, so the saved color is in place before the
                // widget is told about the change.
                fragment.requireActivity().getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit().putInt("background_color_key", AppSettings.backgroundColor).commit();
                // Picking a background color while AppSettings.widgetMode is 2 moves it to 1 and stores that
                // through N1_2.saveWidgetMode.
                if(AppSettings.widgetMode == 2){
                    AppSettings.widgetMode = 1;
                    fragment.updateModeChecks();
                    N1_2.saveWidgetMode((fragment.requireActivity()), AppSettings.widgetMode);
                }
                fragment.refreshPreview();
                StepUtils.onSettingsChanged(fragment.getActivity());
                break;
            default:
                // The font color is applied only while fragment.isAdded() holds; otherwise the pick is
                // dropped without saving.
                if(fragment.isAdded()) {
                    AppSettings.fontColor = color;
                    fragment.requireActivity().getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit().putInt("tiny_widget_color", AppSettings.fontColor).commit();
                    fragment.refreshPreview();
                    StepUtils.onSettingsChanged(fragment.getActivity());
                }
                break;
        }
    }
}
