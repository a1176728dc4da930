/*
 * Shows one commodity's detail page. onCreate takes a goods id from the intent, either from a
 * serialized CommodityDetail or from a plain string extra, and requests the full detail through
 * ApiClient with a CommodityDetailCallback. onDataReady then reads the shared detail field to fill
 * in the specs, price, images, description and name. The description, specification and comment
 * tabs share one content area: selectTab keeps one tab selected and showWebView keeps one view
 * visible. onClick handles quantity steps, favorites, sharing, cart adds (a local cart for guests,
 * the server for logged-in users) and buying, and most of these branches first check that detail
 * is non-null.
 */
package cn.mivemex.lsmall.ui;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.adapter.ServiceAdapter;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.bean.CartInfo;
import cn.mivemex.lsmall.bean.CommodityDetail;
import cn.mivemex.lsmall.bean.ImageFiles;
import cn.mivemex.lsmall.bean.SpecList;
import cn.mivemex.lsmall.util.DimenUtils;
import cn.mivemex.lsmall.util.Navigator;
import cn.mivemex.lsmall.view.MyScrollView;
import cn.mivemex.lsmall.view.RefleshListView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomeCommodityDetail extends baseActivity {
	/**
	 * Tab that holds the selected state. initDetailViews starts it at descTab and selectTab moves
	 * it, so it must be set before any tab click arrives.
	 */
	private LinearLayout currentTab;
	private LinearLayout descTab;
	private LinearLayout specTab;
	private LinearLayout commentTab;
	private WebView descWebView;
	private WebView specWebView;
	private LinearLayout imageContainer;
	ServiceAdapter adapter;
	RefleshListView commentList;

	private TextView nameText;
	TextView priceText;
	private TextView virtualPriceText;
	private ImageView cartImage;
	private Button buyButton;
	LinearLayout specContainer;

	private EditText qtyEdit;
	private TextView reviewText;
	private ImageButton decreaseButton;
	private ImageButton increaseButton;
	MyScrollView scrollView;
	private ImageView backTopImage;

	/**
	 * Loaded commodity. It stays null until the detail request delivers it, which is why the
	 * onClick branches check it before using it.
	 */
	CommodityDetail detail;
	/**
	 * Null means comments have not been loaded yet. The comment tab uses this to trigger the first
	 * loadComments.
	 */
	List comments;
	/**
	 * Passed unchanged to openCommodityAddress when the user buys.
	 */
	List items;

	/**
	 * Set once in onCreate from the intent. It stays null if neither extra is present, and is sent
	 * as it is to the detail, comment, favorite, share and cart code.
	 */
	private String goodsId;
	View errorView;
	/**
	 * Prepended to every price shown, e.g. amount 99 becomes "¥99".
	 */
	String priceSymbol = "¥";

	/**
	 * 选择标签
	 */
	private void selectTab(LinearLayout tab) {
		// The old tab is cleared before the new one is set. If tab is already current, it still
		// ends selected because setSelected(true) runs last.
		currentTab.setSelected(false);
		tab.setSelected(true);
		currentTab = tab;
	}

	/**
	 * 添加图片
	 */
	private void addImages(CommodityDetail detail) {
		// With no image files, nothing is added, and the out-of-stock marking below is also
		// skipped.
		if (detail.listImageFiles.size() >= 1) {
			// One square params object is shared by every image in the row, so each later image
			// also gets the normal_margin_middle left margin.
			int size = (int) (getResources().getDimension(R.dimen.main_photoWH));
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					size, size);
			params.leftMargin = (int) (getResources()
					.getDimension(R.dimen.normal_margin_middle));
			View itemView = LayoutInflater.from(this).inflate(
					R.layout.commodity_detail_image_item, null);
			ImageView image = (ImageView) itemView.findViewById(R.id.image);
			// The first image is inflated from the item layout. A lone image gets a left margin of
			// tab_height instead of normal_margin_middle.
			if (detail.listImageFiles.size() == 1) {
				params.leftMargin = (int) getResources().getDimension(
						R.dimen.tab_height);
			}
			ImageLoader.getInstance().displayImage(
					((ImageFiles) detail.listImageFiles.get(0)).fileUrl,
					image);
			imageContainer.addView(itemView, params);
			// A stock of 0 or below shows the stock-out mark, greys the buy button and gives it
			// normal_margin_12 padding on both sides.
			if (detail.stock < 1) { // 商品没货
				findViewById(R.id.stock_out_mark).setVisibility(View.VISIBLE);
				buyButton.setBackgroundColor(Color.GRAY);
				buyButton.setPadding(
						(int) getResources().getDimension(
								R.dimen.normal_margin_12),
						0,
						(int) getResources().getDimension(
								R.dimen.normal_margin_12), 0);
			}
			// Images after the first are plain FIT_XY ImageViews loaded through ApiClient's query
			// instead of ImageLoader. For example, with 3 files, indices 1 and 2 are added here.
			for (int i = 1; i < detail.listImageFiles.size(); i++) {
				ImageView imageView = new ImageView(this);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				ApiClient.getInstance(this).query.id(imageView).image(
						((ImageFiles) detail.listImageFiles.get(i)).fileUrl,
						true, true);
				imageContainer.addView(imageView, params);
			}
		}
	}

	/**
	 * 添加规格
	 */
	private void addSpecs(CommodityDetail detail) {
		// Every spec chip shares these wrap-content params, with equal left and right margins.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		params.leftMargin = DimenUtils.getDimensionPixels(this,
				R.dimen.normal_margin_right);
		params.rightMargin = DimenUtils.getDimensionPixels(this,
				R.dimen.normal_margin_right);
		// The guard reads this.detail while the body reads the parameter; onDataReady passes the
		// field, so both are the same object there. With no specs, the prices and chips are left
		// unset.
		if (this.detail.listSpec != null && this.detail.listSpec.size() >= 1) {
			// Preselecting spec 0 gives currentSpecId a value, so a cart add works without a tap.
			// The price shown is spec 0's amount.
			this.detail.currentSpecId = ((SpecList) detail.listSpec.get(0)).specId; // 默认选第一个
			priceText.setText(priceSymbol
					+ ((SpecList) detail.listSpec.get(0)).amount);
			virtualPriceText.setText(priceSymbol + detail.virtualPrices);
			virtualPriceText.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG); // 划除线
			for (int i = 0; i < detail.listSpec.size(); i++) {
				TextView specText = new TextView(this);
				// The chip's view id is its list index, e.g. 0 for the first spec.
				specText.setId(i);
				specText.setOnClickListener(this);
				specText.setTextSize(15);
				specText.setTextColor(getResources().getColor(
						R.color.color_155));
				specText.setText(((SpecList) detail.listSpec.get(i)).specName);
				specText.setBackgroundResource(R.drawable.text_bg);
				if (i == 0) {
					specText.setSelected(true);
				}
				// This listener replaces the one set a few lines above, so taps reach
				// SpecClickListener, which gets the chip and the detail, rather than onClick.
				specText.setOnClickListener(new SpecClickListener(this,
						specText, detail));
				specText.setPadding(DimenUtils.getDimensionPixels(this,
						R.dimen.normal_margin_middle), DimenUtils.getDimensionPixels(
						this, R.dimen.normal_margin_small),
						DimenUtils.getDimensionPixels(this,
								R.dimen.normal_margin_middle), DimenUtils
								.getDimensionPixels(this,
										R.dimen.normal_margin_small));
				specContainer.addView(specText, params);
			}
		}
	}

	/**
	 * Must run after setContentView and before loadDetail, because onDataReady and onClick use the
	 * fields bound here.
	 */
	private void initDetailViews() {
		errorView = findViewById(R.id.error_loading_view);

		specContainer = (LinearLayout) findViewById(R.id.sales_attr_list);
		imageContainer = (LinearLayout) findViewById(R.id.commodity_main_image_list);

		descTab = (LinearLayout) findViewById(R.id.commodity_tab_description);
		descWebView = (WebView) findViewById(R.id.commodity_desc);

		specTab = (LinearLayout) findViewById(R.id.commodity_tab_sepcification);
		specWebView = (WebView) findViewById(R.id.commodity_sepc);

		commentTab = (LinearLayout) findViewById(R.id.commodity_tab_evaluate);
		commentList = (RefleshListView) findViewById(R.id.commodity_pull_list);

		nameText = (TextView) findViewById(R.id.name);
		priceText = (TextView) findViewById(R.id.price);
		virtualPriceText = (TextView) findViewById(R.id.price_market);
		cartImage = (ImageView) findViewById(R.id.add_to_cart);
		buyButton = (Button) findViewById(R.id.buy);
		specContainer = (LinearLayout) findViewById(R.id.sales_attr_list);
		qtyEdit = (EditText) findViewById(R.id.quantity);
		reviewText = (TextView) findViewById(R.id.goto_evaluate);
		decreaseButton = (ImageButton) findViewById(R.id.decrease_button);
		increaseButton = (ImageButton) findViewById(R.id.increase_button);
		scrollView = (MyScrollView) findViewById(R.id.commodity_scroll_view);
		backTopImage = (ImageView) findViewById(R.id.back_top); // 返回顶部图标
		backTopImage.setOnClickListener(this);

		findViewById(R.id.favorite_add).setOnClickListener(this); // 添加收藏button
		findViewById(R.id.share).setOnClickListener(this);
		findViewById(R.id.item_image).setOnClickListener(this);
		findViewById(R.id.contact_us).setOnClickListener(this);

		commentList.setRefleshHeadVisibility();
		// Pull-to-refresh and load-more are both routed to listeners that hold this activity.
		commentList.setOnRefreshListener(new HomeDetailRefreshListener(this));
		commentList.setOnLoadMoreListener(new HomeDetailLoadMoreListener(this));

		decreaseButton.setOnClickListener(this); // 减
		increaseButton.setOnClickListener(this); // 加
		reviewText.setOnClickListener(this);

		// Description is the first tab selected, which matches showDescription being the content
		// that onDataReady loads.
		currentTab = descTab;
		currentTab.setSelected(true);
		setTitleText("商品详情");

		cartImage.setOnClickListener(this);
		commentTab.setOnClickListener(this);
		descTab.setOnClickListener(this);
		specTab.setOnClickListener(this);
		buyButton.setOnClickListener(this);
	}

	/**
	 * 获取商品详情
	 */
	private void loadDetail() {
		// The result arrives asynchronously through CommodityDetailCallback, which holds this
		// activity.
		ApiClient.getInstance(this).getGoodsDetail(goodsId,
				new CommodityDetailCallback(this));
	}
	

	/**
	 * 检测商品数量
	 */
	private boolean checkQty() {
		// The typed quantity is copied into detail.qty before it is checked, so the detail carries
		// the latest value. For example, "0" fails with the minimum toast and "3" returns true.
		boolean result = false;
		if (detail == null) {
			showToast("商品信息不全！~");
		} else {
			detail.qty = qtyEdit.getText().toString();
			if (TextUtils.isEmpty(detail.qty)) {
				showToast("商品数量不能为空");
			} else if (Integer.parseInt(detail.qty) < 1) {
				showToast("商品数量不能少于1 哦 ！~");
			} else {
				result = true;
			}
		}
		return result;
	}

	/**
	 * 加入购物车
	 */
	private void addToCart() {
		// Sends the chosen spec's id together with the quantity text as typed.
		if (detail.listSpec != null && detail.listSpec.size() >= 1) {
			// In onClick, only logged-in users reach this call.
			ApiClient.getInstance(HomeCommodityDetail.this).addToCart(
					detail.currentSpecId, qtyEdit.getText().toString(),
					new AddCartCallback(this));
		} else {
			showToast("暂无该商品信息");
		}
	}

	/**
	 * 添加收藏
	 */
	private void addFavorite() {
		// The goods id is posted with a fixed "0" second argument, and the response goes to
		// FavoriteCallback.
		ApiClient.getInstance(this).addCollection(goodsId, "0",
				new FavoriteCallback(this));
	}

	/**
	 * Page index sent with each comment request. It starts at 0.
	 */
	int commentPage = 0;

	final void loadComments() {
		// Requests page commentPage of goodsId's comments; the results go to CommentCallback.
		ApiClient.getInstance(HomeCommodityDetail.this).getGoodsComments(
				commentPage, goodsId, new CommentCallback(this));
	}

	/**
	 * 显示WebView，隐藏其他视图
	 */
	void showWebView(WebView webView) {
		// All three content views are hidden first, so only the view passed in ends up visible.
		descWebView.setVisibility(View.INVISIBLE);
		commentList.setVisibility(View.INVISIBLE);
		specWebView.setVisibility(View.INVISIBLE);
		webView.setVisibility(View.VISIBLE);
	}

	protected void onDataReady() {
		// Assumes detail is non-null, because addSpecs, addImages and the name line all
		// dereference it.
		setTitleText("商品详情");
		addSpecs(detail);
		addImages(detail);
		showDescription();
		nameText.setText(detail.goodsName);
	}

	public void showDescription() {
		// Loading is skipped when detail or its description is missing, which leaves the web view
		// empty.
		if (detail != null && !TextUtils.isEmpty(detail.description)) {
			Navigator.loadHtml(detail.description, descWebView,
					HomeCommodityDetail.this);
			descWebView.setWebViewClient(new HomeDetailWebViewClient(this));
		}
	}

	public void showSpecification() {
		// Called from the specification tab the first time; it does nothing without specification
		// HTML.
		if (detail != null && !TextUtils.isEmpty(detail.specification)) {
			Navigator.loadHtml(detail.specification, specWebView,
					HomeCommodityDetail.this);
		}
	}

	protected void showLoadError() {
		// Turns the loading view into an error message by hiding its spinner. The view itself
		// stays shown.
		errorView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
		((TextView) errorView.findViewById(R.id.message)).setText("获取资料失败");
	}

	@Override
	public void onClick(View v) {
		// Base handling runs first for every click, then the view id picks one of the actions
		// below.
		super.onClick(v);
		switch (v.getId()) {
		// 减数量
		case R.id.decrease_button:
			// This button never takes the quantity below 1. For example, 1 - 1 = 0 shows the toast
			// and leaves the field at 1. An empty field counts as 0.
			long reduce = (TextUtils.isEmpty(qtyEdit.getText()) ? 0 : Long.valueOf(qtyEdit.getText().toString())) - 1;
			if (reduce <= 0) {
				showToast("商品数量不能少于1 哦 ！~");
			} else {
				qtyEdit.setText(reduce + "");
			}
			break;
		// 加数量
		case R.id.increase_button:
			// No upper bound here, e.g. 5 becomes 6, and an empty field becomes 1.
			long increase = (TextUtils.isEmpty(qtyEdit.getText()) ? 0 : Long.valueOf(qtyEdit.getText().toString())) + 1;
			qtyEdit.setText(increase + "");
			break;
		// 添加收藏
		case R.id.favorite_add:
		// The evaluate link falls through to the same login check and favorite request.
		case R.id.goto_evaluate:
			if (!AppApplication.loggedIn) {
				showToast("需要先登录哦！~");
			} else
				addFavorite();
			break;
		case R.id.share:
		// Share and the item image both share the goods using the first image's URL ("" without
		// images), once the detail has loaded.
		case R.id.item_image:
			if (detail == null) {
				showToast("商品信息不全！~");
				break;
			}
			Navigator.share(this, detail.goodsName, detail.listImageFiles.isEmpty() ? ""
					: ((ImageFiles) detail.listImageFiles.get(0)).fileUrl, goodsId);
			break;
		// 商品描述、规格、评价
		case R.id.commodity_tab_description:
			selectTab(descTab);
			showWebView(descWebView);
			break;
		case R.id.commodity_tab_sepcification:
			selectTab(specTab);
			// Specification HTML loads only while the web view has no child views, so later
			// switches to this tab just show it.
			if (specWebView.getChildCount() < 1) {
				showSpecification();
			}
			showWebView(specWebView);
			break;
		case R.id.commodity_tab_evaluate:
			selectTab(commentTab);
			// Same hiding as showWebView, but the comment list is the view shown.
			descWebView.setVisibility(View.INVISIBLE);
			commentList.setVisibility(View.VISIBLE);
			specWebView.setVisibility(View.INVISIBLE);
			// Comments are fetched only on the first visit, while comments is still null.
			if (comments == null) {
				loadComments();
			}
			break;
		// 回到顶部
		case R.id.back_top:
			// The scroll runs later, from the scroll view's message queue, and not inside this
			// click.
			scrollView.post(new ScrollToTopRunnable(this));
			break;
		// 联系我们
		case R.id.contact_us:
			Navigator.callPhone(this, "4000000000");
			break;
		// 添加到购物车
		case R.id.add_to_cart:
			// Guests get a local cart entry for the chosen spec with the quantity fixed at "1".
			// The saved cart list is read on first use. Logged-in users go through addToCart.
			if (detail == null) {
				showToast("商品信息不全！~");
			} else if (!AppApplication.loggedIn) {
				if (AppApplication.cartList == null) {
					// Ensures AppApplication.cartList exists before the new entry is added to it.
					AppApplication.loadCart(this);
				}
				CartInfo cartInfo = new CartInfo();
				cartInfo.goodsId = goodsId;
				cartInfo.goodsImage = detail.listImageFiles.isEmpty() ? ""
						: ((ImageFiles) detail.listImageFiles.get(0)).fileUrl;
				cartInfo.goodsName = detail.goodsName;
				cartInfo.goodsSpecAmount = detail.currentSpecAmount();
				cartInfo.goodsSpecId = detail.currentSpecId;
				cartInfo.goodsSpecName = detail.goodsName;
				cartInfo.qty = "1";

				// AppApplication.addToCart stores the entry for the guest.
				AppApplication.addToCart(cartInfo, this);
			} else {
				addToCart();
			}
			break;
		// 购买
		case R.id.buy:
			// Out of stock blocks buying before the quantity check. When detail is null, checkQty
			// shows its own toast instead.
			if (detail != null && detail.stock < 1) {
				showToast("此产品暂时缺货，请选择其他产品");
				break;
			}
			if (checkQty()) {
				// Opens the address step with items and a 0 argument.
				Navigator.openCommodityAddress(this, items, 0);
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commodity_detail);
		// Base views are set up first, then the detail-page bindings.
		initViews();
		initDetailViews();
		if (getIntent().hasExtra("detail")) {
			// A serialized detail supplies only its goodsId; the full detail is still fetched
			// below.
			CommodityDetail detail = (CommodityDetail) getIntent()
					.getSerializableExtra("detail");
			goodsId = detail.goodsId;
		} else if (getIntent().hasExtra("goodsId")) {
			goodsId = getIntent().getStringExtra("goodsId");
		}

		loadDetail();

	}
}
