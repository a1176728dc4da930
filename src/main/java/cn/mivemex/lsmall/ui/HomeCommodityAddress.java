/*
 * Collects delivery details for a list of goods passed in the intent and turns them into an order
 * request. initData shows the goods and their total, and the user fills in receiver, region
 * (through CityPickerPopup), address and mobile. The user may also pick a payment type or log in,
 * and both results come back through onActivityResult. On submit the input is checked, orderInfo
 * is filled and sent with addOrder, and handleOrderInfo parses the reply, opening the confirm
 * screen on status 1.
 */
package cn.mivemex.lsmall.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.adapter.CommodityAdapter;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.bean.CommodityDetail;
import cn.mivemex.lsmall.bean.GoodsInfos;
import cn.mivemex.lsmall.bean.OrderInfo;
import cn.mivemex.lsmall.util.AppVersionUtils;
import cn.mivemex.lsmall.util.Navigator;
import cn.mivemex.lsmall.view.CityPickerPopup;
import cn.mivemex.lsmall.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeCommodityAddress extends baseActivity {

	private EditText receiverEdit, addressEdit, mobileEdit;
	private ListView goodsListView;
	private TextView payTypeText;
	TextView summaryText;
	TextView totalPriceText;
	EditText regionEdit;
	long totalPrice;
	private List commodities;
	private CommodityAdapter goodsAdapter;
	private RelativeLayout payTypeLayout, deliveryLayout;
	CityPickerPopup regionPopup;
	private OrderInfo orderInfo;
	private Button submitButton;
	private Button loginButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_commodity_address);
		initViews();
		// Must run before initData, which uses goodsListView, deliveryLayout and totalPriceText.
		initAddressViews();
		initData();
	}

	private void initAddressViews() {
		submitButton = (Button) findViewById(R.id.btnSubmit);
		receiverEdit = (EditText) findViewById(R.id.receiver);
		regionEdit = (EditText) findViewById(R.id.edtRegion);
		addressEdit = (EditText) findViewById(R.id.address);
		mobileEdit = (EditText) findViewById(R.id.mobile);
		payTypeLayout = (RelativeLayout) findViewById(R.id.layoutOrderPayType);
		loginButton=(Button) findViewById(R.id.btnLogin);
		goodsListView = (ListView) findViewById(R.id.listGoods);
		deliveryLayout = (RelativeLayout) findViewById(R.id.layoutDelivery);
		payTypeText = (TextView) findViewById(R.id.txtOrderPayType);
		totalPriceText = (TextView) findViewById(R.id.txtTotalPrice);
		summaryText = (TextView) findViewById(R.id.txtSummary);

		payTypeLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		// The login button shows only while AppApplication.loggedIn is false; a successful return
		// from login hides it in onActivityResult.
		if(AppApplication.loggedIn){
			loginButton.setVisibility(View.GONE);
		}else{
			loginButton.setVisibility(View.VISIBLE);
		}
		setTitleText("收货信息");
		regionEdit.setOnClickListener(this);
	}

	private void initData() {
		int type = getIntent().getIntExtra("type", 0);
		// Only type 0, which is also the value used when the extra is missing, hides the delivery
		// section; any other value leaves it as the layout defines it.
		if (type == 0) {// 提货方式
			deliveryLayout.setVisibility(View.GONE);
		}
		// The extra must hold a list of CommodityDetail, because updateTotalPrice and the adapter
		// read it at once and cast each element.
		commodities = (List) getIntent().getSerializableExtra(
				"commodity");
		updateTotalPrice();
		orderInfo = new OrderInfo();
		goodsAdapter = new CommodityAdapter(this, commodities
				, 0);
		goodsListView.setAdapter(goodsAdapter);
	}

	/**
	 * Sums the chosen spec's amount times qty per item, e.g. amounts 30 and 15 with qty 2 and 1
	 * give 30*2 + 15*1 = 75.
	 */
	private void updateTotalPrice() {
		totalPrice = 0;
		for (int i = 0; i < commodities.size(); i++) {
			totalPrice += Long
					.valueOf(((CommodityDetail) commodities.get(i)).currentSpecAmount())
					* Integer
							.valueOf(((CommodityDetail) commodities.get(i)).qty);
		}
		// The total is a whole number with no decimals, so 75 shows as ¥75.
		totalPriceText.setText("¥" + totalPrice);
	}

	private void showRegionPicker() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the soft keyboard using the focused view's window token before the picker appears.
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);

		// The popup is created once and reused, so its last selection survives and fillOrderInfo
		// reads province, city and area from it.
		if (regionPopup == null) {
			regionPopup = new CityPickerPopup(this);
		}
		regionPopup.setFocusable(true);
		regionPopup.setOutsideTouchable(true);
		regionPopup.showAtLocation(regionEdit, Gravity.BOTTOM, 0, 0);

		// The confirm listener is set again on every show, each time holding this activity.
		regionPopup.setOnConfirmListener(new HomeAddressConfirmListener(this));
	}

	private void submitOrder() {//提交单购接口
		LoadingDialog dialog = Navigator.createLoadingDialog(this, "正在获订单信息...",
				false);
		dialog.show();
		// The dialog goes to HomeAddressCallback together with this activity, which defines
		// handleOrderInfo.
		ApiClient.getInstance(this).addOrder(orderInfo,
				new HomeAddressCallback(this , dialog));
	}
	
	private void fillOrderInfo() {
		orderInfo.address = addressEdit.getText().toString();
		// A new list is built on every call, so a repeated submit sends each item once, pairing
		// its currentSpecId with its qty in list order.
		orderInfo.listInfo=new ArrayList();
		for(int i=0;i<commodities.size();i++){
			GoodsInfos goods=new GoodsInfos(((CommodityDetail)commodities.get(i)).currentSpecId
					,((CommodityDetail)commodities.get(i)).qty);
			orderInfo.listInfo.add(goods);
		}
		orderInfo.mobile = mobileEdit.getText().toString();
		orderInfo.province = regionPopup.getProvince();
		orderInfo.city = regionPopup.getCity();
		orderInfo.area = regionPopup.getSelectedArea();
		orderInfo.receiver = receiverEdit.getText().toString();
		// paymode is not set here; it keeps whatever onActivityResult stored, or OrderInfo's own
		// default if no choice was made.
		orderInfo.payTypeName = payTypeText.getText().toString();
	}

	private boolean isInputValid() {
		// Each field only needs at least one character; a field holding just spaces still passes.
		return !TextUtils.isEmpty(receiverEdit.getText())&& !TextUtils.isEmpty(regionEdit.getText())
				&& !TextUtils.isEmpty(addressEdit.getText())
				&& !TextUtils.isEmpty(mobileEdit.getText());
	}

	protected void handleOrderInfo(String data) {
		if (TextUtils.isEmpty(data)) {
			showToast("获取订单信息失败");
			return;
		}
		try {
			JSONObject jo = new JSONObject(data);
			// optInt yields 0 when status is missing, which counts as failure. On status 1 the
			// confirm screen opens and this screen finishes, and the server message is toasted in
			// both cases.
			if (jo.optInt("status") == 1) {
				orderInfo = OrderInfo.fillFromJson(orderInfo, jo);
				Navigator.openOrderConfirm(this, orderInfo, false);//跳转到订单确认页面
				finish();
			}
			showToast(jo.optString("message"));
		} catch (JSONException e) {
			e.printStackTrace();
			showToast("获取订单信息失败！");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 选择支付方式
		if (requestCode == 1002) {
			// Result codes 10000, 10001 and 10002 map to paymode "0", "1" and "4"; any other code
			// leaves the label and paymode unchanged.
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
		}
		
		// Request 1 is the login started from btnLogin; only RESULT_OK (-1) hides the button.
		if(requestCode==1&&resultCode==-1){
			loginButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			case R.id.edtRegion:
				showRegionPicker();
				break;
			case R.id.layoutOrderPayType:
				Navigator.openPayTypeChooser(this);
				break;
			case R.id.btnLogin:
				Intent in=new Intent(this,AccountLogin.class);
				startActivityForResult(in, 1);
				break;
			case R.id.btnSubmit:
				// Completeness is checked first, then the mobile format, and fillOrderInfo must
				// run before submitOrder because the request sends orderInfo as filled.
				if (isInputValid()) {
					if(AppVersionUtils.isMobileNumber(mobileEdit.getText().toString())){
						fillOrderInfo();
						submitOrder();
					}else{
						showToast("手机号码格式错误！");
					}
				} else {
					showToast("订单信息不完整！~");
				}
				break;
		}
	}

}
