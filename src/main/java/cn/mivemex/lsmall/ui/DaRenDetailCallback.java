/*
 * Loads a DaRen detail reply into DaRenDetail: only a non-empty reply with status 1 whose
 * parseDetail result is non-null reaches bindData; otherwise nothing changes, and malformed JSON
 * is only logged.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.DaRenList;

import org.json.JSONException;
import org.json.JSONObject;

class DaRenDetailCallback implements ApiCallBack {
	final DaRenDetail activity;

	DaRenDetailCallback(DaRenDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish(String result) {
		try {
			if (TextUtils.isEmpty(result)) {
				return;
			}
			JSONObject json = new JSONObject(result);
			if (json.getInt("status") == 1) {
				DaRenList share = DaRenList.parseDetail(json);
				if (share != null) {
					activity.bindData(share);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
