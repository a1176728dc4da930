package cn.mivemex.lsmall.ui.home;

import android.view.View;

/**
 * Opens the duration picker; KeepTimePickerCallback writes the chosen value back into the fragment.
 */
class KeepTimeClickListener implements View.OnClickListener {

    final WeightPagerAdapter owner;

    KeepTimeClickListener(WeightPagerAdapter weightPagerAdapter) {
        owner = weightPagerAdapter;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.showPicker(owner.fragment.keepTimeText, "请选择持续时间", 4, "keep_time.json",
                new KeepTimePickerCallback(this, owner.fragment));
    }
}
