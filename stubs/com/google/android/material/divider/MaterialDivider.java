// Stand-in for Material Components (com.google.android.material.divider.MaterialDivider): a divider
// line (its look comes from the layout).
package com.google.android.material.divider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MaterialDivider extends View {
    /**
     * It draws no line itself, while Material's divider paints one.
     */
    public MaterialDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
