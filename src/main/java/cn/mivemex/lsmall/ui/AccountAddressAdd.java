/*
 * Drives a form for a new or existing delivery address. fillForm prefills the fields when the
 * intent carries a serialized "address". The title bar's save button checks that all five fields
 * are filled and that the mobile passes AppVersionUtils.isMobileNumber before saveAddress posts
 * them. Tapping the area field hides the keyboard and opens a CityPickerPopup, whose province,
 * city and area then take precedence over the edited address's.
 */
package cn.mivemex.lsmall.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.bean.MyAddress;
import cn.mivemex.lsmall.util.AppVersionUtils;
import cn.mivemex.lsmall.view.CityPickerPopup;

import java.util.HashMap;

public class AccountAddressAdd extends baseActivity {
	
	private EditText receiverInput, mobileInput, zipInput, addressInput;
	EditText areaInput;
	CityPickerPopup areaPicker;
	/**
	 * Set only by fillForm. When it is non-null and has an addressId, that id is sent so the
	 * request modifies this address instead of adding one.
	 */
	private MyAddress editingAddress;

	private void initForm() {
		receiverInput = (EditText) findViewById(R.id.address_add_receiver);
		areaInput = (EditText) findViewById(R.id.address_add_area);
		addressInput = (EditText) findViewById(R.id.address_add_address);
		zipInput = (EditText) findViewById(R.id.address_add_zip);
		mobileInput = (EditText) findViewById(R.id.address_add_mobile);
		areaInput.setOnClickListener(this);
		setTitleText("添加地址");
		rightButton.setText("保存");
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(this);
	}

	/**
	 * The area field shows province, city and area joined without separators (A, B and C give
	 * "ABC"). It is for display only: saveAddress reads the parts from the picker or from this
	 * address.
	 */
	private void fillForm() {
		if (getIntent().hasExtra("address")) {
			editingAddress = (MyAddress) getIntent().getSerializableExtra(
					"address");
			receiverInput.setText(editingAddress.receiver);
			areaInput.setText(editingAddress.province + editingAddress.city
					+ editingAddress.area);
			addressInput.setText(editingAddress.address);
			zipInput.setText(editingAddress.zip);
			mobileInput.setText(editingAddress.mobile);
		}
	}

	private void saveAddress() {
		HashMap params = new HashMap();
		params.put("address", addressInput.getText().toString());
		// Until the picker has been opened, the location values come from the edited address;
		// after that they come from the picker.
		params.put("area", getAreaText());
		params.put(
				"city",
				(areaPicker == null) ? editingAddress.city : areaPicker
						.getCity());
		params.put(
				"province",
				(areaPicker == null) ? editingAddress.province : areaPicker
						.getProvince());
		params.put("mobile", mobileInput.getText().toString());
		params.put("receiver", receiverInput.getText().toString());
		params.put("zip", zipInput.getText().toString());
		// Every saved address is sent with isDefault set to "1".
		params.put("isDefault", "1"); // 默认地址
		if (editingAddress != null && (!TextUtils.isEmpty(editingAddress.addressId))) {
			params.put("addressId", editingAddress.addressId); // 修改地址
		}
		ApiClient.getInstance(this).addOrModifyAddress(params,
				new AddressAddCallback(this));
	}

	private String getAreaText() {
		if (areaPicker == null && editingAddress != null) {
			return editingAddress.area;
		} else {
			// If the picker has no area selected, its city is sent as the area.
			return (TextUtils.isEmpty(areaPicker.getSelectedArea())) ? areaPicker
					.getCity() : areaPicker.getSelectedArea();
		}
	}

	private void showAreaPicker() {
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		// One popup instance is created on first use and reused afterwards. saveAddress and
		// getAreaText treat its existence as the sign that the user picked a location.
		if (areaPicker == null) {
			areaPicker = new CityPickerPopup(this);
		}
		areaPicker.setFocusable(true);
		areaPicker.setOutsideTouchable(true);
		areaPicker.showAtLocation(areaInput, Gravity.BOTTOM, 0, 0);
		areaPicker
				.setOnConfirmListener(new AddressPickerClickListener(this));
	}

	private boolean isInputComplete() {
		return !(TextUtils.isEmpty(receiverInput.getText().toString()) || TextUtils
				.isEmpty(areaInput.getText().toString())
				|| TextUtils.isEmpty(zipInput.getText().toString())
				|| TextUtils.isEmpty(addressInput.getText().toString()) || TextUtils
				.isEmpty(mobileInput.getText().toString()));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.top_right_btn:
			// Checks run in order: missing fields first, then the mobile format, and only then the
			// save request.
			if (!isInputComplete()) {
				showToast("相关资料不能为空哦！~");
			} else if (!AppVersionUtils.isMobileNumber(mobileInput.getText()
					.toString())) {
				showToast("请输入11位手机号码！~");
			} else {
				saveAddress();
			}
			break;
		case R.id.address_add_area:
			showAreaPicker();
			break;
		default:
			break;
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_address_add);
		initViews();
		initForm();
		fillForm();
	}
}
