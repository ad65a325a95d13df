// Stand-in for AndroidX Data Binding (androidx.databinding.ViewDataBinding): the base of the generated
// bindings; keeps the root view and maps a layout's views with ids into binding slots.
package androidx.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    public final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    /** executeBindings. */
    public abstract void executeBindings();

    /** hasPendingBindings. */
    public abstract boolean hasPendingBindings();

    /** requestRebind: runs the pending bindings at once. */
    public void requestRebind() {
        // AndroidX schedules the rebind for the next frame; here it runs before requestRebind
        // returns, and only if bindings are pending.
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** setRootTag: the root view keeps its binding as its tag. */
    public void setRootTag(View root) {
        root.setTag(this);
    }

    /**
     * mapBindings: slot 0 holds the root, and every view below it whose id is a key of viewsWithIds
     * goes into the slot given for that id.
     */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapViews(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        if (view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            // The first view found depth-first keeps its slot; AndroidX also fills slots from
            // binding tags and included layouts, which this skips.
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }
}
