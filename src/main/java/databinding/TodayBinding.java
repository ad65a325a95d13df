/*
 * Binds today's progress layout: mapBindings collects the root ConstraintLayout and twelve views
 * by id, and the private constructor passes them to ProgressFragmentBinding in that class's
 * parameter order, not in slot order. The constructor marks a rebind as pending; with no
 * variables, executeBindings only clears mDirtyFlags to 0, after which hasPendingBindings is
 * false.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galberio.stepcounter.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import databinding.layouts.ProgressFragmentBinding;

public final class TodayBinding extends ProgressFragmentBinding {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        VIEW_INDEXES.put(R.id.permissionWarning, 1);
        VIEW_INDEXES.put(R.id.streakText, 2);
        VIEW_INDEXES.put(R.id.ringContainer, 3);
        VIEW_INDEXES.put(R.id.goalReachedBadge, 4);
        VIEW_INDEXES.put(R.id.stepsText, 5);
        VIEW_INDEXES.put(R.id.percentText, 6);
        VIEW_INDEXES.put(R.id.remainingText, 7);
        VIEW_INDEXES.put(R.id.distanceText, 8);
        VIEW_INDEXES.put(R.id.durationText, 9);
        VIEW_INDEXES.put(R.id.caloriesText, 10);
        VIEW_INDEXES.put(R.id.cookiesText, 11);
        VIEW_INDEXES.put(R.id.promoButton, 12);
    }

    public TodayBinding(View root) {
        // Thirteen slots: slot 0 for the root and 1 to 12 from VIEW_INDEXES.
        this(root, mapBindings(root, 13, VIEW_INDEXES));
    }

    private TodayBinding(View _root, Object[] _bindings) {
        // Each argument takes the slot registered for its id: stepsText is put at 5, so
        // _bindings[5] goes to the stepsText parameter, and caloriesText, put at 10, is the first
        // argument.
        super(_root, (TextView) _bindings[10], (TextView) _bindings[11], (TextView) _bindings[8], (TextView) _bindings[9], (TextView) _bindings[4], (TextView) _bindings[6], (TextView) _bindings[1], (ExtendedFloatingActionButton) _bindings[12], (TextView) _bindings[7], (FrameLayout) _bindings[3], (TextView) _bindings[5], (TextView) _bindings[2]);
        ((ConstraintLayout) _bindings[0]).setTag(null);
        setRootTag(_root);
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
