/*
 * Opens the URL passed in the intent's "url" extra in a WebView with JavaScript and DOM storage
 * on, zoom off, and form data saved but passwords not.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.mivemex.lsmall.R;

/**
 * 处理网站
 */
public class WebDetail extends baseActivity {
	
	WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// If the extra is missing, url is null and is passed to loadUrl as is.
		String url = getIntent().getStringExtra("url");
		setContentView(R.layout.activity_webview);
		webView = (WebView) findViewById(R.id.webView);
		// 滚动条
		webView.setVerticalScrollBarEnabled(true);
		WebSettings webSettings = webView.getSettings();
		// 不支持缩放
		webSettings.setSupportZoom(false);
		// 保存表单数据
		webSettings.setSaveFormData(true);
		// 不保存密码
		webSettings.setSavePassword(false);
		//utf 8
		webSettings.setDefaultTextEncodingName("UTF-8");
		// 启用js脚本
		webSettings.setJavaScriptEnabled(true);
		// 开启DOM storage API功能
		webSettings.setDomStorageEnabled(true);
		// The default WebChromeClient handles page chrome such as dialogs, and WebDetailClient
		// handles link navigation.
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new WebDetailClient(this));
		// The page loads only after all settings and clients are in place.
		webView.loadUrl(url);
	}
	
}
