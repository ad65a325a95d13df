/*
 * Binds a ConstraintLayout holding a chip, two text views and a text input layout, and keeps none
 * of them as fields. The constructor maps the root and four ids into five slots, casts each slot,
 * moves the root's tag to this binding and schedules a rebind. executeBindings only clears the
 * dirty flag.
 */
package databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;

public final class ChipFieldBinding extends ViewBindingBase {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        VIEW_INDEXES.put(2131231358, 1);
        VIEW_INDEXES.put(2131231414, 2);
        VIEW_INDEXES.put(2131230845, 3);
        VIEW_INDEXES.put(2131231373, 4);
    }

    public ChipFieldBinding(View root) {
        // ViewBindingBase takes no view arguments, so super can run before the views are mapped.
        super(null, root, 0);
        // Five slots: index 0 for the root and 1 to 4 from VIEW_INDEXES. The chip is in slot 3 and
        // the input layout in slot 2.
        Object[] _bindings = mapBindings(root, 5, VIEW_INDEXES);
        Chip dialogChip = (Chip) _bindings[3];
        TextView dialogTitle = (TextView) _bindings[1];
        TextView dialogHint = (TextView) _bindings[4];
        TextInputLayout weightInput = (TextInputLayout) _bindings[2];
        ConstraintLayout constraintLayout = (ConstraintLayout) _bindings[0];
        constraintLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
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
