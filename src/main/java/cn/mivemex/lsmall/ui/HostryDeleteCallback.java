/*
 * Handles the reply to a browse-history delete request. It closes the loading dialog, shows the
 * server's message, and on status 1 removes the entry at the captured list position and redraws
 * the adapter.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 历史记录删除
 * 
 */
class HostryDeleteCallback implements ApiCallBack {

	private final LoadingDialog dialog;
	private final int position;
	final AccountHostry owner;
	
	HostryDeleteCallback(AccountHostry owner, LoadingDialog deleteDialog,
			int position) {
		this.owner = owner;
		this.dialog = deleteDialog;
		this.position = position;
		
	}

	@Override
	public void onFinish(String result) {
		// The dialog is closed first, so it goes away on empty, failed and malformed replies
		// alike.
		dialog.cancel();
		if (TextUtils.isEmpty(result)) {
			owner.showToast("删除失败！~");
			return;
		}
		try {
			JSONObject obj = new JSONObject(result);
			owner.showToast(obj.getString("message"));
			if (1 == obj.getInt("status")) {
				// The position is one past the index in items, so position 3 removes items[2].
				owner.adapter.items.remove(position - 1);
				owner.adapter.notifyDataSetChanged();
			}
		} catch (JSONException e) {

			e.printStackTrace();
		}

	}
}
