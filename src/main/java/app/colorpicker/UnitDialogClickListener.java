/*
 * Applies a choice from the unit dialog. Mode 0 selects metric, and any other mode selects
 * imperial. When the unit actually changes, it converts the stored weight, height and stride into
 * the new system. It then persists the unit and the three values, shows a toast, notifies
 * StepUtils and restarts the main activity. Picking the unit already in use only closes the
 * dialog.
 */
package app.colorpicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.stats.StepUtils;
import com.google.android.gms.internal.measurement.AppSettings;
import com.google.android.gms.internal.measurement.N1_2;
import com.galberio.stepcounter.R;
import androidx.appcompat.app.AppCompatActivity;
import dialogs.DialogCallback;

public final class UnitDialogClickListener implements View.OnClickListener {
    /**
     * This is the unit dialog that holds the chip, and it is dismissed after every tap.
     */
    public final Dialog dialog;
    public final DialogCallback callback;
    public final Activity activity;
    /**
     * This must match the chip it is attached to: 0 for metric, 1 for imperial.
     */
    public final int mode;

    public UnitDialogClickListener(AppCompatActivity activity, final DialogCallback callback, final Dialog dialog, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch(mode) {
            case 0:
            {
                // If metric is already selected, nothing is converted or saved. Example: 154.32
                // lbs becomes about 70.00 kg, and 70 in becomes 177.8 cm, each then passed through
                // StepUtils.roundToTwoDecimals.
                if( AppSettings.unit !=0) {
                    AppSettings.unit = 0;
                    // Specify how to calculate the new weights
                    AppSettings.weight = StepUtils.roundToTwoDecimals(AppSettings.weight / 2.20462f); // lbs to kg
                    // Specify how to calculate the new heights
                    AppSettings.height = StepUtils.roundToTwoDecimals(AppSettings.height * 2.54f); // inches to cm
                    // Specify how to calculate the new strides
                    AppSettings.stride = StepUtils.roundToTwoDecimals(AppSettings.stride * 2.54f); // inches to cm
                    // save to shared preferences
                    activity.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit().putInt("unit", AppSettings.unit).commit();
                    // The converted values are saved right after the unit, so the stored numbers
                    // match the stored unit.
                    N1_2.saveWeight(activity, AppSettings.weight);
                    N1_2.saveHeight(activity, AppSettings.height);
                    N1_2.saveStride(activity, AppSettings.stride);
                    // The toast and notification use the fragment's activity rather than the
                    // activity field, which requires callback.target to be a SettingsFragment that
                    // is still attached.
                    SettingsFragment fragment = (SettingsFragment) callback.target;
                    Toast.makeText(fragment.requireActivity(), R.string.unit_changed_message, Toast.LENGTH_LONG).show();
                    StepUtils.onSettingsChanged(fragment.requireActivity());
                    // Main activity is restarted so screens pick up the new unit.
                    StepUtils.startMainActivity(fragment.requireActivity());
                }
                // The dialog closes whether or not the unit changed.
                dialog.dismiss();
                break;
            }
            default:
            {
                // Example: 70 kg becomes 154.3234 lbs, and 180 cm becomes about 70.87 in, before
                // StepUtils.roundToTwoDecimals is applied.
                if( AppSettings.unit !=1) {
                    AppSettings.unit = 1;
                    // Specify how to calculate the new weights
                    AppSettings.weight = StepUtils.roundToTwoDecimals(AppSettings.weight * 2.20462f); // kg to lbs
                    // Specify how to calculate the new heights
                    AppSettings.height = StepUtils.roundToTwoDecimals(AppSettings.height / 2.54f); // cm to inches
                    // Specify how to calculate the new strides
                    AppSettings.stride = StepUtils.roundToTwoDecimals(AppSettings.stride / 2.54f); // cm to inches
                    // save to shared preferences
                    activity.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit().putInt("unit", AppSettings.unit).commit();
                    // As in the metric branch, the values are saved only after the unit itself is
                    // committed.
                    N1_2.saveWeight(activity, AppSettings.weight);
                    N1_2.saveHeight(activity, AppSettings.height);
                    N1_2.saveStride(activity, AppSettings.stride);
                    // Same cast as in the metric branch, so callback.target must be a
                    // SettingsFragment here too.
                    SettingsFragment fragment = (SettingsFragment) callback.target;
                    Toast.makeText(fragment.requireActivity(), R.string.unit_changed_message, Toast.LENGTH_LONG).show();
                    StepUtils.onSettingsChanged(fragment.requireActivity());
                    StepUtils.startMainActivity(fragment.requireActivity());
                }
                // Reached on every imperial tap, including when imperial was already selected.
                dialog.dismiss();
                break;
            }
        }
    }
}
