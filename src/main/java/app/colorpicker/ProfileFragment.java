package app.colorpicker;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.stats.AnalyticsTracker;
import app.stats.StepUtils;
import app.ui.textinput.IndexedListener;
import com.google.android.gms.internal.measurement.AppSettings;
import com.google.android.gms.internal.measurement.N1_2;
import com.galberio.stepcounter.R;
import databinding.layouts.SettingsLayoutBinding;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Profile settings screen. Fields are filled from AppSettings when the view is built and written back in
 * onPause(). The saved* fields hold the values captured in onResume(), so onPause() writes
 * preferences only when something changed.
 */
public class ProfileFragment extends Fragment {
    public int savedActivityThreshold;
    public float savedWeight;
    public float savedStride;
    public float savedHeight;
    public int savedCalories;
    public int savedGoal;
    public int savedUpdateFrequency;
    public SettingsLayoutBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The binding must exist before the watchers, texts and listeners below are attached, and
        // onViewCreated() later walks binding.mRoot to find every EditText.
        binding = SettingsLayoutBinding.inflate(inflater, container, false);

        // Watch each field for edits
        binding.goalInput.getEditText().addTextChangedListener(new FieldValidationWatcher(this,0));
        binding.weightInput.getEditText().addTextChangedListener(new FieldValidationWatcher(this,1));
        binding.caloriesInput.getEditText().addTextChangedListener(new FieldValidationWatcher(this,2));
        binding.bodyHeightInput.getEditText().addTextChangedListener(new FieldValidationWatcher(this,3));
        binding.strideLengthInput.getEditText().addTextChangedListener(new FieldValidationWatcher(this,4));
        binding.strideLengthInput.getEditText().addTextChangedListener(new FieldValidationWatcher(this,5));

        // A zero value shows as an empty field rather than "0". onPause() reads an empty field back
        // as 0, so a zero survives the round trip.
        binding.goalInput.getEditText().setText( AppSettings.goal==0? "" : String.valueOf(AppSettings.goal));

        binding.bodyHeightInput.setHint(getString(R.string.height));
        // Suffixes follow AppSettings.unit: 0 shows cm and kg, any other value shows in and lbs.
        binding.bodyHeightInput.setSuffixText(AppSettings.unit ==0? "cm" : "in");
        binding.strideLengthInput.setHint(R.string.stride);
        binding.strideLengthInput.setSuffixText(AppSettings.unit ==0? "cm" : "in");
        binding.bodyHeightInput.getEditText().setText( AppSettings.height ==0? "": String.valueOf(AppSettings.height));
        binding.strideLengthInput.getEditText().setText( AppSettings.stride ==0? "": String.valueOf(AppSettings.stride));
        binding.weightInput.setHint(getString(R.string.weight));
        binding.weightInput.setSuffixText(AppSettings.unit ==0? "kg" : "lbs");
        binding.weightInput.getEditText().setText( AppSettings.weight ==0? "": String.valueOf(AppSettings.weight));
        binding.caloriesInput.getEditText().setText( AppSettings.cookieKcal ==0? "": String.valueOf(AppSettings.cookieKcal));

        // The section's visibility and the button's label both follow AppSettings.showAdvancedConfig.
        binding.sensorSection.setVisibility(AppSettings.showAdvancedConfig ? View.VISIBLE : View.GONE);

        binding.sensorButton.setText(getString(AppSettings.showAdvancedConfig?  R.string.disable_sensor_text : R.string.enable_sensor_text));
        binding.sensorButton.setOnClickListener(new ActionClickListener(this,0));

        binding.activityThresholdInput.getEditText().addTextChangedListener(new FieldValidationWatcher(this,6));
        binding.activityThresholdInput.getEditText().setText( AppSettings.activityThreshold ==0? "" : String.valueOf(AppSettings.activityThreshold));
        binding.updateFrequencyInput.getEditText().addTextChangedListener(new FieldValidationWatcher(this,7));
        binding.updateFrequencyInput.getEditText().setText( AppSettings.updateFrequency ==0? "" : String.valueOf(AppSettings.updateFrequency));
        binding.aboutButton.setOnClickListener(new ActionClickListener(this,1));

        // When N1_2.o() is false, these two fields are dimmed and made non-focusable so they
        // cannot be typed in. A tap goes to ActionClickListener 2 or 3 instead. Their stored
        // values are still shown above and still saved in onPause().
        if (!N1_2.o()) {
            binding.activityThresholdInput.setStartIconDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.guide));
            binding.activityThresholdInput.setAlpha(0.5f);
            binding.activityThresholdInput.getEditText().setClickable(true);
            binding.activityThresholdInput.getEditText().setFocusable(false);
            binding.activityThresholdInput.getEditText().setOnClickListener(new ActionClickListener(this,2));

            binding.updateFrequencyInput.setStartIconDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.guide));
            binding.updateFrequencyInput.setAlpha(0.5f);
            binding.updateFrequencyInput.getEditText().setClickable(true);
            binding.updateFrequencyInput.getEditText().setFocusable(false);
            binding.updateFrequencyInput.getEditText().setOnClickListener(new ActionClickListener(this,3));
        }

        return binding.mRoot;
    }

    /**
     * Writes every field back to AppSettings. Empty text and a lone "." both become 0. Any other text
     * goes to Integer.parseInt or Float.parseFloat, depending on the field; the goal drops a
     * fraction.
     */
    @Override
    public void onPause() {
        //save to shared preferences
        String valueAsString = binding.goalInput.getEditText().getText().toString();
        AppSettings.goal = (valueAsString.isEmpty()||valueAsString.equals("."))? 0 : (int) Float.parseFloat(valueAsString);

        valueAsString = binding.strideLengthInput.getEditText().getText().toString();
        AppSettings.stride = (valueAsString.isEmpty()||valueAsString.equals(".")) ? 0 : Float.parseFloat(valueAsString);

        valueAsString = binding.bodyHeightInput.getEditText().getText().toString();
        AppSettings.height = (valueAsString.isEmpty()||valueAsString.equals("."))? 0 : Float.parseFloat(valueAsString);
        valueAsString = binding.weightInput.getEditText().getText().toString();
        AppSettings.weight = (valueAsString.isEmpty()||valueAsString.equals("."))? 0 : Float.parseFloat(valueAsString);
        valueAsString = binding.caloriesInput.getEditText().getText().toString();
        AppSettings.cookieKcal = (valueAsString.isEmpty()||valueAsString.equals("."))? 0 : Integer.parseInt(valueAsString);
        valueAsString = binding.activityThresholdInput.getEditText().getText().toString();
        AppSettings.activityThreshold = (valueAsString.isEmpty()||valueAsString.equals("."))? 0 : Integer.parseInt(valueAsString);

        valueAsString = binding.updateFrequencyInput.getEditText().getText().toString();
        AppSettings.updateFrequency = (valueAsString.isEmpty()||valueAsString.equals("."))? 0 : Integer.parseInt(valueAsString);
        // Preferences are written only when at least one value differs from the snapshot taken in
        // onResume(). Floats are compared exactly, so "170" and "170.0" count as equal.
        if(savedGoal != AppSettings.goal ||
                savedStride != AppSettings.stride ||
                savedHeight != AppSettings.height ||
                savedWeight != AppSettings.weight ||
                savedCalories != AppSettings.cookieKcal ||
                savedActivityThreshold != AppSettings.activityThreshold ||
                savedUpdateFrequency!=AppSettings.updateFrequency
        ) {
            // The goal is stored with putFloat although AppSettings.goal comes from Integer.parseInt, so
            // readers of "goal" must use getFloat.
            requireActivity().getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit()
                    .putFloat("goal",AppSettings.goal).commit();
            N1_2.saveStride(requireActivity(), AppSettings.stride);
            N1_2.saveHeight(requireActivity(),AppSettings.height);
            N1_2.saveWeight(requireActivity(), AppSettings.weight);
            requireActivity().getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit()
                    .putInt("cookie_kcal",AppSettings.cookieKcal).commit();
            requireActivity().getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit()
                    .putInt("activity_threshold_key", AppSettings.activityThreshold).commit();
            requireActivity().getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit()
                    .putInt("update_frequency_key", AppSettings.updateFrequency).commit();
            // Called once, after all the writes above, so it sees the complete new set of values.
            StepUtils.onSettingsChanged(requireActivity());
        }
        if (mView != null) {
            mView.clearFocus();
        }
        AnalyticsTracker.logFragmentViewDuration(this.requireActivity(), getClass().getSimpleName());
        mCalled = true;
    }

    /**
     * Takes the snapshot that onPause() compares against when the screen is left.
     */
    @Override
    public void onResume() {
        mCalled = true;
        savedGoal=AppSettings.goal;
        savedStride=AppSettings.stride;
        savedHeight=AppSettings.height;
        savedWeight=AppSettings.weight;
        savedCalories=AppSettings.cookieKcal;
        savedActivityThreshold=AppSettings.activityThreshold;
        savedUpdateFrequency=AppSettings.updateFrequency;
        AnalyticsTracker.logScreenView(this.requireActivity(), getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Shared focus listener and input filter for all fields
        IndexedListener listener = new IndexedListener(2,this);
        // One filter instance is shared by all fields. setFilters replaces any filters the layout
        // set, such as a maxLength.
        InputFilter filter = new DecimalDotFilter();
        // Use the findEditTexts method to get all EditText components
        ArrayList<EditText> editTexts = findEditTexts(binding.mRoot);
        // Add the same listener and filter to each EditText component
        for (EditText editText : editTexts) {
            editText.setFilters(new InputFilter[]{filter});
            editText.setOnFocusChangeListener(listener);
        }
    }

    /**
     * Re-reads bodyHeightInput, which holds the height, into AppSettings.height and updates the error and helper text
     * of strideLengthInput, which holds the stride. The hint is height × 0.414; a height of 180 gives
     * about 74.52, followed by " cm)" or " in)" per AppSettings.unit.
     */
    public static void updateStrideSize(ProfileFragment fragment) {
        String heightText = fragment.binding.bodyHeightInput.getEditText().getText().toString();
        String strideText = fragment.binding.strideLengthInput.getEditText().getText().toString();
        AppSettings.height = (heightText.isEmpty()||heightText.equals("."))? 0 : Float.parseFloat(heightText);
        // The error appears only when both fields are empty. The helper text is cleared first so
        // only the error shows.
        if(heightText.isEmpty() && strideText.isEmpty()) {
            fragment.binding.strideLengthInput.setHelperText(null);
            fragment.binding.strideLengthInput.setError(fragment.getString(R.string.calculate_stride_text));
        } else {
            fragment.binding.strideLengthInput.setError(null);
            String unitSuffix = AppSettings.unit == 0?" cm)":" in)";
            String strideHint = String.valueOf(AppSettings.height * 0.414f) + unitSuffix; //stride length to add as hint
            if(strideText.isEmpty()) {
                fragment.binding.strideLengthInput.setHelperText(fragment.getString(R.string.stride_fit_empty_height)+strideHint);
            } else if (!heightText.isEmpty()) {
                fragment.binding.strideLengthInput.setHelperText(fragment.getString(R.string.stride_fit_found_height) + strideHint);
            } else {
                // Height empty but stride filled: no hint is shown.
                fragment.binding.strideLengthInput.setHelperText(null);
            }
        }
    }

    /**
     * Depth-first search that returns EditTexts in layout order. A view with no EditText anywhere
     * below it gives an empty list.
     */
    public static ArrayList<EditText> findEditTexts(View view) {
        ArrayList<EditText> editTexts = new ArrayList<>();
        if (view instanceof EditText) {
            editTexts.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                editTexts.addAll(findEditTexts(viewGroup.getChildAt(i)));
            }
        }
        return editTexts;
    }
}
