package cn.mivemex.lsmall.adapter;

import android.view.View;

import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.bean.UserSport;

/**
 * Asks the server to delete one sport entry by id. The group and child indexes from the bind go to
 * the callback, which edits the list.
 */
class SportDeleteListener implements View.OnClickListener {
	final SportRecordExpandableAdapter owner;
	private final UserSport sport;
	private final int groupPosition;
	private final int childPosition;

	SportDeleteListener(SportRecordExpandableAdapter adapter, UserSport sport, int groupPosition, int childPosition) {
		owner = adapter;
		this.sport = sport;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}

	public void onClick(View view) {
		ApiClient.getInstance(owner.context).deleteSport(new SportDeleteCallBack(this, groupPosition, childPosition),
				sport.getId());
	}
}
