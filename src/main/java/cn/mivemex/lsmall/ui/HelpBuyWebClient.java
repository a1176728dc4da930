/*
 * Sends each link tapped in the help WebView to Navigator.openUrl instead of loading it in place;
 * returning true marks the load as handled.
 */
package cn.mivemex.lsmall.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.mivemex.lsmall.util.Navigator;

class HelpBuyWebClient extends WebViewClient {
    final AccountHelpBuy owner;

    HelpBuyWebClient(AccountHelpBuy owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Navigator.openUrl(owner, url);
        return true;
    }
}
