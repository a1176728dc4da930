/*
 * Consumes a page of product comments for the commodity detail screen: it first stops the list's
 * refresh and load-more animations, then parses the reply and either builds the list adapter on
 * the first page or appends to it.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.adapter.ServiceAdapter;
import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.ProductComment;

import org.json.JSONException;
import org.json.JSONObject;

class CommentCallback implements ApiCallBack {
	final HomeCommodityDetail activity;

	CommentCallback(HomeCommodityDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish(String result) {
		activity.commentList.stopRefresh();
		activity.commentList.stopLoadMore();

		if (TextUtils.isEmpty(result)) {
			activity.showToast("获取评论信息失败");
			return;
		}

		try {
			JSONObject json = new JSONObject(result);
			int status = json.getInt("status");
			String message = json.getString("message");
			// A status other than 1 only toasts the message; parsing still goes on with the same
			// JSON.
			if (status != 1) {
				activity.showToast(message);
			}

			activity.comments = ProductComment.parseList(json);
			if (activity.comments == null || activity.comments.size() < 1) {
				activity.showToast("暂无评论信息");
			} else {
				// commentPage grows by 10 only when at least one comment was parsed, e.g. 0
				// becomes 10 after the first non-empty page.
				activity.commentPage += 10;
				if (activity.adapter == null) {
					activity.adapter = new ServiceAdapter(activity.comments, activity);
					activity.commentList.setAdapter(activity.adapter);
				} else {
					activity.adapter.addItems(activity.comments);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
