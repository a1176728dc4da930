/*
 * Handles one page of browse history. It stops the list's refresh and load-more indicators, then
 * either creates the adapter on the first non-empty page or appends later pages to it, moving
 * pageIndex forward by 10 for each page that has entries.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.adapter.ImageListAdapter;
import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.BrowseHistory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 浏览历史加载回调
 */
class HostryLoadCallback implements ApiCallBack{

	final AccountHostry owner;

	HostryLoadCallback(AccountHostry owner) {
		this.owner = owner;
	}

	@Override
	public void onFinish(String result) {
		// These resets come before the result is checked, so the indicators stop and loading
		// clears even when the request fails.
		owner.listView.stopLoadMore();
		owner.listView.stopRefresh();
		owner.loading = false;
		if (TextUtils.isEmpty(result)) {
			owner.showToast("获取信息失败");
		} else {

			try {
				JSONObject json = new JSONObject(result);
				if (1 == json.getInt("status")) {
					// items is replaced by just this page, not the whole list built so far.
					owner.items = BrowseHistory.parseList(json);
					if (owner.items.size() < 1) {
						owner.showToast("暂无数据");
					} else {
						// An empty page leaves pageIndex unchanged, so the next request asks for
						// the same offset again.
						owner.pageIndex += 10;
						if (null == owner.adapter) {
							owner.adapter = new ImageListAdapter(owner.items,
									owner);
							// A new adapter takes the owner's current editMode.
							owner.adapter.setSelectMode(owner.editMode);
							owner.listView.setAdapter(owner.adapter);
						} else {
							owner.adapter.addItems(owner.items);
						}
					}
				} else {
					owner.showToast(json.getString("message"));
				}
			} catch (JSONException e) {

				e.printStackTrace();
			}

		}
	}

}
