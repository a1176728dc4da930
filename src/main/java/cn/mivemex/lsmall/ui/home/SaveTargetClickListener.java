/*
 * Checks the calories field, then sends a new sport target built from the weight fragment's
 * current choices.
 */
package cn.mivemex.lsmall.ui.home;

import android.view.View;

import cn.mivemex.lsmall.api.ApiClient;

class SaveTargetClickListener implements View.OnClickListener {
    final WeightPagerAdapter owner;

    SaveTargetClickListener(WeightPagerAdapter weightPagerAdapter) {
        owner = weightPagerAdapter;
    }

    @Override
    public void onClick(View v) {
        // An empty or non-numeric calories input sends no request and asks for the number.
        int kcal;
        try {
            // Values beyond int range, such as 3000000000, also throw and get the toast; negative
            // numbers pass.
            kcal = Integer.parseInt(owner.fragment.sportCaloriesInput.getText().toString());
        } catch (NumberFormatException e) {
            owner.fragment.showToast("请输入正确的千卡数！~");
            return;
        }
        // keepMinutes is the value KeepTimePickerCallback last stored on the fragment.
        ApiClient.getInstance(owner.fragment.activity).addSportTarget(new SaveTargetCallback(this), owner.fragment.sportType,
                kcal, owner.fragment.sportTime,
                owner.fragment.sportNoteInput.getText().toString(), owner.fragment.keepMinutes
        );

    }
}
