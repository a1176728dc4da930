/*
 * Moves the home banner pager to the owner's currentPage, with animation, when a message with what
 * 0 arrives; other messages are ignored.
 */
package cn.mivemex.lsmall.ui.home;

import android.os.Handler;
import android.os.Message;

class PageSwitchHandler extends Handler {
    final HomeFragment owner;

    PageSwitchHandler(HomeFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                owner.bannerPager.setCurrentItem(owner.currentPage, true);
                break;
        }
    }
}
