/*
 * Handles the daily sign-in response. It toasts the server's message whatever the status. On
 * status 1 it stores the parsed prizes, marks the sign-in day on the calendar, congratulates when
 * a prize exists and adds one to the points shown. An empty response toasts a fixed failure text.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.SignInResult;
import cn.mivemex.lsmall.util.Navigator;
import cn.mivemex.lsmall.view.LoadingDialog;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class SignInCallback implements ApiCallBack {
    final SignInActivity activity;

    SignInCallback(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(String response) {
        if (TextUtils.isEmpty(response)) {
            activity.showToast("签到失败");
        } else {
            try {
                JSONObject jo = new JSONObject(response);
                activity.showToast(jo.getString("message"));
                int status = jo.getInt("status");
                if (status == 1) {
                    activity.prizes = SignInResult.parseList(jo);
                    JSONObject data = jo.getJSONObject("data");
                    JSONObject signInInfo = data.getJSONObject("signInInfo");
                    String timeStr = signInInfo.getString("addTime");
                    // addTime is taken as seconds since the epoch and scaled to milliseconds, e.g.
                    // "1500000000" becomes 1500000000000.
                    activity.calendar.markSignedDay(
                            new Date(Long.valueOf(timeStr) * 1000), 0);
                    // Only the first prize's name is shown, even when several are returned.
                    if (activity.prizes.size() >= 1) {
                        LoadingDialog tipsDialog = Navigator.createLoadingDialog(
                                activity,
                                "可以兑换" + ((SignInResult) activity.prizes.get(0)).name, true);
                        tipsDialog.setTitle("恭喜你");
                        tipsDialog.setButtonText("确定");
                        tipsDialog.show();
                    }
                    // The count is parsed from pointsText itself, so that text must be a plain
                    // integer, e.g. "5" becomes "6".
                    long currentPoints = Long.valueOf(activity.pointsText
                            .getText().toString());
                    currentPoints += 1;
                    activity.pointsText.setText(currentPoints + "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
