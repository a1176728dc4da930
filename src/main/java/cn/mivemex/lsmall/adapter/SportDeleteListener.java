package cn.mivemex.lsmall.adapter;

import android.view.View;

import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.bean.UserSport;
import cn.mivemex.lsmall.bean.UserSportRecord;

/**
 * Asks the server to delete one sport entry by id. The entry and its day's record from the bind go
 * to the callback, which edits the list.
 */
class SportDeleteListener implements View.OnClickListener {
	final SportRecordExpandableAdapter owner;
	private final UserSport sport;
	private final UserSportRecord record;

	SportDeleteListener(SportRecordExpandableAdapter adapter, UserSport sport, UserSportRecord record) {
		owner = adapter;
		this.sport = sport;
		this.record = record;
	}

	public void onClick(View view) {
		ApiClient.getInstance(owner.context).deleteSport(new SportDeleteCallBack(this, record, sport),
				sport.getId());
	}
}
