/*
 * Handles the address-list response for AccountAddress by parsing the JSON and filling the list
 * view through the activity's adapter. It reads and writes the activity's fields directly
 * (listView, loading, addressList, currentPage, addressAdapter), so this callback and the activity
 * share that state. The adapter is created the first time a non-empty result arrives. After that
 * it is only given new items.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.adapter.AddressAdapter;
import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.MyAddress;

import org.json.JSONException;
import org.json.JSONObject;

class AddressListCallback implements ApiCallBack {
    final AccountAddress activity;

    AddressListCallback(AccountAddress activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(String response) {
        // The refresh and load-more indicators and the loading flag are cleared before any early
        // return, so a failed or empty response still ends the pending load.
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        activity.loading = false;
        if (TextUtils.isEmpty(response)) {
            activity.showToast("获取信息失败");
            return;
        }
        try {
            JSONObject jo = new JSONObject(response);
            int status = jo.getInt("status");
            // A status other than 1 shows the server's message and leaves addressList, currentPage
            // and the adapter untouched.
            if (status != 1) {
                activity.showToast(jo.getString("message"));
            } else {
                activity.addressList = MyAddress.parseList(jo);
                // An empty parsed list still replaces addressList but leaves currentPage and the
                // adapter alone. Each non-empty result raises currentPage by 10, e.g. 0, then 10,
                // then 20.
                if (activity.addressList.size() >= 1) {
                    activity.currentPage += 10;
                    if (activity.addressAdapter != null) {
                        activity.addressAdapter.setItems(activity.addressList);
                    } else {
                        activity.addressAdapter = new AddressAdapter(activity.addressList, activity);
                        activity.addressAdapter.setClickListener(activity);
                        activity.addressAdapter.setLongClickListener(activity);
                        activity.listView.setAdapter(activity.addressAdapter);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
