// Stand-in for Material Components' R.styleable.MaterialTextAppearance: the text-appearance attributes a
// line height is read from.
package res;

public class Styleables {
    /**
     * letterSpacing, fontVariationSettings, lineHeight (android), then the library's own
     * fontVariationSettings and lineHeight, which this build does not define: 0 matches no value.
     */
    public static final int[] TEXT_APPEARANCE = {android.R.attr.letterSpacing, android.R.attr.fontVariationSettings, android.R.attr.lineHeight, 0, 0};
}
