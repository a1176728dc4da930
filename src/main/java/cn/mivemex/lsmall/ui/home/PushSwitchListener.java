/*
 * Turns Mi push on or off from the account screen's switch, using the owning fragment's activity
 * as context, and saves a boolean under the ispush preference key.
 */
package cn.mivemex.lsmall.ui.home;

import android.widget.CompoundButton;

import com.xiaomi.mipush.sdk.MiPushClient;

import cn.mivemex.lsmall.util.PreferenceUtil;

    class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
        final AccountFragment owner;

        PushSwitchListener(AccountFragment fragment) {
            super();
            owner = fragment;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {// 打开
                MiPushClient.resumePush(owner.activity, null);
                // The saved value is the opposite of isChecked: false after resuming, true after
                // pausing.
                PreferenceUtil.putBoolean(owner.activity, "ispush", false);
            } else {// 关闭
                MiPushClient.pausePush(owner.activity, null);
                PreferenceUtil.putBoolean(owner.activity, "ispush", true);
            }
        }
    }
