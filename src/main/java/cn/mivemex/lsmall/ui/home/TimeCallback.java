package cn.mivemex.lsmall.ui.home;

import cn.mivemex.lsmall.view.CityPickerPopup;

/**
 * Base for picker callbacks. It holds the fragment that subclasses write the selection into.
 */
public abstract class TimeCallback {

    final WeightFragment fragment;
    public TimeCallback(WeightFragment fragment) {
        this.fragment = fragment;
    }

    abstract void onTimeSelected(CityPickerPopup pop);

}
