// Stand-in for ShareSDK's entry point: gives the sign-in platforms. No account is signed in
// unless a test sets one with setAccount.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    static final Map<String, PlatformDb> accounts = new HashMap<String, PlatformDb>();

    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(Context context, String name) {
        return new Platform(name);
    }

    /** For tests: signs the platform in with the account, or out when account is null. */
    public static void setAccount(String name, PlatformDb account) {
        if (account == null) {
            accounts.remove(name);
        } else {
            accounts.put(name, account);
        }
    }
}
