package cn.mivemex.lsmall.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebDetailClient extends WebViewClient {
    final WebDetail detail;

    WebDetailClient(WebDetail detail) {
        this.detail = detail;
    }

    /**
     * Links load in the detail WebView; returning true stops the default handling of the URL.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        detail.webView.loadUrl(url);
        return true;
    }
}
