/*
 * Handles the reply to a weight delete. With status 1 it clears the record's weight, removes the
 * record if no sports are left, and redraws the list. An empty reply, another status or bad JSON
 * changes nothing, and the exception is only printed.
 */
package cn.mivemex.lsmall.adapter;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.UserSportRecord;

import org.json.JSONException;
import org.json.JSONObject;

class WeightDeleteCallBack  implements ApiCallBack {

	final WeightDeleteListener owner;
	private final UserSportRecord record;

	WeightDeleteCallBack(WeightDeleteListener listener, UserSportRecord record) {
		super();
		this.owner = listener;
		this.record = record;
	}

	public void onFinish(String result) {
		try {
			if (!TextUtils.isEmpty(result)) {
				JSONObject object = new JSONObject(result);
				if (object.getInt("status") == 1) {
					record.setWeight(null);
					if (record.getSports().size() == 0)
						owner.owner.records.remove(record);
					owner.owner.notifyDataSetChanged();
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
