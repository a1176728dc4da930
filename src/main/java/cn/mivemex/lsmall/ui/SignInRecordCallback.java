/*
 * Loads the user's sign-in records for the calendar. On status 1, every record is marked on the
 * calendar and the points text is set to the record count, so three records show "3". Other
 * statuses toast the server's message.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.SignRecord;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class SignInRecordCallback implements ApiCallBack {
    final SignInActivity activity;

    SignInRecordCallback(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(String response) {
        if (TextUtils.isEmpty(response)) {
            activity.showToast("获取信息失败");
        } else {
            try {
                JSONObject jo = new JSONObject(response);
                int status = jo.getInt("status");
                if (status != 1) {
                    activity.showToast(jo.getString("message"));
                } else {
                    List<SignRecord> records = SignRecord.parseList(jo);
                    // An empty list writes "0" and leaves any marks already on the calendar as
                    // they are.
                    if (records.size() < 1) {
                        activity.pointsText.setText("0");
                    } else {
                        activity.calendar.markSignedDays(records, 0);
                        activity.pointsText.setText(records.size() + "");
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
