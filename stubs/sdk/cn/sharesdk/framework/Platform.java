// Stand-in for ShareSDK's sign-in platforms (QQ, Weibo; the sign-in services are not stood in
// for): authorize answers "not signed in" through onError, unless a test has set an account for
// the platform with ShareSDK.setAccount, and then it completes with that account.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    public void authorize() {
        PlatformDb account = ShareSDK.accounts.get(name);
        if (listener == null) {
            return;
        }
        if (account == null) {
            listener.onError(this, ACTION_AUTHORIZING, new IllegalStateException(name + ": not signed in"));
        } else {
            listener.onComplete(this, ACTION_AUTHORIZING, new HashMap<String, Object>());
        }
    }

    public PlatformDb getDb() {
        PlatformDb account = ShareSDK.accounts.get(name);
        return account != null ? account : new PlatformDb(null, null, null, null);
    }
}
