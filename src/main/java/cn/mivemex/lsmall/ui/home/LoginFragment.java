/*
 * Runs the login screen: account and password login, QQ or Weibo authorization, and the return
 * from registration. Account login goes through doLogin and AccountLoginCallback; third-party
 * login goes through ThirdPartyLoginListener, LoginHandler, thirdPartyLogin and
 * ThirdPartyLoginCallback, and both end in onLoginResult. A successful result sets the
 * application's current user, saves the login way on a background thread and calls finishLogin,
 * which leaves the screen and uploads any local cart. userIcon, userName, loadingDialog and
 * handler are package-visible because those helper classes read or write them.
 */
package cn.mivemex.lsmall.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.bean.ListCartInfo;
import cn.mivemex.lsmall.bean.UserInfo;
import cn.mivemex.lsmall.ui.Regist;
import cn.mivemex.lsmall.util.AppLog;
import cn.mivemex.lsmall.util.Navigator;
import cn.mivemex.lsmall.util.ToastUtil;
import cn.mivemex.lsmall.view.LoadingDialog;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragment extends BaseFragment {

    private static final String TAG = LoginFragment.class.getName();
    private View loginView;
    private EditText accountEdit;
    private EditText passwordEdit;
    private Button loginButton;
    private ImageButton qqButton;
    private ImageButton weiboButton;
    /**
     * Filled from the authorized platform by ThirdPartyLoginListener; sent with the third-party
     * login request and copied onto the user for an "other" login.
     */
    String userIcon;
    String userName;
    /**
     * Created on the first account login and reused after that; AccountLoginCallback dismisses it.
     */
    LoadingDialog loadingDialog;
    /**
     * Receives ThirdPartyLoginListener's results and calls thirdPartyLogin or shows a failure
     * toast.
     */
    Handler handler = new LoginHandler(this);

    /**
     * Set by the constructor: true makes a successful login close the hosting activity with
     * RESULT_OK, false swaps in the account page.
     */
    private boolean finishOnLogin;


    /**
     * For the system, which rebuilds a fragment through its empty constructor. AccountLogin puts
     * a new LoginFragment(true) in its place as it is created again.
     */
    public LoginFragment() {
    }

    public LoginFragment(boolean finishOnLogin) {
        this.finishOnLogin = finishOnLogin;
    }

    /**
     * Both branches then upload the local cart, so the cart is synced whether the screen closes or
     * is replaced.
     */
    private void finishLogin() {
        if (!finishOnLogin) {
            replaceFragment(new AccountFragment(), R.id.account_container);
        } else {
            getActivity().setResult(getActivity().RESULT_OK);
            getActivity().finish();
        }
        syncCart();
    }

    private void saveLoginWay(String loginWay) {
        new Thread(new SaveLoginWayTask(this, loginWay)).start();
    }

    private PlatformActionListener platformListener = new ThirdPartyLoginListener(this);

    /**
     * Starts the upload only when the stored cart has at least one item; an empty or missing cart
     * starts no thread.
     */
    private void syncCart() {
        ListCartInfo cartInfo = AppApplication.loadCart(activity);
        if (cartInfo != null && cartInfo.list != null && cartInfo.list.size() >= 1) {
            new Thread(new CartSyncTask(this, cartInfo)).start();
        }
    }

    private void doLogin() {
        // Input is trimmed, so an account of only spaces counts as empty and no request is sent.
        String account = accountEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            ToastUtil.showToast(activity, "账号和密码不能为空！~");
            return;
        }
        if (loadingDialog == null) {
            createLoadingDialog();
        }
        loadingDialog.show();
        ApiClient.getInstance(activity).login(account, password, new AccountLoginCallback(this));
    }

    private void createLoadingDialog() {
        loadingDialog = new LoadingDialog(activity);
        // Neither back nor an outside touch closes it, so it stays up until the login reply
        // arrives.
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("正在登陆中,请稍候...");
        loadingDialog.setTouchOutsideCancel(false);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        loginView = inflater.inflate(R.layout.me_fragment_login, container, false);
        return loginView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        AppLog.debug(TAG, "LoginFragment initData");

        // initViews runs on the inflated view before the title widgets below are used.
        initViews(loginView);

        accountEdit = (EditText) loginView.findViewById(R.id.accountEdit);
        passwordEdit = (EditText) loginView.findViewById(R.id.passWord);
        loginButton = (Button) loginView.findViewById(R.id.loginButton);
        qqButton = (ImageButton) loginView.findViewById(R.id.qq);
        weiboButton = (ImageButton) loginView.findViewById(R.id.weibo);

        //加载标题
        rightText.setText("注册");
        setTitleText("登录");
        rightText.setVisibility(View.VISIBLE);
        leftButton.setVisibility(View.GONE);


        // All three buttons route to onClick, which tells them apart by view id.
        loginButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        weiboButton.setOnClickListener(this);

    }


    /**
     * Shared by both login ways: any parsable reply shows the server's message whatever its
     * status, and only status 1 with a parsable user logs in. The account and password stored on
     * the user come from the text fields even for a third-party login, which also takes the
     * platform's icon and name. A reply without status or message throws and is only printed.
     */
    protected void onLoginResult(String loginWay, String result) {
        try {
            if (TextUtils.isEmpty(result)) {
                ToastUtil.showToast(activity, "登录失败");
                return;
            }
            JSONObject json = new JSONObject(result);
            int status = json.getInt("status");
            String message = json.getString("message");
            ToastUtil.showToast(activity, message);

            if (status == 1) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(accountEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                UserInfo user = UserInfo.parse(json);
                if (user != null) {   //登录成功
                    user.password = passwordEdit.getText().toString().trim();
                    user.account = accountEdit.getText().toString().trim();
                    if (loginWay.equals("other")) {
                        user.icon = userIcon;
                        user.userName = userName;
                    }
                    AppApplication.currentUser = user;
                    AppApplication.loggedIn = true;
                    saveLoginWay(loginWay);
                    finishLogin();

                } else {
                    ToastUtil.showToast(activity, "登录失败");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void thirdPartyLogin(String token, String loginType, String loginId) {

        // A local dialog separate from the account one; it is handed to the callback, which
        // cancels it when the reply comes.
        LoadingDialog loadingDialog = Navigator.createLoadingDialog(activity, "正在请求验证,稍等...", false);
        loadingDialog.show();
        //第三方登录
        ApiClient.getInstance(activity).thirdPartyLogin(token, loginType, loginId, userIcon, userName, new ThirdPartyLoginCallback(this, loadingDialog));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes end login the same way when the called screen returns RESULT_OK; 1001
        // is the registration screen started from onClick.
        if (requestCode == 1000) {
            if (resultCode == getActivity().RESULT_OK) {
                finishLogin();
            }
        }
        if (requestCode == 1001) {     //注册
            if (resultCode == getActivity().RESULT_OK) {
                finishLogin();
            }

        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.loginButton:
                doLogin();
                break;
            // Opens registration and waits for its result under code 1001.
            case R.id.rb_add_recipe:
                Intent registIntent = new Intent(activity, Regist.class);
                startActivityForResult(registIntent, 1001);
                break;
            case R.id.qq:
                // The SDK is initialized on each tap before the platform is fetched; authorize
                // reports back through platformListener.
                ShareSDK.initSDK(activity);
                Platform qq = ShareSDK.getPlatform(activity, QQ.NAME);
                qq.setPlatformActionListener(platformListener);
                qq.authorize();
                break;
            case R.id.weibo:
                ShareSDK.initSDK(activity);
                Platform sinaweibo = ShareSDK.getPlatform(activity, SinaWeibo.NAME);
                sinaweibo.SSOSetting(false);  //设置false表示使用SSO授权方式
                sinaweibo.setPlatformActionListener(platformListener); // 设置授权事件回调
                sinaweibo.authorize();//授权并获取用户信息
                break;
        }
    }
}
