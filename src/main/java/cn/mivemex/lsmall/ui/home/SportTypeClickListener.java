/*
 * Click handler for the sport type field. It opens a one-wheel picker filled from the sport type
 * dictionary, and SportTypePickerCallback applies the choice.
 */
package cn.mivemex.lsmall.ui.home;

import android.view.View;

class SportTypeClickListener implements View.OnClickListener {

    final WeightPagerAdapter adapter;

    SportTypeClickListener(WeightPagerAdapter _adapter) {
        adapter = _adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.showPicker(adapter.fragment.sportTypeText, "请选择运动类型", 1, "sports_type.json", new SportTypePickerCallback(this, adapter.fragment));
    }
}
