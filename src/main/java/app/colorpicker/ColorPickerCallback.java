package app.colorpicker;

import android.content.Context;

import com.google.android.gms.internal.measurement.G1_2;
import com.google.android.gms.internal.measurement.N1_2;
import com.galberio.stepcounter.ui.WidgetFragment;

import app.stats.StepUtils;

/**
 * Applies a color chosen in the picker. colorTarget 0 is the background; any other value is the
 * font color.
 */
public final class ColorPickerCallback{

    public final int colorTarget;
    public final WidgetFragment fragment;

    public ColorPickerCallback(WidgetFragment fragment, int target) {
        this.colorTarget = target;
        this.fragment = fragment;
    }

    public final void applyColor(int target) {
        switch (colorTarget) {
            case 0:
                G1_2.s = target;
                fragment.requireActivity().getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit().putInt("background_color_key", G1_2.s).commit();
                // Picking a background color while G1_2.q is 2 moves it to 1 and stores that
                // through N1_2.z.
                if(G1_2.q == 2){
                    G1_2.q = 1;
                    fragment.updateModeChecks();
                    N1_2.z((fragment.requireActivity()), G1_2.q);
                }
                fragment.refreshPreview();
                StepUtils.onSettingsChanged(fragment.getActivity());
                break;
            default:
                // The font color is applied only while fragment.isAdded() holds; otherwise the pick is
                // dropped without saving.
                if(fragment.isAdded()) {
                    G1_2.r = target;
                    fragment.requireActivity().getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit().putInt("tiny_widget_color", G1_2.r).commit();
                    fragment.refreshPreview();
                    StepUtils.onSettingsChanged(fragment.getActivity());
                }
                break;
        }
    }
}
