package cn.mivemex.lsmall.ui.home;

import android.view.View;

/**
 * Closes the dialog if one is open, then clears the cache and confirms with a toast.
 */
class CacheClearClickListener implements View.OnClickListener {

    final AccountFragment activity;

    CacheClearClickListener(AccountFragment _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.clearCacheDialog != null) {
            activity.clearCacheDialog.dismiss();
        }
        activity.clearAllCache();
        activity.showToast("清除完成！~");
    }
}
