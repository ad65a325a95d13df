/*
 * Text view that also reads a line height from a text appearance when that appearance is applied.
 * setTextAppearance first lets the superclass apply the style. It then checks a theme boolean that
 * counts as true when unset and reads the appearance's MaterialTextAppearance attributes.
 * resolveDimensionPixelSize tries two candidate indices and returns the first size it resolves, or
 * -1 if it resolves none.
 */
package ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;
import androidx.appcompat.widget.AppCompatTextView;

public final class LineHeightTextView extends AppCompatTextView {
    // Returns the first dimension found among the given indices, following theme attribute references (TYPE_ATTRIBUTE).
    public static int resolveDimensionPixelSize(Context context, TypedArray typedArray, int... indices) {
        // -1 means not found. The loop stops at the first index that gives a non-negative size, so
        // earlier indices win. For example, with indices 2 and 4, a value of 20 pixels at index 2
        // returns 20 and index 4 is never read.
        int result = -1;
        for (int i = 0; i < indices.length && result < 0; i++) {
            int index = indices[i];
            TypedValue value = new TypedValue();
            if (typedArray.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray themeValue = context.getTheme().obtainStyledAttributes(new int[]{value.data});
                // Reads slot 0 of a one-entry array built from the referenced attribute id, then
                // recycles the array.
                result = themeValue.getDimensionPixelSize(0, -1);
                themeValue.recycle();
            } else {
                // This branch also handles an index with no value. Its default of -1 keeps the
                // loop going to the next index.
                result = typedArray.getDimensionPixelSize(index, -1);
            }
        }
        return result;
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // Defaults to true, so the line height is still applied when the theme does not define
        // this attribute.
        if (MaterialAttributes.resolveBoolean(2130904289, context, true)) {
            TypedArray appearance = context.getTheme().obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);
            // getContext() is used to resolve theme references, while the styled attributes were
            // obtained from the context argument.
            int lineHeight = resolveDimensionPixelSize(getContext(), appearance, 2, 4);
            appearance.recycle();
            // When neither index resolves, setLineHeight is skipped and the line height left by
            // the superclass stays in place.
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }
}
