// Stand-in for Material Components (com.google.android.material.resources.MaterialResources): font-scale
// check and colour lists read from styled attributes.
package com.google.android.material.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import androidx.appcompat.widget.TintTypedArray;

public class MaterialResources {
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static ColorStateList getColorStateList(Context context, TintTypedArray attributes, int index) {
        TypedArray a = attributes.typedArray;
        int resId = a.getResourceId(index, 0);
        // Material uses AppCompatResources and falls back on null; this stub calls
        // Context.getColorStateList directly.
        return a.hasValue(index) && resId != 0 ? context.getColorStateList(resId) : a.getColorStateList(index);
    }
}
