/*
 * Sends each link the payment-help WebView tries to open to Navigator.openUrl, and returns true so
 * the WebView never loads it.
 */
package cn.mivemex.lsmall.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.mivemex.lsmall.util.Navigator;

class HelpPayWebClient extends WebViewClient {
	final AccountHelpPay owner;

	HelpPayWebClient(AccountHelpPay owner) {
		super();
		this.owner = owner;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Navigator.openUrl(owner, url);
		return true;
	}
}
