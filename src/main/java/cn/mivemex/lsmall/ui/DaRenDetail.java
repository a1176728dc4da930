/*
 * Shows the detail of one shared entry: a person's data, two images, an HTML body in a WebView and
 * a linked goods. onCreate takes shareId from the intent; a DaRenList under "info" overrides it
 * with its own shareId. It then requests the detail with a DaRenDetailCallback. bindData stores a
 * DaRenList and calls populate, which fills every view, then hides the loading panel and shows the
 * scroll view. The back-to-top control scrolls to the top, and the goods image or button opens the
 * goods detail.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.bean.DaRenList;
import cn.mivemex.lsmall.util.Navigator;

import com.nostra13.universalimageloader.core.ImageLoader;

public class DaRenDetail extends baseActivity {

	private ScrollView scrollView;

	private FrameLayout backTopView;
	private LinearLayout loadingView;

	private WebView contentView;

	/**
	 * Set from the intent or by bindData. onClick reads its goodsId, so the goods taps need it to
	 * be set first.
	 */
	private DaRenList daRen;
	private String shareId;

	private ImageView fatImage;
	private ImageView poorImage;
	private ImageView goodsImage;
	private TextView nameText;
	private TextView ageText;
	private TextView heightText;
	private TextView classificationText;
	private TextView goodsNameText;
	private TextView goodsButton;

	/**
	 * Replaces any DaRenList taken from the intent, then refills all views from the new one.
	 */
	void bindData(DaRenList daRen) {
		this.daRen = daRen;
		populate();
	}


	private void initDetailViews() {

		fatImage = (ImageView) findViewById(R.id.fatImage);
		poorImage = (ImageView) findViewById(R.id.poorImage);
		goodsImage = (ImageView) findViewById(R.id.goodsImage);
		nameText = (TextView) findViewById(R.id.name);
		ageText = (TextView) findViewById(R.id.age);
		heightText = (TextView) findViewById(R.id.height);
		classificationText = (TextView) findViewById(R.id.classification);
		goodsNameText = (TextView) findViewById(R.id.goodsName);
		goodsButton = (TextView) findViewById(R.id.goodsButton);
		backTopView = (FrameLayout) findViewById(R.id.btn_back_to_top);
		contentView = (WebView) findViewById(R.id.daren_detial_content);
		loadingView = (LinearLayout) findViewById(R.id.lv_loading);
		scrollView = (ScrollView) findViewById(R.id.scrollViews);

		goodsImage.setOnClickListener(this);
		goodsButton.setOnClickListener(this);

		backTopView.setOnClickListener(this);

	}

	/**
	 * Needs daRen and all views set; initDetailViews runs in onCreate before any load. The loading
	 * panel is hidden only at the end, after every field is filled.
	 */
	private void populate() {
		setTitleText(daRen.title);
		nameText.setText(daRen.name);
		ageText.setText(daRen.age);
		heightText.setText(daRen.height);
		classificationText.setText(daRen.expertClassificationName);
		goodsNameText.setText(daRen.goodsName);

		Navigator.loadHtml(daRen.content, contentView, this);
		contentView.setWebViewClient(new DaRenWebViewClient(this));

		// These three image loads pass no display options, unlike the other screens, which pass
		// the app's default options.
		ImageLoader.getInstance().displayImage(daRen.fatImage, fatImage);
		ImageLoader.getInstance().displayImage(daRen.poorImage,
				poorImage);
		ImageLoader.getInstance().displayImage(
				daRen.goodsImage, goodsImage);

		loadingView.setVisibility(View.GONE);
		scrollView.setVisibility(View.VISIBLE);
	}

	private void loadDetail() {

		ApiClient.getInstance(this).getShareDetail(new DaRenDetailCallback(this),
				shareId);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back_to_top:
			// Scrolls the ScrollView itself; the WebView sits inside it.
			scrollView.scrollTo(0, 0);
			break;
		case R.id.goodsImage:
		case R.id.goodsButton:
			Navigator.openCommodityDetailById(this, daRen.goodsId);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.daren_detail);
		initViews();
		initDetailViews();

		if (getIntent().hasExtra("shareId")) {
			shareId = getIntent().getStringExtra("shareId");
		}

		// Checked after "shareId", so an "info" extra wins over a "shareId" extra. With neither
		// extra, shareId stays null and the request is still sent.
		if (getIntent().hasExtra("info")) {
			daRen = (DaRenList) getIntent().getSerializableExtra("info");
			shareId = daRen.shareId;
		}

		loadDetail();
	}
}
