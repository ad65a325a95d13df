// Stand-in for AndroidX ViewBindings (androidx.viewbinding.ViewBindings): findChildView is
// findChildViewById.
package support;

import android.view.View;

public final class ViewUtils {

    public static View findChildView(View root, int id) {
        return root.findViewById(id);
    }
}
