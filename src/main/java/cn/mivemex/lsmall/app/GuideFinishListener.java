/*
 * Handles the tap on the last guide page: records that the first launch is done, so later starts
 * skip the guide, then opens the main screen and closes the splash.
 */
package cn.mivemex.lsmall.app;

import android.view.View;

import cn.mivemex.lsmall.util.Navigator;
import cn.mivemex.lsmall.util.PreferenceUtil;

class GuideFinishListener implements View.OnClickListener {
    final GuidePagerAdapter adapter;

    GuideFinishListener(GuidePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        PreferenceUtil.setFirstLaunchDone(adapter.starter);
        Navigator.toMainActivity(adapter.starter);
        adapter.starter.finish();
    }
}
