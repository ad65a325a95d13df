/*
 * Wraps the onboarding permission page around views passed in directly, unlike the bindings that
 * call mapBindings themselves. mDirtyFlags has no initial value, so it starts at 0 and
 * hasPendingBindings is false until something sets it; executeBindings only clears it again.
 */
package databinding;

import android.util.SparseIntArray;
import android.widget.TextView;
import android.view.View;

import com.galberio.stepcounter.R;
import com.google.android.material.chip.Chip;

import databinding.layouts.PermissionBinding;

/**
 * Built by the app mapper (case 13), which fills the slots from VIEW_INDEXES and sets the flags.
 */
public final class WelcomePermissionBinding extends PermissionBinding {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_INDEXES.put(R.id.firstDescription, 1);
        VIEW_INDEXES.put(R.id.activityChip, 2);
        VIEW_INDEXES.put(R.id.secondDescription, 3);
        VIEW_INDEXES.put(R.id.batteryChip, 4);
    }

    public WelcomePermissionBinding(View _root, Chip activityChip, Chip batteryChip, TextView firstDescription, TextView secondDescription) {
        // Views reach PermissionBinding by parameter position only; this constructor never reads
        // VIEW_INDEXES.
        super(_root, activityChip, batteryChip, firstDescription, secondDescription);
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
