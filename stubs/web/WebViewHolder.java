// Stand-in for a holder of a WebView.
package web;

import android.webkit.WebView;

public class WebViewHolder {
    public WebView webView;
}
