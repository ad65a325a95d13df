/*
 * Binding with no data variables whose constructor hands the binding component, root and local
 * field count straight to ViewBindingBase, without mapping views or requesting a rebind.
 */
package databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;

public final class SimpleRowBinding extends ViewBindingBase {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    /**
     * Starts at 0, so hasPendingBindings is false until a bit is set; executeBindings resets it to
     * 0.
     */
    public long mDirtyFlags;

    static {
        VIEW_INDEXES.put(2131231343, 1);
        VIEW_INDEXES.put(2131230845, 2);
        VIEW_INDEXES.put(2131231373, 3);
    }

    /**
     * localFieldCount is passed on unchanged as the superclass's third argument.
     */
    public SimpleRowBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
