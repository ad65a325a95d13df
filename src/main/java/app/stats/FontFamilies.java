/*
 * Fixed list of platform font family names; the default is the first entry, "sans-serif".
 */
package app.stats;

public abstract class FontFamilies {

    public final static String[] fontFamilies = {"sans-serif", "serif", "monospace", "casual", "cursive", "fantasy", "sans-serif-light", "sans-serif-condensed", "sans-serif-medium", "sans-serif-black", "sans-serif-thin", "sans-serif-smallcaps"};

    public final static String defaultFontFamily = fontFamilies[0];
}
