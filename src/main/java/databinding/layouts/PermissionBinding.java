/*
 * Stores the two permission chips and their descriptions of the onboarding permission page, each
 * set once and never reassigned.
 */
package databinding.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

/**
 * Binding of the onboarding permission page: activity recognition, then battery optimisation.
 */
public abstract class PermissionBinding extends ViewDataBinding {
    public final Chip activityChip;
    public final Chip batteryChip;
    public final TextView firstDescription;
    public final TextView secondDescription;

    public PermissionBinding(View _root, Chip activityChip, Chip batteryChip, TextView firstDescription, TextView secondDescription) {
        // Passes no binding component and zero observed local fields.
        super(null, _root, 0);
        this.activityChip = activityChip;
        this.batteryChip = batteryChip;
        this.firstDescription = firstDescription;
        this.secondDescription = secondDescription;
    }
}
