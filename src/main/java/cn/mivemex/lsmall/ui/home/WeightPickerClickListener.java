/*
 * Click handler for the weight value field. It opens a three-wheel weight picker whose callback
 * stores and shows the chosen weight.
 */
package cn.mivemex.lsmall.ui.home;

import android.view.View;

class WeightPickerClickListener implements View.OnClickListener {

    final WeightPagerAdapter adapter;

    WeightPickerClickListener(WeightPagerAdapter _adapter) {
        adapter = _adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.showPicker(adapter.fragment.weightValueText, "请选择重量", 3, "weight.json", new WeightPickerCallback(this, adapter.fragment));
    }
}
