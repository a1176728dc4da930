/*
 * Loads the sign-in reward rules. On status 1 it stores the parsed SignInfo list on the activity,
 * wraps that list in a new SignInAdapter and sets the adapter on the reward grid. Failures toast
 * either a fixed text or the server's message.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.adapter.SignInAdapter;
import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.SignInfo;

import org.json.JSONException;
import org.json.JSONObject;

class SignInRulesCallback implements ApiCallBack {
    final SignInActivity activity;

    SignInRulesCallback(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(String response) {
        if (TextUtils.isEmpty(response)) {
            activity.showToast("获取信息失败！~");
        } else {
            try {
                JSONObject jo = new JSONObject(response);
                int status = jo.getInt("status");

                if (status != 1) {
                    activity.showToast(jo.getString("message"));
                } else {
                    activity.signInfos = SignInfo.parseList(jo);
                    // Each successful response builds a fresh adapter over the list just stored,
                    // so rewardAdapter and signInfos stay matched. SignInItemClickListener relies
                    // on this when it maps a tapped position to a SignInfo.
                    activity.rewardAdapter = new SignInAdapter(activity,
                            activity.signInfos);
                    activity.rewardGrid.setAdapter(activity.rewardAdapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
