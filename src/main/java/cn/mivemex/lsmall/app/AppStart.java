/*
 * Shows the splash layout and after 3000 ms either builds the guide pages on first launch or opens
 * the main screen and finishes. In parallel, when the network is up, it requests the user's home
 * data; LoginCallback then marks the user logged in and calls loadUserIcon, which applies a saved
 * icon for third-party logins. The delayed task is posted on the handler field that onDestroy
 * clears.
 */
package cn.mivemex.lsmall.app;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.ui.baseActivity;
import cn.mivemex.lsmall.util.DataStore;
import cn.mivemex.lsmall.util.PreferenceUtil;

import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;

/**
 * 启动界面。第一次启动程序时，显示导航页面
 *
 */
public class AppStart extends baseActivity {

    private Indicator indicator;
    private IndicatorViewPager indicatorViewPager;
    /**
     * Created with this activity but attached to the pager only when initViewPager runs.
     */
    private IndicatorViewPager.IndicatorPagerAdapter pagerAdapter = new GuidePagerAdapter(this);
    private Handler handler = new Handler();

    private void startSplash() {
        // Read once before scheduling, so the delayed task acts on the value seen at start.
        final boolean firstLaunch = PreferenceUtil.isFirstLaunch(this);

        handler.postDelayed(new DelayedStartTask(this, firstLaunch), 3000);

        // 判断网络是否可用，可用时启动自动登录
        if (ApiClient.isNetworkConnected(this)) {
            ApiCallBack callback = new LoginCallback(this);
            ApiClient.getInstance(this).getMyHome(callback);
        }
    }

    /**
     * Called only from DelayedStartTask on first launch, after the splash delay.
     */
    final void initViewPager() {
        ViewPager viewPager = (ViewPager) findViewById(R.id.splash_viewpager);
        indicator = (Indicator) findViewById(R.id.indicator);
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        indicatorViewPager.setPageOffscreenLimit(3);
        indicatorViewPager.setPagePrepareNumber(2);
        indicatorViewPager.setAdapter(pagerAdapter);
    }

    /**
     * 使用第三方账号登录时，将保存的用户头像设置到当前用户
     *
     */
    protected void loadUserIcon() {
        DataStore dataStore = AppApplication.getDataStore(this);
        // The emptiness check below runs first so a missing loginWay never reaches equals.
        String loginWay = dataStore.get("loginWay");

        // 使用第三方的账号登录时，
        if (!TextUtils.isEmpty(loginWay)
                && loginWay.equals("other")) {
            // 获取并设置用户头标
            String userIcon = dataStore.get("userIcon");
            if (!TextUtils.isEmpty(userIcon)) {
                AppApplication.currentUser.icon = userIcon;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        startSplash();
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before its 3 s are up drops the pending guide or main screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
