package cn.mivemex.lsmall.ui.home;

import cn.mivemex.lsmall.api.ApiCallBack;

class SaveWeightCallback implements ApiCallBack {

    final SaveWeightClickListener clickListener;

    SaveWeightCallback(SaveWeightClickListener _clickListener) {
        clickListener = _clickListener;
    }

    @Override
    public void onFinish(String result) {
        // The toast shows for every result, including an empty or failed one.
        clickListener.adapter.fragment.showToast("已保存体重记录!");
    }
}
