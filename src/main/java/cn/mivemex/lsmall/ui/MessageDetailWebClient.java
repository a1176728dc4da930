/*
 * Sends each link the message-detail WebView tries to open to Navigator.openUrl, and returns true
 * so the WebView does not load it itself.
 */
package cn.mivemex.lsmall.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.mivemex.lsmall.util.Navigator;

class MessageDetailWebClient extends WebViewClient{

	final AccountMessageDetial owner;

	MessageDetailWebClient(AccountMessageDetial owner) {
		super();
		this.owner = owner;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Navigator.openUrl(owner, url);
		return true;
	}
}
