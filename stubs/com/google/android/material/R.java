// Stand-in for Material Components' R (com.google.android.material.R): only R.styleable.MaterialTextAppearance,
// the text-appearance attributes a line height is read from.
package com.google.android.material;

public class R {

    public static class styleable {
        /**
         * letterSpacing, fontVariationSettings, lineHeight (android), then the library's own
         * fontVariationSettings and lineHeight, which this build does not define: 0 matches no value.
         */
        public static final int[] MaterialTextAppearance = {android.R.attr.letterSpacing, android.R.attr.fontVariationSettings, android.R.attr.lineHeight, 0, 0};
    }
}
