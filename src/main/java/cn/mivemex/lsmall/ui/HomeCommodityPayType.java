/*
 * Lets the user pick a payment method for an order. readIntent takes the order from the
 * "orderInfo" extra. With an order, each method tap calls pay, which shows a loading dialog and
 * posts the pay request; PayCallback gets the loading dialog and the type. handlePayResult parses
 * the server reply. Without an order, a tap only marks the chosen row, sets result code 10000,
 * 10001 or 10002 for the caller and closes the screen.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.bean.MyOrderInfo;
import cn.mivemex.lsmall.pay.AlipayHelper;
import cn.mivemex.lsmall.util.Navigator;
import cn.mivemex.lsmall.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeCommodityPayType extends baseActivity {
	private MyOrderInfo order;

	/**
	 * The result is set at once, but finishing waits 500 ms in FinishRunnable while the row shows
	 * the check_box background.
	 */
	private void finishWithResult(View v, int resultCode) {
		setResult(resultCode);
		v.setBackgroundResource(R.drawable.check_box);
		v.postDelayed(new FinishRunnable(this), 500);
	}

	/**
	 * 支付订单
	 * 
	 * @param payType
	 *            支付的类型
	 */
	private void pay(String payType) {// 支付类型 0货到付款，1支付宝支付，4银联支付
		// Type "4" never reaches the server; it only shows a toast.
		if (payType.equals("4")) {
			showToast("银联暂时没有开通哦");
		} else {
			LoadingDialog loading = Navigator.createLoadingDialog(HomeCommodityPayType.this,
					"正在付款,请稍等...", false);
			loading.show();
			// order must be non-null here, and onClick calls pay only when it is.
			ApiClient.getInstance(HomeCommodityPayType.this).payOrder(payType,
					order.orderId,
					new PayCallback(this, loading, payType));
		}
	}

	private void readIntent() {
		setTitleText("支付方式");
		if (getIntent().hasExtra("orderInfo")) {
			order = (MyOrderInfo) getIntent().getSerializableExtra("orderInfo");
		}
	}

	/**
	 * 处理支付结果
	 */
	protected void handlePayResult(String result, String payType) {
		// A null or empty result counts as failure. Status 1 with type "0" shows the message and
		// closes the screen, and type "1" goes on to startPayInfo. Any other status shows the
		// message, and JSON errors are only printed.
		if (TextUtils.isEmpty(result)) {
			showToast("支付失败！~");
		} else {
			try {
				JSONObject object = new JSONObject(result);
				if (object.getInt("status") == 1) {// 成功
					if (payType.equals("0")) {
						showToast(object.getString("message"));
						finish();
					} else if (payType.equals("1")) {
						startPayInfo(object);
					} else if (payType.equals("4")) {

					}
				} else {
					showToast(object.getString("message"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 支付宝调起客户端支付
	 */
	protected void startPayInfo(JSONObject object) {
		try {
			// Expects a reply shaped like {"data":{"payInfo":...}}. An empty payInfo shows a toast
			// instead of starting AlipayHelper.
			String payinfo = object.getJSONObject("data").getString("payInfo");
			if (TextUtils.isEmpty(payinfo)) {
				showToast("获取支付信息失败！~");
			} else {
				new AlipayHelper(HomeCommodityPayType.this, payinfo, false)
						.pay();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// checkBox starts as the clicked view and becomes its third child when the view is a
		// LinearLayout. A failed cast is swallowed and keeps the clicked view.
		View checkBox = v;
		try {
			checkBox = ((LinearLayout) v).getChildAt(2);
		} catch (Exception e) {
		}
		switch (v.getId()) {
		// 货到付款
		case R.id.cash_payment:
			if (order == null) {
				finishWithResult(checkBox, 10000);
			} else {
				pay("0");
			}
			break;
		// 支付宝
		case R.id.alipay_payment:
			if (order == null) {
				finishWithResult(checkBox, 10001);
			} else {
				pay("1");
			}
			break;
		// 银联
		case R.id.unionpay_payment:
			if (order == null) {
				finishWithResult(checkBox, 10002);
				finish();
			} else {
				pay("4");
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment);
		initViews();
		// Runs after initViews because it sets the title text.
		readIntent();
	}
}
