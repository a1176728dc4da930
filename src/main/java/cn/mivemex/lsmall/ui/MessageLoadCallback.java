/*
 * Handles one page of messages. It stops both list indicators, parses the page without checking a
 * status field, and either creates the adapter on the first non-empty page or appends to it,
 * adding 10 to pageIndex each time.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.adapter.MessageListAdapter;
import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.MyMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息列表加载回调
 */
class MessageLoadCallback implements ApiCallBack{

	final AccountMessage owner;

	MessageLoadCallback(AccountMessage owner) {
		this.owner = owner;
	}

	@Override
	public void onFinish(String result) {
		owner.listView.stopRefresh();
		owner.listView.stopLoadMore();
		// A null or empty reply shows nothing; only the indicators are stopped.
		if (!TextUtils.isEmpty(result)) {
			try {
				JSONObject json = new JSONObject(result);
				// messages holds only this page.
				owner.messages = MyMessage.parseList(json);
				if (owner.messages.size() < 1) {
					owner.showToast("暂无数据");
				} else {
					// An empty page leaves pageIndex unchanged, so the next load asks for the same
					// offset.
					owner.pageIndex += 10;
					if (null == owner.adapter) {
						owner.adapter = new MessageListAdapter(owner,
								owner.messages);
						owner.listView.setAdapter(owner.adapter);
					} else {
						owner.adapter.addMessages(owner.messages);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
