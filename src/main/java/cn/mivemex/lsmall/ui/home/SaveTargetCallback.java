package cn.mivemex.lsmall.ui.home;

import cn.mivemex.lsmall.api.ApiCallBack;

class SaveTargetCallback implements ApiCallBack {
    final SaveTargetClickListener owner;

    SaveTargetCallback(SaveTargetClickListener saveTargetClickListener) {
        super();
        this.owner = saveTargetClickListener;
    }

    /**
     * Shows the saved toast for any finished call; the result string is never inspected.
     */
    @Override
    public void onFinish(String result) {
        owner.owner.fragment.showToast("已保存运动目标!");
    }
}
