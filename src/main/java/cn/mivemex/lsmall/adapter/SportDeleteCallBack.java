/*
 * Handles the reply to a sport delete. With status 1 it removes the sport from its day's record,
 * drops the whole record once it has neither sports nor a weight, and redraws. An empty reply,
 * another status or unparseable JSON leaves the list untouched.
 */
package cn.mivemex.lsmall.adapter;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.UserSport;
import cn.mivemex.lsmall.bean.UserSportRecord;

import org.json.JSONException;
import org.json.JSONObject;

class SportDeleteCallBack implements ApiCallBack {
	final SportDeleteListener owner;
	private final UserSportRecord record;
	private final UserSport sport;

	SportDeleteCallBack(SportDeleteListener sportDeleteListener, UserSportRecord record, UserSport sport) {
		owner = sportDeleteListener;
		this.record = record;
		this.sport = sport;
	}

	public void onFinish(String result) {
		try {
			if (!TextUtils.isEmpty(result)) {
				JSONObject jsonObject = new JSONObject(result);
				if (jsonObject.getInt("status") == 1) {
					record.getSports().remove(sport);
					if (record.getSports().size() == 0 && record.getWeight() == null)
						owner.owner.records.remove(record);
					owner.owner.notifyDataSetChanged();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
