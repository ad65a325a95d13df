/*
 * Handles clicks for the profile screen, and the action number given to the constructor chooses
 * the behavior. Action 0 toggles the advanced settings section, 1 opens an about dialog, and any
 * other number shows the same short toast. The listener reads and writes the fragment's binding
 * views and the shared AppSettings flag, so it must only fire while the fragment's view exists.
 */
package app.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.galberio.stepcounter.R;
import com.google.android.gms.internal.measurement.AppSettings;

import prefs.PreferencesHelper;
import androidx.core.text.HtmlCompat;
import android.transition.ChangeBounds;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.transition.TransitionSet;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;

    public final ProfileFragment fragment;

    public ActionClickListener(ProfileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The bounds-and-fade transition starts on the container's parent before any
                // visibility change, so the section slides and fades instead of jumping.
                TransitionSet transitionSet = new TransitionSet();
                transitionSet.addTransition(new ChangeBounds());
                transitionSet.addTransition(new Fade());
                TransitionManager.beginDelayedTransition((ViewGroup) fragment.binding.advancedContainer.getParent(), transitionSet);
                AppSettings.showAdvancedConfig = !AppSettings.showAdvancedConfig;
                // The toggled flag is saved right away so the section's state survives restarts;
                // the in-memory flag is flipped first so views and storage agree.
                PreferencesHelper.putBoolean(fragment.requireActivity(), "shared_preferences", Context.MODE_PRIVATE, "show_advanced_config_key", AppSettings.showAdvancedConfig);
                fragment.binding.sensorSection.setVisibility(AppSettings.showAdvancedConfig ? View.VISIBLE : View.GONE);
                // The button label follows the new state, with one string for each state.
                fragment.binding.sensorButton.setText(fragment.getString(AppSettings.showAdvancedConfig ? 2131820718 : 2131820905));
                return;
            case 1:
                View aboutView = LayoutInflater.from(fragment.requireContext()).inflate(2131427364, null);
                ((TextView) aboutView.findViewById(R.id.aboutText))
                        .setText(HtmlCompat.fromHtml(fragment.getString(2131820663), 0));
                Window window = new AlertDialog.Builder(fragment.requireContext())
                        .setView(aboutView)
                        .setPositiveButton("", null)
                        .show()
                        .getWindow();
                // getWindow can return null, so the background is only set when the dialog has a
                // window.
                if (window != null) {
                    window.setBackgroundDrawableResource(2131165356);
                    return;
                }
                return;
            case 2:
                Toast.makeText(this.fragment.getContext(), 2131820884, Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(this.fragment.getContext(), 2131820884, Toast.LENGTH_SHORT).show();
        }
    }
}
