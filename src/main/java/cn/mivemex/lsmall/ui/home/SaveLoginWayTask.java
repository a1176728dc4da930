/*
 * Persists how the user last logged in, away from the calling thread; for "other" it also stores
 * the third-party icon, read from the fragment when the task runs.
 */
package cn.mivemex.lsmall.ui.home;

import cn.mivemex.lsmall.app.AppApplication;

class SaveLoginWayTask implements Runnable {
    final LoginFragment owner;
    private final String loginWay;

    SaveLoginWayTask(LoginFragment owner, String loginWay) {
        this.owner = owner;
        this.loginWay = loginWay;
    }

    @Override
    public void run() {
        AppApplication.getDataStore(owner.activity).save("loginWay", loginWay);
        if (loginWay.equals("other")) {
            AppApplication.getDataStore(owner.activity).save("userIcon", owner.userIcon);
        }
    }
}
