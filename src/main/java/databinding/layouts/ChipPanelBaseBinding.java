/*
 * Holds the views of the widget settings screen as final fields for subclasses that find them in
 * the inflated layout. Nothing here binds data: the constructor stores each view once, and the
 * fields are never reassigned, so screen code reads them directly to attach listeners or change
 * state. Mode chips and option chips differ only by name; all are plain Chip references.
 */
package databinding.layouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

/**
 * Binding of the widget settings screen (fragment_widget): the preview frame, the reset and warning
 * texts, the three mode chips and the option chips.
 */
public abstract class ChipPanelBaseBinding extends ViewDataBinding {
    public final FrameLayout previewFrame;
    public final TextView resetButton;
    public final Chip backgroundOption;
    public final Chip boldOption;
    public final Chip caloriesOption;
    public final Chip cookiesOption;
    public final Chip distanceOption;
    public final Chip emojisOption;
    public final Chip fontFamilyOption;
    public final Chip tinyModeChip;
    public final Chip goalOption;
    public final Chip verticalOption;
    public final Chip iconOption;
    public final Chip minutesOption;
    public final Chip progressOption;
    public final Chip smallModeChip;
    public final Chip stepsOption;
    public final Chip textOption;
    public final Chip fontColorOption;
    public final Chip fontSizeOption;
    public final Chip largeModeChip;
    public final TextView activityWarningText;

    public ChipPanelBaseBinding(View _root, FrameLayout previewFrame, TextView resetButton, Chip backgroundOption, Chip boldOption, Chip caloriesOption, Chip cookiesOption, Chip distanceOption, Chip emojisOption, Chip fontFamilyOption, Chip tinyModeChip, Chip goalOption, Chip verticalOption, Chip iconOption, Chip minutesOption, Chip progressOption, Chip smallModeChip, Chip stepsOption, Chip textOption, Chip fontColorOption, Chip fontSizeOption, Chip largeModeChip, TextView activityWarningText) {
        // No binding component and zero observed local fields.
        super(null, _root, 0);
        // Twenty Chip parameters share one type, so swapping two arguments still compiles but
        // wires the wrong chip to a field; subclasses must pass them in exactly this order.
        this.previewFrame = previewFrame;
        this.resetButton = resetButton;
        this.backgroundOption = backgroundOption;
        this.boldOption = boldOption;
        this.caloriesOption = caloriesOption;
        this.cookiesOption = cookiesOption;
        this.distanceOption = distanceOption;
        this.emojisOption = emojisOption;
        this.fontFamilyOption = fontFamilyOption;
        this.tinyModeChip = tinyModeChip;
        this.goalOption = goalOption;
        this.verticalOption = verticalOption;
        this.iconOption = iconOption;
        this.minutesOption = minutesOption;
        this.progressOption = progressOption;
        this.smallModeChip = smallModeChip;
        this.stepsOption = stepsOption;
        this.textOption = textOption;
        this.fontColorOption = fontColorOption;
        this.fontSizeOption = fontSizeOption;
        this.largeModeChip = largeModeChip;
        this.activityWarningText = activityWarningText;
    }
}
