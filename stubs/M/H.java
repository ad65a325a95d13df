// Stand-in for AndroidX ViewCompat (androidx.core.view.ViewCompat): u is setOnApplyWindowInsetsListener.
package M;

import android.view.View;

public final class H {

    public static void u(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
