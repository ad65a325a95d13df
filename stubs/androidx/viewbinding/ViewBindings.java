// Stand-in for AndroidX ViewBindings (androidx.viewbinding.ViewBindings): findChildViewById.
package androidx.viewbinding;

import android.view.View;

public final class ViewBindings {

    /**
     * Also matches root itself, unlike AndroidX, which searches only root's children.
     */
    public static View findChildViewById(View root, int id) {
        return root.findViewById(id);
    }
}
