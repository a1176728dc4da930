/*
 * Shows one message. The title comes from the MyMessage passed in the intent as "message", and the
 * full content is fetched by its messageId. onCreate runs initDetailViews and then loadDetail.
 * bindContent reads detail, so detail must be set before it runs; it fills an optional image and
 * renders detail.description as HTML in the WebView.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.bean.MyMessage;
import cn.mivemex.lsmall.bean.PromotionMessage;
import cn.mivemex.lsmall.util.Navigator;

import com.nostra13.universalimageloader.core.ImageLoader;

public class AccountMessageDetial extends baseActivity {

	private WebView webView;
	private MyMessage message;
	private ImageView imageView;

	PromotionMessage detail;

	private void loadDetail() {
		ApiClient.getInstance(this).getMessageDetailById(message.messageId,
				new MessageDetailCallback(this));
	}

	private void initDetailViews() {
		initViews();
		if (!getIntent().hasExtra("message")) {
			finish();
		}
		webView = (WebView) findViewById(R.id.account_message_content);
		imageView = (ImageView) findViewById(R.id.account_img);

		// message must be read before loadDetail runs, because loadDetail uses its messageId.
		message = (MyMessage) getIntent().getSerializableExtra("message");
		setTitleText(message.title);
	}

	protected void bindContent() {

		// A null or empty imageUrl hides the image view instead of loading into it.
		if (TextUtils.isEmpty(detail.imageUrl)) {
			imageView.setVisibility(View.GONE);
		} else {
			ImageLoader.getInstance().displayImage(detail.imageUrl,
					imageView,
					AppApplication.getDefaultImageOptions());
		}

		Navigator.loadHtml(detail.description,
				webView, this);
		// The web client is attached to the same WebView that loadHtml has just filled.
		webView.setWebViewClient(new MessageDetailWebClient(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_message_detail);
		initDetailViews();
		loadDetail();
	}
}
