/*
 * Collects delivery details for a sign-in prize and submits an exchange request. The prize list is
 * shown in a list. Tapping the address field hides the keyboard and opens a city picker. Submit
 * requires all four fields to be filled and the mobile number to pass the format check, then it
 * sends the form. The request also carries the picker's province, city and area and the first
 * entry's ruleId.
 */
package cn.mivemex.lsmall.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.adapter.SignInfoAdapter;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.bean.SignInfo;
import cn.mivemex.lsmall.util.AppVersionUtils;
import cn.mivemex.lsmall.util.Navigator;
import cn.mivemex.lsmall.view.CityPickerPopup;
import cn.mivemex.lsmall.view.LoadingDialog;
import cn.mivemex.lsmall.view.ScrollowListView;

import java.util.HashMap;
import java.util.List;

/**
 * 签到兑换页面
 * 
 */
public class SignExchange extends baseActivity {
	private ScrollowListView listView;
	private EditText receiverInput;
	/**
	 * Created on the first address tap and reused afterwards. submitExchange reads the chosen
	 * location from it, so it must exist before a submit.
	 */
	CityPickerPopup addressPopup;
	EditText addressInput;

	private EditText detailInput;
	private EditText mobileInput;
	private Button submitButton;
	private SignInfoAdapter exchangeAdapter;
	private List signInfos;
	/**
	 * Built on the first submit and reused for later submits.
	 */
	LoadingDialog progressDialog;

	/**
	 * The "info" extra must hold a list of SignInfo; its first entry, the one shown, supplies ruleId on submit.
	 */
	private void initAdapter() {
		signInfos = (List) getIntent()
				.getSerializableExtra("info");
		exchangeAdapter = new SignInfoAdapter(this, signInfos);
		listView.setAdapter(exchangeAdapter);
	}

	private void setupViews() {
		initViews();
		setTitleText("赠品收货信息");
		listView = (ScrollowListView) findViewById(R.id.lv_sign_award);
		receiverInput = (EditText) findViewById(R.id.rev_name);
		addressInput = (EditText) findViewById(R.id.rev_address);
		detailInput = (EditText) findViewById(R.id.rev_detail_addresss);
		mobileInput = (EditText) findViewById(R.id.rev_teh);
		submitButton = (Button) findViewById(R.id.add_address);
		addressInput.setOnClickListener(this);
		submitButton.setOnClickListener(this);

	}

	private void submitExchange() {
		if (progressDialog == null) {
			progressDialog = Navigator.createLoadingDialog(this, "正在提交信息...", false);
		}
		progressDialog.show();
		// Seven fields are sent: address, receiver and mobile from the form, province, city and
		// area from the picker, and the rule id.
		HashMap params = new HashMap();
		params.put("address", detailInput.getText().toString());
		params.put("area", addressPopup.getSelectedArea());
		params.put("city", addressPopup.getCity());
		params.put("mobile", mobileInput.getText().toString());
		params.put("province", addressPopup.getProvince());
		params.put("receiver", receiverInput.getText().toString());
		params.put("ruleId", ((SignInfo)signInfos.get(0)).ruleId);
		ApiClient.getInstance(this).exchangePrize(params,
				new ExchangeCallback(this));
	}

	private void showAddressPicker() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Clears the keyboard before the picker opens at the bottom of the screen. This needs a
		// focused view, or getCurrentFocus returns null.
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		if (addressPopup == null) {
			addressPopup = new CityPickerPopup(this);
		}
		addressPopup.setFocusable(true);
		addressPopup.setOutsideTouchable(true);
		addressPopup.showAtLocation(addressInput, Gravity.BOTTOM, 0, 0);
		// The confirm listener is set again on each show and is given this activity.
		addressPopup.setOnConfirmListener(new ExchangePickListener(this));

	}

	/**
	 * All four fields must be non-empty. The mobile format is checked separately in onClick, after
	 * this check.
	 */
	private boolean validateForm() {
		if (TextUtils.isEmpty(receiverInput.getText()) ||
				TextUtils.isEmpty(addressInput.getText()) ||
				TextUtils.isEmpty(detailInput.getText()) ||
				TextUtils.isEmpty(mobileInput.getText())) {
			return false;
		}
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchange);
		// setupViews must run first because initAdapter binds to listView.
		setupViews();
		initAdapter();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rev_address:
			showAddressPicker();
			break;
		case R.id.add_address:
			// Blank fields are reported before a malformed number; the request is sent only when
			// both checks pass.
			if (validateForm()) {
				if (!AppVersionUtils
						.isMobileNumber(mobileInput.getText().toString())) {
					showToast("手机号码格式错误！");
				} else
					submitExchange();
			} else {
				showToast("订单信息不完整！~");
			}
			break;

		default:
			break;

		}
	}
}
