/*
 * Handles the weight-save response by giving the raw result and a success message to a toast
 * helper. It reaches the activity through the listener, then the adapter, then the fragment.
 */
package cn.mivemex.lsmall.ui.home;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.util.ToastUtil;

class SaveWeightCallback implements ApiCallBack {

    final SaveWeightClickListener clickListener;

    SaveWeightCallback(SaveWeightClickListener _clickListener) {
        clickListener = _clickListener;
    }

    @Override
    public void onFinish(String result) {
        ToastUtil.showSaveResult(clickListener.adapter.fragment.activity, result, "已保存体重记录!");
    }
}
