/*
 * Shows the outcome of saving a sport target as a toast, reaching the activity through the
 * listener, its adapter and the fragment.
 */
package cn.mivemex.lsmall.ui.home;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.util.ToastUtil;

class SaveTargetCallback implements ApiCallBack {
    final SaveTargetClickListener owner;

    SaveTargetCallback(SaveTargetClickListener saveTargetClickListener) {
        super();
        this.owner = saveTargetClickListener;
    }

    @Override
    public void onFinish(String result) {
        ToastUtil.showSaveResult(owner.owner.fragment.activity, result, "已保存运动目标!");
    }
}
