// Stand-in for AndroidX AppCompat ContextThemeWrapper (androidx.appcompat.view.ContextThemeWrapper), on
// android.view.ContextThemeWrapper, keeping the theme it was made with.
package themes;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class ThemeContextWrapper extends ContextThemeWrapper {

    public final int themeResId;

    public ThemeContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
