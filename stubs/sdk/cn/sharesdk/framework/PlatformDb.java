// Stand-in for ShareSDK: the account a platform is signed in with.
package cn.sharesdk.framework;

public class PlatformDb {
    private final String token;
    private final String userId;
    private final String userName;
    private final String userIcon;

    public PlatformDb(String token, String userId, String userName, String userIcon) {
        this.token = token;
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
