package cn.mivemex.lsmall.adapter;

import android.view.View;

import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.bean.UserWeight;

/**
 * Sends a delete request for one weight entry by id. The group index captured at bind time goes to
 * the callback, which edits the list.
 */
class WeightDeleteListener implements View.OnClickListener {

	private final UserWeight weight;

	final SportRecordExpandableAdapter owner;
	private final int position;

	WeightDeleteListener(SportRecordExpandableAdapter adapter, UserWeight userWeight, int groupPosition) {
		owner = adapter;
		weight = userWeight;
		position = groupPosition;
	}

	public void onClick(View view) {
		ApiClient.getInstance(owner.context).deleteWeight(new WeightDeleteCallBack(this, position), weight.getId());
	}
}
