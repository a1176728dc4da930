/*
 * Click handler for the sport time field. It opens a three-wheel time picker whose callback stores
 * the chosen time in seconds and shows it.
 */
package cn.mivemex.lsmall.ui.home;

import android.view.View;

class SportTimeClickListener implements View.OnClickListener {

    final WeightPagerAdapter adapter;

    SportTimeClickListener(WeightPagerAdapter _adapter) {
        adapter = _adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.showPicker(adapter.fragment.sportTimeText, "请选择时间", 3, "time.json", new SportTimePickerCallback(this, adapter.fragment));
    }
}
