/*
 * Keeps link taps inside the WebView. Each requested URL is loaded into the same view and true is
 * returned, so no other app handles it; both mode branches take the same path.
 */
package app.colorpicker;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class LinkWebViewClient extends WebViewClient {
    public final int mode;

    public LinkWebViewClient(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch(mode) {
            case 0:
            {
                view.loadUrl(url);
                return true;
            }
            default:
            {
                view.loadUrl(url);
                return true;
            }
        }
    }
}
