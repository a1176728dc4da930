/*
 * Click handler for the weight date field. It opens a three-wheel time picker whose callback
 * writes the chosen date back into the field.
 */
package cn.mivemex.lsmall.ui.home;

import android.view.View;

class WeightDateClickListener implements View.OnClickListener {

    final WeightPagerAdapter adapter;

    WeightDateClickListener(WeightPagerAdapter _adapter) {
        adapter = _adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.showPicker(adapter.fragment.dateText, "请选择时间", 3, "time.json", new WeightDatePickerCallback(this, adapter.fragment));
    }
}
