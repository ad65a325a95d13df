// Stand-in for AndroidX WindowCompat (androidx.core.view.WindowCompat): m is setDecorFitsSystemWindows.
package o1;

import android.view.Window;

public final class h_2 {

    public static void m(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
