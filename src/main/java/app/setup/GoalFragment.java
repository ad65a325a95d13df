/*
 * Fills three text fields from AppSettings when the view appears and writes the parsed values back
 * in onPause, then saves them and hides the keyboard. A zero in AppSettings means unset and shows
 * as an empty field.
 */
package app.setup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.measurement.AppSettings;
import com.google.android.gms.internal.measurement.N1_2;

import databinding.layouts.GoalBinding;
import app.stats.StepUtils;

/**
 * Onboarding page for step goal, height and weight. The values live in static fields and are saved
 * in onPause().
 */
public class GoalFragment extends Fragment {

    public GoalBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup root) {
        // The inflated view is not attached here; the fragment manager adds the returned root to
        // the container.
        this.binding = (GoalBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, 2131427392, root, false, null);

        return binding.mRoot;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // AppSettings.unit 0 selects metric suffixes; any other value shows inches and pounds.
        String lengthUnit = AppSettings.unit == 0 ? "cm" : "in";
        String weightUnit = AppSettings.unit == 0 ? "kg" : "lbs";

        this.binding.heightInput.setSuffixText(lengthUnit);
        this.binding.weightInput.setSuffixText(weightUnit);

        this.binding.goalInput.getEditText().setText(AppSettings.goal != 0 ? String.valueOf(AppSettings.goal) : "");
        this.binding.heightInput.getEditText().setText(AppSettings.height != 0 ? String.valueOf(AppSettings.height) : "");
        this.binding.weightInput.getEditText().setText(AppSettings.weight != 0 ? String.valueOf(AppSettings.weight) : "");
    }

    @Override
    public final void onPause() {
        String goalText = this.binding.goalInput.getEditText().getText().toString();
        // An empty field or a lone "." becomes 0. A decimal goal, such as "1.5", drops its
        // fraction.
        AppSettings.goal = !goalText.isEmpty() && !goalText.equals(".") ? (int) Float.parseFloat(goalText) : 0;

        String heightText = this.binding.heightInput.getEditText().getText().toString();
        // Height and weight keep fractions, so "172.5" stores 172.5; text that Float.parseFloat
        // cannot read, such as "1.2.3", throws NumberFormatException.
        AppSettings.height = !heightText.isEmpty() && !heightText.equals(".") ? Float.parseFloat(heightText) : 0;

        String weightText = this.binding.weightInput.getEditText().getText().toString();
        AppSettings.weight = !weightText.isEmpty() && !weightText.equals(".") ? Float.parseFloat(weightText) : 0;

        // The whole-number goal is stored as a float with commit, which writes synchronously
        // before the next saves run.
        this.requireActivity().getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit().putFloat("goal", AppSettings.goal).commit();
        N1_2.saveHeight(this.requireActivity(), AppSettings.height);
        N1_2.saveWeight(this.requireActivity(), AppSettings.weight);
        // Runs only after all three values are assigned and stored.
        StepUtils.onSettingsChanged(this.requireActivity());

        ((InputMethodManager) this.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.binding.mRoot.getWindowToken(), 0);

        // The keyboard is hidden through the root view's window token before the fragment finishes
        // pausing.
        super.onPause();
    }
}
