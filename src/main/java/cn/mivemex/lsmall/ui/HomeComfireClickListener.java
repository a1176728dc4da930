/*
 * Click handler that calls notifyLocationChanged on the confirm screen and then finishes it.
 */
package cn.mivemex.lsmall.ui;

import android.view.View;

class HomeComfireClickListener implements View.OnClickListener {
	final HomeCommodityComfire activity;

	HomeComfireClickListener(HomeCommodityComfire activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.notifyLocationChanged();
		activity.finish();
	}
}
