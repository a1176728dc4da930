package cn.mivemex.lsmall.adapter;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.UserSportRecord;

import org.json.JSONException;
import org.json.JSONObject;

class SportDeleteCallBack implements ApiCallBack {
	final SportDeleteListener owner;
	private final int groupPosition;
	private final int childPosition;

	SportDeleteCallBack(SportDeleteListener sportDeleteListener, int groupPosition, int childPosition) {
		owner = sportDeleteListener;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}

	public void onFinish(String result) {
		try {
			// Empty replies and statuses other than 1 leave the list unchanged; JSON errors are
			// only printed.
			if (!TextUtils.isEmpty(result)) {
				JSONObject jsonObject = new JSONObject(result);
				if (jsonObject.getInt("status") == 1) {
					((UserSportRecord) owner.owner.records.get(groupPosition)).getSports().remove(childPosition);
					// A group is dropped only when it has neither sports nor a weight left.
					if (((UserSportRecord) owner.owner.records.get(groupPosition)).getSports().size() == 0
							&& ((UserSportRecord) owner.owner.records.get(groupPosition)).getWeight() == null)
						owner.owner.records.remove(groupPosition);
					owner.owner.notifyDataSetChanged();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
