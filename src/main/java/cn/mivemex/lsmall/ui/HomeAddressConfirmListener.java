/*
 * Confirms the region picked in the popup: the popup's address text fills the region field, then
 * the shipping charge and total are worked out from totalPrice and the chosen province.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;
import android.view.View;

class HomeAddressConfirmListener implements View.OnClickListener {
	final HomeCommodityAddress activity;

	HomeAddressConfirmListener(HomeCommodityAddress activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.regionPopup.dismiss();
		activity.regionEdit.setText(activity.regionPopup.getAddressText());
		// Totals of 150 or more ship free; below that, a chosen city costs 10 in a province
		// containing 广东 and 18 elsewhere, e.g. 100 outside gives ¥18 and a total of ¥118.
		if (activity.totalPrice >= 150) {
			activity.summaryText.setText("¥0");
		} else {
			if (activity.regionPopup != null) {
				int summary = 0;
				if (!TextUtils.isEmpty(activity.regionPopup.getCity())) {
					if (activity.regionPopup.getProvince().contains("广东")) {
						summary = 10;
					} else {
						summary = 18;
						activity.summaryText.setText("¥18");
					}
					activity.summaryText.setText("¥" + summary);
					activity.totalPriceText.setText("¥" + (activity.totalPrice + summary));
				}
			}
		}
	}
}
