/*
 * Sends every link in the message detail WebView to Navigator.openUrl; returning true keeps the
 * WebView from loading the URL itself.
 */
package cn.mivemex.lsmall.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.mivemex.lsmall.util.Navigator;

class MessageWebViewClient extends WebViewClient {
	final MessageDetailActivity activity;

	MessageWebViewClient(MessageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Navigator.openUrl(this.activity, url);
		return true;
	}
}
