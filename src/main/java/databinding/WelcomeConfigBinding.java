/*
 * Binds the onboarding goal page: mapBindings fills four slots, the root ConstraintLayout and the
 * goal, height and weight inputs, which GoalBinding receives in slot order 1, 2, 3. With no data
 * variables, the rebind flagged in the constructor only resets mDirtyFlags to 0, after which
 * hasPendingBindings returns false.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galberio.stepcounter.R;
import com.google.android.material.textfield.TextInputLayout;

import databinding.layouts.GoalBinding;

public final class WelcomeConfigBinding extends GoalBinding {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        VIEW_INDEXES.put(R.id.goalInput, 1);
        VIEW_INDEXES.put(R.id.heightInput, 2);
        VIEW_INDEXES.put(R.id.weightInput, 3);
    }

    public WelcomeConfigBinding(View root) {
        // The size 4 must cover the root plus every slot number in VIEW_INDEXES, the highest being
        // 3.
        this(root, mapBindings(root, 4, VIEW_INDEXES));
    }

    private WelcomeConfigBinding(View _root, Object[] _bindings) {
        super(_root, (TextInputLayout) _bindings[1], (TextInputLayout) _bindings[2], (TextInputLayout) _bindings[3]);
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
