/*
 * Validates one profile input field per instance, chosen by the field number given at
 * construction. After each edit it sets or clears an error on that field's input view. For body
 * height and field 5 it also calls ProfileFragment.updateStrideSize. The threshold and
 * update-frequency fields are also clamped in place to 1 through 1000.
 */
package app.colorpicker;

import android.text.Editable;
import android.text.TextWatcher;

public final class FieldValidationWatcher implements TextWatcher {
    public final int field;
    public final ProfileFragment fragment;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public FieldValidationWatcher(ProfileFragment fragment, int field) {
        this.field = field;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String error;
        switch (this.field) {
            case 0:
                // An empty field gets the error message, and any other text clears it by passing
                // null.
                if (editable.toString().isEmpty()) {
                    error = fragment.getString(2131820628);
                } else {
                    error = null;
                }
                fragment.binding.goalInput.setError(error);
                return;

            case 1:
                if (editable.toString().isEmpty()) {
                    error = fragment.getString(2131820627);
                } else {
                    error = null;
                }
                fragment.binding.weightInput.setError(error);
                return;

            case 2:
                if (editable.toString().isEmpty()) {
                    error = fragment.getString(2131820667);
                } else {
                    error = null;
                }
                fragment.binding.caloriesInput.setError(error);
                return;

            case 3:
                if (editable.toString().isEmpty()) {
                    error = fragment.getString(2131820627);
                } else {
                    error = null;
                }
                fragment.binding.bodyHeightInput.setError(error);
                // updateStrideSize runs after every height edit, even when the field is empty.
                ProfileFragment.updateStrideSize(fragment);
                return;

            case 4:
                if (editable.toString().isEmpty()) {
                    error = fragment.getString(2131820629);
                } else {
                    error = null;
                }
                fragment.binding.strideLengthInput.setError(error);
                return;

            case 5:
                // This field shows no error of its own and only reruns updateStrideSize.
                ProfileFragment.updateStrideSize(fragment);
                return;

            case 6:
                if (editable.toString().isEmpty()) {
                    error = fragment.getString(2131820626);
                    StringBuilder sb = new StringBuilder();
                    sb.append(error);
                    // append(10) adds the digits "10" as text, so the message ends with "10.".
                    sb.append(10);
                    sb.append(".");
                    error = sb.toString();
                } else {
                    error = null;
                }
                fragment.binding.activityThresholdInput.setError(error);
                // Clamping only runs on non-empty text, since parseDouble cannot read an empty
                // string.
                if (editable.length() != 0) {
                    // Editing the Editable here fires afterTextChanged again, and that second pass
                    // sees empty text or "1000" and stops. For example, "0.5" is cleared and then
                    // shows the empty-field error, while "1500" becomes "1000".
                    double value = Double.parseDouble(editable.toString());
                    if (value < 1) {
                        editable.clear();
                        return;
                    } else if (value > 1000) {
                        editable.replace(0, editable.length(), "1000");
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }

            // Every field number above 6 lands here and validates the update frequency field.
            default:
                if (editable.toString().isEmpty()) {
                    error = fragment.getString(2131820852);
                    StringBuilder sb = new StringBuilder();
                    sb.append(error);
                    sb.append(10);
                    // The message has the same shape as in the threshold case but ends in "10).".
                    sb.append(").");
                    error = sb.toString();
                } else {
                    error = null;
                }
                fragment.binding.updateFrequencyInput.setError(error);
                if (editable.length() != 0) {
                    // The same 1 to 1000 clamp applies as for the threshold field.
                    double value = Double.parseDouble(editable.toString());
                    if (value < 1) {
                        editable.clear();
                        return;
                    } else if (value > 1000) {
                        editable.replace(0, editable.length(), "1000");
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }

        }
    }
}
