/*
 * Keeps navigation inside the activity's own webView: each link is loaded there with loadUrl, and
 * true is returned so the WebView does not also handle the original load.
 */
package cn.mivemex.lsmall.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebDetailClient extends WebViewClient {
    final WebDetail activity;

    WebDetailClient(WebDetail activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.webView.loadUrl(url);
        return true;
    }
}
