/*
 * Hands each link the help page's WebView tries to open to Navigator.openUrl with the owning
 * AccountHelpCheck, and returns true so the WebView does not load it itself.
 */
package cn.mivemex.lsmall.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.mivemex.lsmall.util.Navigator;

/**
 * 帮助点击事件
 */
class HelpCheckWebClient extends WebViewClient {
	final AccountHelpCheck owner;

	HelpCheckWebClient(AccountHelpCheck owner) {
		this.owner = owner;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Navigator.openUrl(owner, url);
		return true;
	}
}
