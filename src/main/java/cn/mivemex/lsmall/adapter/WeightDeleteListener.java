package cn.mivemex.lsmall.adapter;

import android.view.View;

import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.bean.UserSportRecord;
import cn.mivemex.lsmall.bean.UserWeight;

/**
 * Sends a delete request for one weight entry by id. The day's record captured at bind time goes
 * to the callback, which edits the list.
 */
class WeightDeleteListener implements View.OnClickListener {

	private final UserWeight weight;

	final SportRecordExpandableAdapter owner;
	private final UserSportRecord record;

	WeightDeleteListener(SportRecordExpandableAdapter adapter, UserWeight userWeight, UserSportRecord record) {
		owner = adapter;
		weight = userWeight;
		this.record = record;
	}

	public void onClick(View view) {
		ApiClient.getInstance(owner.context).deleteWeight(new WeightDeleteCallBack(this, record), weight.getId());
	}
}
