/*
 * Shows one order's details. The intent carries a MyOrderInfo under "info". loadOrder checks it
 * and its orderId, then requests the full Order with an OrderDetailCallback. bindOrder fills the
 * texts, the amounts and the first goods image from orderInfo and calls updateStatusButton, so
 * orderInfo must be set before it runs. Tapping the goods block opens the goods list with the
 * MyOrderInfo from the intent.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.bean.MyOrderInfo;
import cn.mivemex.lsmall.bean.Order;
import cn.mivemex.lsmall.bean.OrderGoods;
import cn.mivemex.lsmall.util.AppVersionUtils;
import cn.mivemex.lsmall.util.Navigator;

import com.nostra13.universalimageloader.core.ImageLoader;

public class AccountOrderDetial extends baseActivity {

	/**
	 * Summary taken from the intent. updateStatusButton reads its status, and it is passed on when
	 * the goods list is opened.
	 */
	MyOrderInfo order;

	/**
	 * The loading panel (lv_loading), whose progress bar and text showLoadError changes.
	 */
	View rootView;

	/**
	 * Full order from the detail request; bindOrder and updateStatusButton read it.
	 */
	Order orderInfo;

	private RelativeLayout orderContainer;
	private ImageView goodsImage;
	private TextView orderNoText;
	private TextView orderTimeText;
	private TextView receiverText;
	private TextView areaText;
	private TextView addressText;
	private TextView mobileText;
	private TextView payMethodText;
	private TextView totalPriceText;
	private TextView productAmountText;
	private TextView postAmountText;
	private TextView couponAmountText;
	private TextView payAmountText;
	private TextView statusButton;
	private TextView goodsCountText;
	private TextView goodsCountLabel;

	private void loadOrder() {
		order = (MyOrderInfo) getIntent().getSerializableExtra("info");
		// A missing extra and an empty id both show the same toast and send no request.
		if (order == null) {
			showToast("订单id不存在");
		} else {
			String orderId = order.orderId;
			if (TextUtils.isEmpty(orderId)) {
				showToast("订单id不存在");
			} else {
				ApiClient.getInstance(this).getOrderDetail(orderId,
						new OrderDetailCallback(this));
			}
		}
	}

	private void updateStatusButton() {
		// When isPay is "0", only the intent order's status "10" shows 已取消. Any other status shows
		// 待付款 in chengse and gets a click listener with 0. Otherwise orderInfo.status picks the
		// label: "9" and "11" in green, "12" in the default colour, and any other value leaves the
		// text as it was. The unpaid branch reads order.status, and the other branch reads
		// orderInfo.status.
		if (orderInfo.isPay.equals("0")) {
			if (order.status.equals("10")) {
				statusButton.setText("已取消");
			} else {

				statusButton.setText("待付款");
				statusButton.setTextColor(getResources().getColor(
						R.color.chengse));
				statusButton
						.setOnClickListener(new OrderDetailClickListener(this,
								0));
			}
		} else {

			if (orderInfo.status.equals("9")) {
				statusButton.setText("待发货");
				statusButton.setTextColor(getResources().getColor(R.color.btn_green));
			} else if (orderInfo.status.equals("11")) {
				statusButton.setText("待收货");
				statusButton.setTextColor(getResources().getColor(R.color.btn_green));
			} else if (orderInfo.status.equals("12")) {
				statusButton.setText("已完成");
			}

		}

	}

	private void initOrderViews() {

		initViews();
		setTitleText("订单详情");
		orderContainer = (RelativeLayout) findViewById(R.id.order_goods_info);

		orderNoText = (TextView) findViewById(R.id.account_recivename);
		orderTimeText = (TextView) findViewById(R.id.account_ordertime);
		receiverText = (TextView) findViewById(R.id.account_address);
		areaText = (TextView) findViewById(R.id.account_phone);
		addressText = (TextView) findViewById(R.id.account_remark);
		mobileText = (TextView) findViewById(R.id.account_postcode);

		goodsCountLabel = (TextView) findViewById(R.id.goods_count_label);
		goodsCountText = (TextView) findViewById(R.id.goods_count);
		statusButton = (TextView) findViewById(R.id.account_button);
		payMethodText = (TextView) findViewById(R.id.account_paymethod);
		totalPriceText = (TextView) findViewById(R.id.account_accountprice);
		productAmountText = (TextView) findViewById(R.id.account_discount);// 产品金额
		postAmountText = (TextView) findViewById(R.id.account_plus);// 运费
		couponAmountText = (TextView) findViewById(R.id.account_minus);// 优惠券
		payAmountText = (TextView) findViewById(R.id.account_payprice);// 总金额

		goodsImage = (ImageView) findViewById(R.id.account_goodsimg);

		// In this file only the goods block and, through updateStatusButton, a pending-payment
		// status button get click listeners.
		orderContainer.setOnClickListener(this);

	}

	/**
	 * rootView must already be set; onCreate finds it before any loading starts.
	 */
	protected void showLoadError() {
		rootView.findViewById(R.id.progressbar).setVisibility(View.GONE);
		((TextView) rootView.findViewById(R.id.info)).setText("获取资料失败");
	}

	protected void bindOrder() {

		// A null or empty goods list shows only a toast and leaves every field unfilled, because
		// the image below needs the first goods entry.
		if (orderInfo.orderGoods == null || orderInfo.orderGoods.size() < 1) {
			showToast("获取订单详情失败");
		} else {
			// Each view shows the field assigned here whatever its id says: the order number goes
			// in account_recivename, the receiver in account_address, the city and area in
			// account_phone, the address in account_remark and the mobile in account_postcode.
			orderNoText.setText(orderInfo.appOrderNo);
			orderTimeText.setText(AppVersionUtils
					.formatTime(orderInfo.addTime));
			receiverText.setText(orderInfo.receiver);
			areaText.setText(orderInfo.city + orderInfo.area);
			addressText.setText(orderInfo.address);
			mobileText.setText(orderInfo.mobile);

			// Both views count goods entries, not summed quantities: two entries show 含(2件) and 2.
			goodsCountLabel.setText("含(" + orderInfo.orderGoods.size() + "件)");
			goodsCountText
					.setText(String.valueOf(orderInfo.orderGoods.size()));

			// Only payMode "0", "1", "4" and "5" have a label; any other value leaves the text
			// unchanged.
			if (orderInfo.payMode.equals("0")) {
				payMethodText.setText("货到付款");
			} else if (orderInfo.payMode.equals("1")) {
				payMethodText.setText("支付宝");
			} else if (orderInfo.payMode.equals("4")) {
				payMethodText.setText("银联支付");
			} else if (orderInfo.payMode.equals("5")) {
				payMethodText.setText("财付通");
			}

			// totalPriceText and payAmountText both show orderInfo.amount, each with its own
			// prefix.
			totalPriceText.setText("  ¥" + orderInfo.amount);

			updateStatusButton();

			productAmountText.setText("¥ " + orderInfo.productAmount);// 产品金额
			postAmountText.setText("+¥ " + orderInfo.postAmount);// 运费
			couponAmountText.setText("-¥ " + orderInfo.couponAmount);// 优惠券
			payAmountText.setText("¥ " + orderInfo.amount);// 总金额

			// Only the first goods entry's image is shown; the size check above ensures that entry
			// exists.
			ImageLoader.getInstance().displayImage(
					((OrderGoods) orderInfo.orderGoods.get(0)).defaultImage, goodsImage,
					AppApplication.getDefaultImageOptions());
		}

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.order_goods_info:
			Navigator.openOrderGoodsList(this, order);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_order_detail);
		// Looked up before initOrderViews and loadOrder, so showLoadError can use it as soon as
		// loading begins.
		rootView = findViewById(R.id.lv_loading);
		initOrderViews();
		loadOrder();
	}

}
