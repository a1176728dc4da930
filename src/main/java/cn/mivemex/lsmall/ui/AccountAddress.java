/*
 * Lists the user's delivery addresses in a pull-to-refresh list loaded through ApiClient, with
 * refresh, load-more and response handling in separate listener and callback classes. Tapping an
 * address returns it to the caller when the intent carried a true "addreess" extra, and otherwise
 * opens it for editing. A long press asks for confirmation before deleteAddress sends the removal
 * request.
 */
package cn.mivemex.lsmall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.adapter.AddressAdapter;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.bean.MyAddress;
import cn.mivemex.lsmall.util.Navigator;
import cn.mivemex.lsmall.view.ConfirmDialog;
import cn.mivemex.lsmall.view.RefleshListView;

import java.util.List;

public class AccountAddress extends baseActivity implements View.OnLongClickListener {

	AddressAdapter addressAdapter;
	RefleshListView listView;
	List addressList;
	ConfirmDialog deleteDialog;

	/**
	 * True only when the starting intent set "addreess" to true; it switches item taps from
	 * editing to returning the address.
	 */
	private boolean fromOrder = false;
	boolean loading = false;
	int currentPage = 0;

	private void showDeleteDialog(MyAddress address) {
		buildDeleteDialog(address);
		deleteDialog.show();
	}

	/**
	 * Marks a fetch as in progress and requests the page at currentPage; the reply goes to
	 * AddressListCallback.
	 */
	void loadAddresses(String message) {
		loading = true;
		ApiClient.getInstance(this).getMyAddressList(currentPage,
				new AddressListCallback(this));
	}

	private void buildDeleteDialog(MyAddress address) {
		deleteDialog = new ConfirmDialog(this);
		deleteDialog.setMessage("确定要删除该地址  ？");
		deleteDialog
				.setOnConfirmListener(new AddressDeleteClickListener(this, address));
	}

	private void initAddressList() {
		listView = (RefleshListView) findViewById(R.id.addresses_list);
		titleView.setText("我的收货地址");
		rightButton.setText("添加");
		rightButton.setVisibility(View.VISIBLE);
		if (getIntent().hasExtra("addreess")) {
			fromOrder = getIntent().getBooleanExtra("addreess", false);
		}
		listView.setRefleshHeadVisibility();
		listView.setOnLoadMoreListener(
				new AddressLoadMoreListener(this));
		listView.setOnRefreshListener(
				new AddressRefreshListener(this));
		loadAddresses("");
	}

	protected void deleteAddress(MyAddress address) {
		ApiClient.getInstance(this).deleteAddress(address.addressId,
				new AddressDeleteCallback(this, address));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1003 with RESULT_OK triggers a reload of the list.
		if (requestCode == 1003 && resultCode == RESULT_OK) {
			loadAddresses("更新");
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// top_right_btn is the title bar's right button, labelled "添加".
		case R.id.top_right_btn:
			Navigator.openAddressAdd(this);
			break;
		case R.id.address_item_layout:
			if (fromOrder) {
				// The chosen address goes back in the "myAddress" extra, taken from the tag that
				// each item view carries.
				setResult(RESULT_OK, new Intent().putExtra("myAddress",
						(MyAddress) v.getTag()));
				finish();
			} else {
				Navigator.openAddressEdit(this, (MyAddress) v.getTag());
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onLongClick(View v) {
		showDeleteDialog((MyAddress) v.getTag());
		// Returning true consumes the long press, so it is not also delivered as a click.
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_address);
		initViews();
		initAddressList();
	}
}
