// Stand-in for AndroidX AppCompat ContextThemeWrapper (androidx.appcompat.view.ContextThemeWrapper), on
// android.view.ContextThemeWrapper, keeping the theme it was made with.
package androidx.appcompat.view;

import android.content.Context;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {

    public final int themeResId;

    public ContextThemeWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
