/*
 * Shows an order built on the previous screen and sends it for payment. The OrderInfo arrives as
 * the "info" extra, and its paymode must be non-null because equals is called on it at start-up,
 * on pay and on the server reply. Pressing pay calls payOrder with paymode and orderId.
 * handlePayResult then either shows a success dialog for cash on delivery or hands payInfo to
 * AlipayHelper. Before paying, the payment type can be changed through a chooser activity, and so
 * can the address when the user is logged in.
 */
package cn.mivemex.lsmall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.bean.MyAddress;
import cn.mivemex.lsmall.bean.OrderInfo;
import cn.mivemex.lsmall.pay.AlipayHelper;
import cn.mivemex.lsmall.util.Navigator;
import cn.mivemex.lsmall.view.LoadingDialog;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeCommodityComfire extends baseActivity {

	private TextView receiverText, mobileText, addressText, goodsNameText,
			amountText, orderNoText, payTypeText,timeText;
	private Button payButton;
	private RelativeLayout addressLayout,payTypeLayout;
	private OrderInfo orderInfo;
	
	private boolean fromCart =false;
	/**
	 * Date only, with no time of day; timeText shows when the screen opened, not a time taken from
	 * the order.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_commodity_comfire);
		initViews();
		initConfirmViews();
		
		initData();
	}
	private void initConfirmViews() {
		payButton = (Button) findViewById(R.id.btnPay);
		payTypeLayout = (RelativeLayout) findViewById(R.id.layoutPayType);
		payTypeText = (TextView) findViewById(R.id.txtPayType);
		receiverText = (TextView) findViewById(R.id.receiver);
		mobileText = (TextView) findViewById(R.id.mobile);
		addressText = (TextView) findViewById(R.id.address);
		amountText = (TextView) findViewById(R.id.txtAmount);
		orderNoText = (TextView) findViewById(R.id.txtOrderNo);
		timeText=(TextView) findViewById(R.id.txtTime);
		goodsNameText = (TextView) findViewById(R.id.txtGoodsName);
		addressLayout = (RelativeLayout) findViewById(R.id.layoutAddress);

		setTitleText("订单确认");
		orderInfo = (OrderInfo) getIntent().getSerializableExtra("info");
		// When paymode is "0" the pay button reads as a plain submit; other modes keep the
		// layout's text.
		if(orderInfo.paymode.equals("0")){
			payButton.setText("确认提交");
		}
		// fromCart stays false unless the intent carries isCar; it later decides whether
		// notifyLocationChanged broadcasts and is passed to AlipayHelper.
		if(getIntent().hasExtra("isCar")){
			fromCart=getIntent().getBooleanExtra("isCar", false);
			
		}
		timeText.setText(sdf.format(System.currentTimeMillis()));
		payButton.setOnClickListener(this);
		payTypeLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
	}

	private void initData() {
		// Reads the same extra again; this object is the one later edited and sent.
		orderInfo = (OrderInfo) getIntent().getSerializableExtra(
				"info");
		showOrder(orderInfo);
	}

	private void showOrder(OrderInfo order) {
		// Values come from the orderInfo field rather than the parameter; initData passes that
		// same object.
		receiverText.setText(orderInfo.receiver);
		mobileText.setText(orderInfo.mobile);
		addressText.setText(orderInfo.province + orderInfo.city
				+ orderInfo.area + orderInfo.address);
		amountText.setText(orderInfo.amount);
		orderNoText.setText(orderInfo.apporderno);
		goodsNameText.setText(orderInfo.goodsName);
		payTypeText.setText(orderInfo.payTypeName);
	}

	private void submitOrder() {
		LoadingDialog dialog = Navigator.createLoadingDialog(this, "正在提交订单，请稍后...",
				false);
		dialog.show();
		// Only paymode and orderId go to payOrder; the dialog and this activity go to
		// HomeComfireCallback.
		ApiClient.getInstance(this).payOrder(orderInfo.paymode,
				orderInfo.orderId, new HomeComfireCallback(this, dialog));
	}

	protected void startPayment(JSONObject jo) {
		try {
			String payInfo = jo.getJSONObject("data").getString("payInfo");
			// payInfo must be non-empty; a JSON error here is only printed, with no toast.
			if (TextUtils.isEmpty(payInfo)) {
				showToast("获取支付信息失败！~");
				return;
			}
			new AlipayHelper(this, payInfo,fromCart).pay();//调支付宝操作
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/*
	 * 支付接口回调
	 * */
	protected void handlePayResult(String data) {
		if (TextUtils.isEmpty(data)) {
			showToast("支付失败！~");
			return;
		}
		try {
			JSONObject jo = new JSONObject(data);
			// getInt and getString throw when the key is missing, which lands in the catch and
			// shows nothing to the user.
			if(jo.getInt("status")!=1){
				showToast(jo.getString("message"));
				return;
			}
			// The branch follows paymode as it stands when the reply is read; for "4" nothing
			// happens here.
			if(orderInfo.paymode.equals("0")){//货到付款，弹出成功dialog
				LoadingDialog di=Navigator.createLoadingDialog(this, jo.getString("message"), false);
				di.setButtonText( "确定");
				di.setOnButtonClickListener(new HomeComfireClickListener(this));
				di.show();
			}else if(orderInfo.paymode.equals("1")){//支付宝支付
				startPayment(jo);
			}else if(orderInfo.paymode.equals("4")){//银联支付
				
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	protected void notifyLocationChanged(){//从购物车进入时发送地址状态广播
		if (fromCart) {
			Intent intent = new Intent();
			// Receivers must match this action string exactly as spelled. The "loaction" extra is
			// 3 when AppApplication.loggedIn is set and 0 otherwise.
			intent.setAction("cn.mivemex.lsmall.updateLaction");
				if (!AppApplication.loggedIn) {
					intent.putExtra("loaction", 0);
				} else {
					intent.putExtra("loaction", 3);
				}
			sendBroadcast(intent);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result codes 10000, 10001 and 10002 set paymode to "0", "1" and "4"; other codes change
		// nothing.
		if (requestCode == 1002) {//选择支付方式
			if (resultCode == 10000) {
				payTypeText.setText("货到付款");
				orderInfo.paymode = "0";
			} else if (resultCode == 10001) {
				payTypeText.setText("支付宝");
				orderInfo.paymode = "1";
			} else if (resultCode == 10002) {
				payTypeText.setText("银联在线");
				orderInfo.paymode = "4";
			}
		}else if(requestCode==1004&&resultCode==-1){//地址选择
			fillAddress(data);
		}
	}
	/*
	 * 地址选择设置
	 * */
	private void fillAddress(Intent data) {//地址控件
		// Without a myAddress extra nothing changes. Otherwise the labels and the six receiver and
		// address fields of orderInfo are updated, while amount, goods and order number stay as
		// they were.
		if (data.hasExtra("myAddress")){
			MyAddress cur=(MyAddress) data.getSerializableExtra("myAddress");
			// 收货人
			receiverText.setText(cur.receiver);
			// 收货人手机
			mobileText.setText(cur.mobile);
			// 收货地址
			addressText.setText(cur.province + cur.city + cur.area + cur.address);
			orderInfo.receiver = cur.receiver;
			orderInfo.mobile = cur.mobile;
			orderInfo.province = cur.province;
			orderInfo.city = cur.city;
			orderInfo.area = cur.area;
			orderInfo.address = cur.address;
		}
	}
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			case R.id.layoutPayType:
				Navigator.openPayTypeChooser(this);
				break;
			case R.id.layoutAddress:
				// When AppApplication.loggedIn is not set, a toast is shown and the address chooser is
				// not opened.
				if(!AppApplication.loggedIn){
					showToast("登录后才能换地址哦！~");
				}else{
					Navigator.openAddressChooser(this);
				}
				break;
			case R.id.btnPay:
				// Mode "4" stops here with a toast, so no request is sent for it.
				if(orderInfo.paymode.equals("4")){
					showToast("暂时未开通银联支付~");
					return;
				}
				submitOrder();
				break;
		}
}
}
