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
        // parseInt throws NumberFormatException when the calories input is empty or non-numeric,
        // and then no request is sent.
        ApiClient.getInstance(owner.fragment.activity).addSportTarget(new SaveTargetCallback(this), owner.fragment.sportType,
                Integer.parseInt(owner.fragment.sportCaloriesInput.getText().toString()), owner.fragment.sportTime,
                owner.fragment.sportNoteInput.getText().toString(), owner.fragment.sportExtra
        );

    }
}
