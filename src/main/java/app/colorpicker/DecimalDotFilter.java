/*
 * Rejects any edit that would leave the field holding only "."; returning null accepts the edit
 * unchanged, and "" discards the typed text.
 */
package app.colorpicker;

import android.text.InputFilter;
import android.text.Spanned;

public final class DecimalDotFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = new StringBuilder();
        sb.append(dest.subSequence(0, dstart));
        sb.append(source.toString());
        sb.append(dest.subSequence(dend, dest.length()));
        return sb.toString().equals(".") ? "" : null;
    }
}
