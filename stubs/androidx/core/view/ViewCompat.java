// Stand-in for AndroidX ViewCompat (androidx.core.view.ViewCompat): only setOnApplyWindowInsetsListener,
// here taking the platform View.OnApplyWindowInsetsListener.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {

    public static void setOnApplyWindowInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
