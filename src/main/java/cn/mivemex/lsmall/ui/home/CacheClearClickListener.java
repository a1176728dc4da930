/*
 * Click handler for the cache-clearing confirm action. It closes the account fragment's dialog if
 * one was created, clears all cached data, then shows a completion toast.
 */
package cn.mivemex.lsmall.ui.home;

import android.view.View;

class CacheClearClickListener implements View.OnClickListener {

    final AccountFragment fragment;

    CacheClearClickListener(AccountFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.clearCacheDialog != null) {
            fragment.clearCacheDialog.dismiss();
        }
        fragment.clearAllCache();
        fragment.showToast("清除完成！~");
    }
}
