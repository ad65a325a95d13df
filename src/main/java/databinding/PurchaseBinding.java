/*
 * Binds a layout whose root is a ConstraintLayout holding an image and two chips, and hands those
 * views to ChipImageBinding. VIEW_INDEXES maps each view id to its slot in the array that
 * mapBindings fills, and slot 0 is the root. With no data variables, a rebind only clears
 * mDirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galberio.stepcounter.R;
import com.google.android.material.chip.Chip;

import databinding.layouts.ChipImageBinding;

public final class PurchaseBinding extends ChipImageBinding {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        VIEW_INDEXES.put(R.id.imageView, 1);
        VIEW_INDEXES.put(R.id.fullVersionChip, 2);
        VIEW_INDEXES.put(R.id.coffeeChip, 3);
    }

    public PurchaseBinding(View root) {
        // Four slots: the root plus the three ids in VIEW_INDEXES.
        this(root, mapBindings(root, 4, VIEW_INDEXES));
    }

    private PurchaseBinding(View _root, Object[] _bindings) {
        super(_root, (Chip) _bindings[2], (Chip) _bindings[3], (ImageView) _bindings[1]);
        ((ConstraintLayout) _bindings[0]).setTag(null);
        setRootTag(_root);
        synchronized (this) {
            // Marks a rebind as pending; requestRebind schedules executeBindings, which sets the
            // flags back to 0.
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
