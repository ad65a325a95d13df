package databinding.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

/**
 * Binding of the onboarding notification page: the notification permission, then the analytics
 * and notifications toggle.
 */
public abstract class NotificationBinding extends ViewDataBinding {
    public final Chip notificationChip;
    public final Chip permissionChip;
    public final TextView secondDescription;
    public final TextView firstDescription;

    public NotificationBinding(View _root, Chip notificationChip, Chip permissionChip, TextView secondDescription, TextView firstDescription) {
        super(null, _root, 0);
        this.notificationChip = notificationChip;
        this.permissionChip = permissionChip;
        this.secondDescription = secondDescription;
        this.firstDescription = firstDescription;
    }
}
