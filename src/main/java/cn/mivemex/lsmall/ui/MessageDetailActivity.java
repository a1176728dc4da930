/*
 * Shows one message. onCreate binds the views, shows any title passed in the intent right away,
 * then requests the message by its "homeMsgId" extra. MessageDetailActivityCallback receives the
 * reply. showMessage fills in the title, cover image and HTML body, and swaps the loading layout
 * for the content layout.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.bean.Message;
import cn.mivemex.lsmall.util.CommonUtils;
import cn.mivemex.lsmall.util.Navigator;

import com.nostra13.universalimageloader.core.ImageLoader;

public class MessageDetailActivity extends baseActivity {
	private LinearLayout loadingLayout;
	private LinearLayout contentLayout;
	private ImageView coverImage;
	private TextView titleText;
	private WebView contentWebView;

	void showMessage(Message message) {
		// Both the screen title and the in-page title come from the message, which replaces any
		// title from the intent.
		titleView.setText(message.getTitle());

		titleText.setText(message.getTitle());
		ImageLoader.getInstance().displayImage(message.getImageUrl(), coverImage,
				AppApplication.getDefaultImageOptions());
		// The content is shown and the loading view hidden before the HTML starts loading.
		contentLayout.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
		Navigator.loadHtml(message.getContent(), contentWebView, this);
		contentWebView.setWebViewClient(new MessageWebViewClient(this));

	}

	private void initMessageViews() {
		loadingLayout = (LinearLayout) findViewById(R.id.error_loading_view);
		contentLayout = (LinearLayout) findViewById(R.id.msg_detail_ll);
		coverImage = (ImageView) findViewById(R.id.msg_detail_imageview);
		titleText = (TextView) findViewById(R.id.msg_detail_textview);
		contentWebView = (WebView) findViewById(R.id.msg_detail_llwebview);

		// 使用首页返回的消息数据时设置Title,WebView 会晚些
		String title = getIntent().getStringExtra("homeMsgTitle");
		if (!CommonUtils.isEmpty(title)) {
			titleView.setText(title);
			titleText.setText(title);
		}
	}

	private void loadMessage() {

		// Id 0 is sent when the extra is missing.
		int homeMsgId = getIntent().getIntExtra("homeMsgId", 0);
		ApiClient.getInstance(MessageDetailActivity.this).getMessageDetail(
				new MessageDetailActivityCallback(this), homeMsgId);
	}

	@Override
	public void onClick(View v) {
		// Only the base class's click handling applies here.
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mymessage_detail);
		initViews();
		initMessageViews();
		loadMessage();
	}
}
