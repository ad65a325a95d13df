// Stand-in for AndroidX ContextCompat.getDrawable (androidx.core.content.ContextCompat).
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableCompat {

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
