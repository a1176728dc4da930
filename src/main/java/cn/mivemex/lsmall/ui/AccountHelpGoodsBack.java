/*
 * Shows the returns procedure guide, fetched as guide 3: onCreate sets the title, finds the web
 * view and requests the guide with a callback tied to this activity. handleHelpResponse loads
 * data.description as HTML when status is 1, otherwise it toasts the server's message.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.webkit.WebView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.util.Navigator;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountHelpGoodsBack extends baseActivity {

	private WebView descriptionWebView;
	
	private void loadHelpContent(){
		ApiClient.getInstance(this).getGuideInformation(3, new HelpGoodsCallback(this));
	}
	
	private void initTitle(){
		initViews();
		setTitleText("退货流程");
	}
	/**
	 * Malformed JSON is only logged and the page stays blank; the web view client is set after the
	 * HTML load has been started.
	 */
	protected void handleHelpResponse(String json) {
		try {
			JSONObject jo = new JSONObject(json);
			if (jo.getInt("status") != 1) {
				showToast(jo.getString("message"));
			} else {
				jo = jo.getJSONObject("data");
				Navigator.loadHtml(jo.getString("description"), descriptionWebView, this);
				descriptionWebView.setWebViewClient(new HelpGoodsWebClient(this));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_help_goodsback);
		
		initTitle();
		
		// initTitle does not touch this view, so finding it after the title is set still comes
		// before the request goes out.
		descriptionWebView = (WebView)findViewById(R.id.account_help_goodsback);

		loadHelpContent();
	}
}
