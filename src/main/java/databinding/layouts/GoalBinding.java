/*
 * Keeps the goal, height and weight input layouts of the onboarding goal page as final fields for
 * subclasses to fill.
 */
package databinding.layouts;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of the onboarding goal page. heightInput holds the height.
 */
public abstract class GoalBinding extends ViewDataBinding {
    public final TextInputLayout goalInput;
    public final TextInputLayout heightInput;
    public final TextInputLayout weightInput;

    public GoalBinding(View _root, TextInputLayout goalInput, TextInputLayout heightInput, TextInputLayout weightInput) {
        // No binding component and zero observed local fields.
        super(null, _root, 0);
        this.goalInput = goalInput;
        this.heightInput = heightInput;
        this.weightInput = weightInput;
    }
}
