package app.colorpicker;

import android.text.InputFilter;
import android.text.Spanned;

public final class DecimalDotFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
        StringBuilder sb = new StringBuilder();
        sb.append(spanned.subSequence(0, dstart));
        sb.append(charSequence.toString());
        sb.append(spanned.subSequence(dend, spanned.length()));
        return sb.toString().equals(".") ? "" : null;
    }
}
