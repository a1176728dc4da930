/*
 * Base for picker results: holds the weight fragment, and onPicked receives the popup after a
 * choice.
 */
package cn.mivemex.lsmall.ui.home;

import cn.mivemex.lsmall.view.CityPickerPopup;

public abstract class PickerCallback {

    final WeightFragment fragment;
    public PickerCallback(WeightFragment fragment) {
        this.fragment = fragment;
    }

    abstract void onPicked(CityPickerPopup pop);

}
