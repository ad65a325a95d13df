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
        String error2;
        String error3;
        switch (this.field) {
            case 0:
                ProfileFragment nameFragment = this.fragment;
                if (editable.toString().isEmpty()) {
                    error3 = nameFragment.getString(2131820628);
                } else {
                    error3 = null;
                }
                nameFragment.binding.goalInput.setError(error3);
                return;

            case 1:
                ProfileFragment emailFragment = this.fragment;
                if (editable.toString().isEmpty()) {
                    error2 = emailFragment.getString(2131820627);
                } else {
                    error2 = null;
                }
                emailFragment.binding.weightInput.setError(error2);
                return;

            case 2:
                ProfileFragment phoneFragment = this.fragment;
                if (editable.toString().isEmpty()) {
                    error = phoneFragment.getString(2131820667);
                } else {
                    error = null;
                }
                phoneFragment.binding.caloriesInput.setError(error);
                return;

            case 3:
                ProfileFragment strideFragment = this.fragment;
                if (editable.toString().isEmpty()) {
                    error = strideFragment.getString(2131820627);
                } else {
                    error = null;
                }
                strideFragment.binding.strideInput.setError(error);
                ProfileFragment.updateStrideSize(strideFragment);
                return;

            case 4:
                ProfileFragment heightfrag = this.fragment;
                if (editable.toString().isEmpty()) {
                    error3 = heightfrag.getString(2131820629);
                } else {
                    error3 = null;
                }
                heightfrag.binding.heightInput.setError(error3);
                return;

            case 5:
                ProfileFragment hintFragment = this.fragment;
                ProfileFragment.updateStrideSize(hintFragment);
                return;

            case 6:
                ProfileFragment maxFragment = this.fragment;
                if (editable.toString().isEmpty()) {
                    error3 = maxFragment.getString(2131820626);
                    StringBuilder sb = new StringBuilder();
                    sb.append(error3);
                    sb.append(10);
                    sb.append(".");
                    error3 = sb.toString();
                } else {
                    error3 = null;
                }
                maxFragment.binding.activityThresholdInput.setError(error3);
                if (editable.length() != 0) {
                    double parseInt = Double.parseDouble(editable.toString());
                    if (parseInt < 1) {
                        editable.clear();
                        return;
                    } else if (parseInt > 1000) {
                        editable.replace(0, editable.length(), "1000");
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }

            default:
                ProfileFragment limitFragment = this.fragment;
                if (editable.toString().isEmpty()) {
                    error3 = limitFragment.getString(2131820852);
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(error3);
                    sb2.append(10);
                    sb2.append(").");
                    error3 = sb2.toString();
                } else {
                    error3 = null;
                }
                limitFragment.binding.updateFrequencyInput.setError(error3);
                if (editable.length() != 0) {
                    double parseInt = Double.parseDouble(editable.toString());
                    if (parseInt < 1) {
                        editable.clear();
                        return;
                    } else if (parseInt > 1000) {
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
