/*
 * Routes every link tapped in the DaRen page's WebView to Navigator.openUrl; returning true stops
 * the WebView loading it itself.
 */
package cn.mivemex.lsmall.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.mivemex.lsmall.util.Navigator;

class DaRenWebViewClient extends WebViewClient {
	final DaRenDetail activity;

	DaRenWebViewClient(DaRenDetail activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Navigator.openUrl(activity, url);
		return true;
	}
}
