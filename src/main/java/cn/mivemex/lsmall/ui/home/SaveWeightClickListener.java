/*
 * Save button handler on the weight page. It sends the note text and the fragment's weightKg to
 * the API, and the reply goes to SaveWeightCallback.
 */
package cn.mivemex.lsmall.ui.home;

import android.view.View;

import cn.mivemex.lsmall.api.ApiClient;

class SaveWeightClickListener implements View.OnClickListener {

    final WeightPagerAdapter adapter;

    SaveWeightClickListener(WeightPagerAdapter _adapter) {
        adapter = _adapter;
    }

    @Override
    public void onClick(View v) {

        // weightKg is set only by the weight picker. If nothing was picked it is still 0.0, even
        // though the screen shows the last saved weight.
        ApiClient.getInstance(adapter.fragment.activity).saveWeight(
                new SaveWeightCallback(this),
                adapter.fragment.weightNoteInput.getText().toString(),
                adapter.fragment.weightKg
        );

    }
}
