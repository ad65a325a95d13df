/*
 * Binds a ConstraintLayout with one chip, three text views and one text input layout, and keeps
 * none of them as fields. The constructor maps the root and five ids into six slots, casts each
 * slot, moves the root's tag to this binding and schedules a rebind. executeBindings clears the
 * dirty flag and sets no view properties.
 */
package databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;

public final class ThreeFieldBinding extends ViewBindingBase {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        VIEW_INDEXES.put(2131231370, 1);
        VIEW_INDEXES.put(2131231358, 2);
        VIEW_INDEXES.put(2131231411, 3);
        VIEW_INDEXES.put(2131230845, 4);
        VIEW_INDEXES.put(2131231373, 5);
    }

    public ThreeFieldBinding(View root) {
        super(null, root, 0);
        // Six slots: index 0 for the root and 1 to 5 from VIEW_INDEXES. The chip is in slot 4 and
        // the input layout in slot 3.
        Object[] _bindings = mapBindings(root, 6, VIEW_INDEXES);
        Chip dialogChip = (Chip) _bindings[4];
        TextView dialogTitle = (TextView) _bindings[2];
        TextView dialogSubtitle = (TextView) _bindings[1];
        TextView dialogHint = (TextView) _bindings[5];
        TextInputLayout kcalInput = (TextInputLayout) _bindings[3];
        ConstraintLayout constraintLayout = (ConstraintLayout) _bindings[0];
        constraintLayout.setTag(null);
        setRootTag(root);
        // Set under the monitor that hasPendingBindings and executeBindings also take.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Clears the pending bit; there is nothing else to bind.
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
