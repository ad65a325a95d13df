// Stand-in for AppCompat (androidx.appcompat.widget.TintTypedArray): a TypedArray wrapper whose drawables
// and colour lists are loaded through the context.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public class TintTypedArray {
    public final Context context;
    public final TypedArray typedArray;

    public TintTypedArray(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    /**
     * Loads through Context rather than AppCompatResources, so AppCompat's built-in drawable
     * tinting does not apply.
     */
    public Drawable getDrawable(int index) {
        int resId = typedArray.getResourceId(index, 0);
        return typedArray.hasValue(index) && resId != 0 ? context.getDrawable(resId) : typedArray.getDrawable(index);
    }

    public ColorStateList getColorStateList(int index) {
        int resId = typedArray.getResourceId(index, 0);
        return typedArray.hasValue(index) && resId != 0 ? context.getColorStateList(resId) : typedArray.getColorStateList(index);
    }

    public void recycle() {
        typedArray.recycle();
    }
}
