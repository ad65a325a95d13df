/*
 * Stores the chips and descriptions of the onboarding notification page as final fields, set once
 * by the subclass constructor.
 */
package databinding.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

/**
 * Binding of the onboarding notification page: the notification permission, then the analytics
 * (usage statistics) toggle.
 */
public abstract class NotificationBinding extends ViewDataBinding {
    public final Chip analyticsChip;
    public final Chip notificationPermissionChip;
    public final TextView secondDescription;
    public final TextView firstDescription;

    /**
     * The parameters put the second description before the first; callers passing views by
     * position must follow this order, not the names' numbering.
     */
    public NotificationBinding(View _root, Chip analyticsChip, Chip notificationPermissionChip, TextView secondDescription, TextView firstDescription) {
        super(null, _root, 0);
        this.analyticsChip = analyticsChip;
        this.notificationPermissionChip = notificationPermissionChip;
        this.secondDescription = secondDescription;
        this.firstDescription = firstDescription;
    }
}
