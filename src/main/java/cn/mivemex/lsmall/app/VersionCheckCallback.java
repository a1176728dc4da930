/*
 * Takes the raw version-check response, stores a parsed VersionInfo on the UpdateManager and calls
 * promptUpdate. An empty response, a status other than 1, or a null parse result ends in a toast
 * instead.
 */
package cn.mivemex.lsmall.app;

import android.content.Context;
import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.VersionInfo;
import cn.mivemex.lsmall.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class VersionCheckCallback implements ApiCallBack {
    private final Context context;
    /**
     * Used only as the argument to promptUpdate.
     */
    private final boolean showLatest;
    final UpdateManager manager;

    VersionCheckCallback(UpdateManager updateManager, Context ctx, boolean showLatest) {
        this.manager = updateManager;
        this.context = ctx;
        this.showLatest = showLatest;
    }

    public void onFinish(String result) {
        if (TextUtils.isEmpty(result)) {
            ToastUtil.showToast(this.context, "检测失败！~");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getInt("status") != 1) {
                ToastUtil.showToast(this.context, jsonObject.getString("message"));
                return;
            }
            // Stored before promptUpdate, so later steps such as ApkDownloader's file names read
            // this version.
            this.manager.versionInfo = VersionInfo.parse(jsonObject);
            if (this.manager.versionInfo == null) {
                ToastUtil.showToast(this.context, "检测失败！~");
            } else {
                this.manager.promptUpdate(this.showLatest);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
