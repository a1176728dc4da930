/*
 * Parses today's sport records and passes them to StepFragment.showTodayStats when the status is
 * 1.
 */
package cn.mivemex.lsmall.ui.home;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.UserSport;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class SportsListCallback implements ApiCallBack {
    final StepFragment owner;

    SportsListCallback(StepFragment stepFragment) {
        this.owner = stepFragment;
    }

    @Override
    public void onFinish(String result) {
        try {

            // An empty reply, another status or bad JSON skips showTodayStats, so the loading
            // layout stays and the tick thread is never started.
            if (!TextUtils.isEmpty(result)) {
                JSONObject jsonObject = new JSONObject(result);
                int status = jsonObject.getInt("status");
                if (status == 1) {
                    List<UserSport> sports = UserSport.parseData(jsonObject);
                    owner.showTodayStats(sports);
                }
            }
        } catch (JSONException e) {
            // JSON errors are only printed.
            e.printStackTrace();
        }
    }
}
