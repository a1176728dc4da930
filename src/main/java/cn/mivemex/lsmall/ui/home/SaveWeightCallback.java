package cn.mivemex.lsmall.ui.home;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class SaveWeightCallback implements ApiCallBack {

    final SaveWeightClickListener clickListener;

    SaveWeightCallback(SaveWeightClickListener _clickListener) {
        clickListener = _clickListener;
    }

    @Override
    public void onFinish(String result) {
        // Only status 1 is saved; otherwise the server's message, or a fixed text without a reply.
        if (TextUtils.isEmpty(result)) {
            clickListener.adapter.fragment.showToast("保存失败");
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            clickListener.adapter.fragment.showToast(json.getInt("status") == 1 ? "已保存体重记录!" : json.getString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
