/*
 * Handles the query for exchangeable rewards from the sign-in screen. Status 1 with at least one
 * SignInfo opens the exchange screen with those results. Status 1 with none shows a notice dialog
 * instead. An empty response or another status shows a toast with either a fixed text or the
 * server's message.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.SignInfo;
import cn.mivemex.lsmall.util.Navigator;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class ExchangeListCallback implements ApiCallBack {
    final SignInActivity activity;

    ExchangeListCallback(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(String response) {
        if (TextUtils.isEmpty(response)) {
            activity.showToast("获取信息失败!~");
        } else {
            try {
                JSONObject jo = new JSONObject(response);
                int status = jo.getInt("status");
                if (status != 1) {
                    activity.showToast(jo.getString("message"));
                } else {
                    List<?> results = SignInfo.parseList(jo);
                    if (results.size() < 1) {
                        // The notice dialog is built once and kept in activity.loadingDialog, so
                        // later empty results show the same dialog again rather than creating
                        // another one.
                        if (activity.loadingDialog == null) {
                            activity.loadingDialog = Navigator.createLoadingDialog(
                                    activity, "你太心急了，还需要继续签到哦!~", true);
                            activity.loadingDialog.setButtonText("确定");
                        }
                        activity.loadingDialog.show();
                    } else {
                        Navigator.openExchange(activity, results);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
