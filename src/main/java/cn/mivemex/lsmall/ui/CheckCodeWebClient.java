/*
 * Stops links tapped in the check-code WebView from loading in place by handing each URL to
 * Navigator.openUrl with the activity as context.
 */
package cn.mivemex.lsmall.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.mivemex.lsmall.util.Navigator;

class CheckCodeWebClient extends WebViewClient {
    final AccountCheckCode activity;

    CheckCodeWebClient(AccountCheckCode activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Navigator.openUrl(activity, url);
        // Returning true tells the WebView the load has been handled.
        return true;
    }
}
