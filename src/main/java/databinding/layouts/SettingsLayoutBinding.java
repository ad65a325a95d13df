/*
 * Keeps the profile screen's buttons, card, section and input layouts as final fields, and offers
 * inflate, which creates the layout and its concrete binding in one step. The constructor sets
 * every field once; the concrete subclass registered for the layout supplies the views, and screen
 * code reads inputs and containers through these fields.
 */
package databinding.layouts;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of the profile screen (fragment_config). advancedContainer is the card that holds
 * sensorSection and the advanced inputs. The fragment shows the stride in strideLengthInput (the
 * layout's height_input) and the height in bodyHeightInput (the layout's stride_input).
 */
public abstract class SettingsLayoutBinding extends ViewDataBinding {
    public final ImageButton aboutButton;
    public final MaterialButton sensorButton;
    public final MaterialCardView advancedContainer;
    public final LinearLayout sensorSection;
    public final TextInputLayout activityThresholdInput;
    public final TextInputLayout goalInput;
    public final TextInputLayout strideLengthInput;
    public final TextInputLayout caloriesInput;
    public final TextInputLayout bodyHeightInput;
    public final TextInputLayout updateFrequencyInput;
    public final TextInputLayout weightInput;

    public SettingsLayoutBinding(View _root, ImageButton aboutButton, MaterialButton sensorButton, MaterialCardView advancedContainer, LinearLayout sensorSection, TextInputLayout activityThresholdInput, TextInputLayout goalInput, TextInputLayout strideLengthInput, TextInputLayout caloriesInput, TextInputLayout bodyHeightInput, TextInputLayout updateFrequencyInput, TextInputLayout weightInput) {
        // No binding component and zero observed local fields.
        super(null, _root, 0);
        this.aboutButton = aboutButton;
        this.sensorButton = sensorButton;
        this.advancedContainer = advancedContainer;
        this.sensorSection = sensorSection;
        this.activityThresholdInput = activityThresholdInput;
        this.goalInput = goalInput;
        this.strideLengthInput = strideLengthInput;
        this.caloriesInput = caloriesInput;
        this.bodyHeightInput = bodyHeightInput;
        this.updateFrequencyInput = updateFrequencyInput;
        this.weightInput = weightInput;
    }

    public static SettingsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Asks DataBindingUtil for the binding of the layout whose id is given as a literal and
        // casts it to this type; with attachToParent true the new root joins parent, with false
        // parent only supplies layout parameters. A layout registered to another binding type
        // would make the cast throw ClassCastException.
        return (SettingsLayoutBinding) DataBindingUtil.inflate(inflater, 2131427385, parent, attachToParent, null);
    }
}
