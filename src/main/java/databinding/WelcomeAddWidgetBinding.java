/*
 * Binds the add-widget page: mapBindings fills three slots, the root ConstraintLayout and the two
 * ids in VIEW_INDEXES, and WidgetBinding receives the frame and the action button. The constructor
 * flags a rebind, which executeBindings clears because nothing is bound to data.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galberio.stepcounter.R;

import databinding.layouts.WidgetBinding;

public final class WelcomeAddWidgetBinding extends WidgetBinding {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        VIEW_INDEXES.put(R.id.widgetFrame, 1);
        VIEW_INDEXES.put(R.id.actionButton, 2);
    }

    public WelcomeAddWidgetBinding(View root) {
        this(root, mapBindings(root, 3, VIEW_INDEXES));
    }

    private WelcomeAddWidgetBinding(View _root, Object[] _bindings) {
        // The action button is passed as a plain View, so any view type placed under that id fits.
        super(_root, (FrameLayout) _bindings[1], (View) _bindings[2]);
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
