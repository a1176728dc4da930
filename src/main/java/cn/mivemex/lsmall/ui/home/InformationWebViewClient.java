/*
 * Sends every link tapped inside the information WebView to Navigator.openUrl; returning true
 * tells the WebView not to load the address itself.
 */
package cn.mivemex.lsmall.ui.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.mivemex.lsmall.util.Navigator;

class InformationWebViewClient extends WebViewClient {
    final InformationFragment owner;

    InformationWebViewClient(InformationFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Navigator.openUrl(owner.activity, url);
        return true;
    }
}
