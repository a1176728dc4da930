/*
 * Stores the duration chosen in the picker as minutes on the weight fragment and shows the
 * picker's text for it.
 */
package cn.mivemex.lsmall.ui.home;

import cn.mivemex.lsmall.view.CityPickerPopup;

class KeepTimePickerCallback extends PickerCallback {
    private final KeepTimeClickListener listener;
    KeepTimePickerCallback(KeepTimeClickListener keepTimeClickListener, WeightFragment fragment) {
        super(fragment);
        this.listener = keepTimeClickListener;
    }

    @Override
    void onPicked(CityPickerPopup pop) {
        // Columns one and three hold hours and minutes, so 1 and 30 give 90; a non-numeric value
        // throws NumberFormatException.
        listener.owner.fragment.keepMinutes = Integer.valueOf(pop.getSelectedOne()) * 60 + Integer.valueOf(pop.getSelectedThree());
        listener.owner.fragment.keepTimeText.setText(pop.getFullAddress()
        );
    }
}
