package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.adapter.AddressAdapter;
import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.MyAddress;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one page of addresses into the list and advances the paging offset.
 */
class AddressListCallback implements ApiCallBack {
    final AccountAddress address;

    AddressListCallback(AccountAddress address) {
        this.address = address;
    }

    @Override
    public void onFinish(String response) {
        // Refresh and load-more indicators and the loading flag are reset first, so every outcome,
        // including an empty response, unblocks the list.
        address.listView.stopRefresh();
        address.listView.stopLoadMore();
        address.loading = false;
        if (TextUtils.isEmpty(response)) {
            address.showToast("获取信息失败");
            return;
        }
        try {
            JSONObject jo = new JSONObject(response);
            int status = jo.getInt("status");
            if (status != 1) {
                address.showToast(jo.getString("message"));
            } else {
                address.addressList = MyAddress.parseList(jo);
                if (address.addressList.size() >= 1) {
                    // Offset advances by 10 only for a non-empty page. An empty page keeps both
                    // offset and adapter contents.
                    address.currentPage += 10;
                    if (address.addressAdapter != null) {
                        address.addressAdapter.setItems(address.addressList);
                    } else {
                        // The adapter is created on the first non-empty page and reused
                        // afterwards.
                        address.addressAdapter = new AddressAdapter(address.addressList, address);
                        address.addressAdapter.setClickListener(address);
                        address.addressAdapter.setLongClickListener(address);
                        address.listView.setAdapter(address.addressAdapter);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
