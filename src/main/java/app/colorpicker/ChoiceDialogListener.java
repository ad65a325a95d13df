/*
 * Turns a tap on a list dialog item into a saved setting, and mode decides what the picked item
 * means. Mode 0 treats it as a language code: the code is stored and committed, then the settings
 * activity is recreated. Any other mode parses it as a font size and refreshes the widget preview.
 * In both cases the preference is committed before StepUtils.onSettingsChanged runs.
 */
package app.colorpicker;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.stats.StepUtils;
import com.google.android.gms.internal.measurement.AppSettings;
import com.google.android.gms.internal.measurement.N1_2;
import com.galberio.stepcounter.CustomApplication;
import com.galberio.stepcounter.R;
import com.galberio.stepcounter.ui.WidgetFragment;

public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
    /**
     * These are the stored values, not the labels shown in the dialog. The index "which" points
     * into this array, so it must line up item for item with the dialog's list.
     */
    public final String[] items;
    public final Fragment fragment;
    public final int mode;

    public ChoiceDialogListener(Fragment fragment, String[] items, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Mode 0 needs fragment to be a SettingsFragment, and every other mode needs a
        // WidgetFragment; otherwise the cast throws ClassCastException.
        switch(mode) {
            case 0:
            {
                SettingsFragment settingsFragment = (SettingsFragment) this.fragment;
                N1_2.language = items[which];
                settingsFragment.requireActivity().getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit()
                        .putString("language_key", N1_2.language).commit();
                CustomApplication.localizedContext = null;
                settingsFragment.requireActivity().recreate();
                StepUtils.onSettingsChanged(settingsFragment.requireActivity());
                // Shows the language_code string followed by the picked code in upper case, so
                // "es" appears as "ES".
                Toast.makeText(settingsFragment.requireActivity(), settingsFragment.getString(R.string.language_code) +
                        items[which].toUpperCase(), Toast.LENGTH_SHORT).show();
                break;
            }
            default:
            {
                WidgetFragment widgetFragment = (WidgetFragment) fragment;
                // When the fragment is detached, nothing is saved and the dialog is not dismissed.
                if (widgetFragment.isAdded()) {
                    // Integer.parseInt throws NumberFormatException if the item is not
                    // whole-number text.
                    AppSettings.fontSize = Integer.parseInt(items[which]);
                    widgetFragment.requireActivity().getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit().putInt("font_size_key",AppSettings.fontSize).commit();
                    widgetFragment.refreshPreview();
                    StepUtils.onSettingsChanged(widgetFragment.getActivity());
                    dialogInterface.dismiss();
                }
            }
        }
    }
}
