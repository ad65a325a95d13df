// Stand-in for AndroidX HtmlCompat (androidx.core.text.HtmlCompat), on android.text.Html.
package androidx.core.text;

import android.text.Html;
import android.text.Spanned;

public final class HtmlCompat {

    public static Spanned fromHtml(String source, int flags) {
        return Html.fromHtml(source, flags);
    }
}
