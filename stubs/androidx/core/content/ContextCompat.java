// Stand-in for AndroidX ContextCompat (androidx.core.content.ContextCompat): getColor and getDrawable.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextCompat {

    public static int getColor(Context context, int id) {
        // Unlike AndroidX, no fallback below API 23.
        return context.getColor(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
