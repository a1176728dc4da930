package cn.mivemex.lsmall.ui.home;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class SaveTargetCallback implements ApiCallBack {
    final SaveTargetClickListener owner;

    SaveTargetCallback(SaveTargetClickListener saveTargetClickListener) {
        super();
        this.owner = saveTargetClickListener;
    }

    @Override
    public void onFinish(String result) {
        // Only status 1 is saved; otherwise the server's message, or a fixed text without a reply.
        if (TextUtils.isEmpty(result)) {
            owner.owner.fragment.showToast("保存失败");
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            owner.owner.fragment.showToast(json.getInt("status") == 1 ? "已保存运动目标!" : json.getString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
