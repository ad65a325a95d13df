/*
 * Wraps the onboarding notification page around views handed to the constructor, which forwards
 * them unchanged to NotificationBinding. VIEW_INDEXES registers five ids, a title among them,
 * though the constructor takes four views. mDirtyFlags starts at 0, so hasPendingBindings is false
 * until it is set.
 */
package databinding;

import android.util.SparseIntArray;
import android.widget.TextView;
import android.view.View;

import com.galberio.stepcounter.R;
import com.google.android.material.chip.Chip;

import databinding.layouts.NotificationBinding;

/**
 * Built by the app mapper (case 14), which fills the slots from VIEW_INDEXES and sets the flags.
 */
public final class WelcomePermissions2Binding extends NotificationBinding {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_INDEXES.put(R.id.title, 1);
        VIEW_INDEXES.put(R.id.firstDescription, 2);
        VIEW_INDEXES.put(R.id.permissionChip, 3);
        VIEW_INDEXES.put(R.id.secondDescription, 4);
        VIEW_INDEXES.put(R.id.notificationChip, 5);
    }

    public WelcomePermissions2Binding(View _root, Chip analyticsChip, Chip notificationPermissionChip, TextView secondDescription, TextView firstDescription) {
        // The order is analytics chip, notification permission chip, second description, first
        // description, not the slot order of VIEW_INDEXES.
        super(_root, analyticsChip, notificationPermissionChip, secondDescription, firstDescription);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
