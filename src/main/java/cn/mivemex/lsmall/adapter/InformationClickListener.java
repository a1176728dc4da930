package cn.mivemex.lsmall.adapter;

import android.view.View;

import cn.mivemex.lsmall.util.Navigator;

import java.util.ArrayList;

/**
 * Opens the information screen for the tapped row's position, passing the adapter's activity and
 * list. The cast needs that list to be an ArrayList, or the click throws ClassCastException.
 */
class InformationClickListener implements View.OnClickListener {
	private final int position;
	final InformationAdapter adapter;

	InformationClickListener(InformationAdapter informationAdapter, int position) {
		super();
		adapter = informationAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Navigator.openInformation(adapter.activity, position, (ArrayList) adapter.items);
	}
}
