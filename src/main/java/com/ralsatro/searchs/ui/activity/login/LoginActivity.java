/*
 * Handles account login and the QQ, WeChat and Weibo logins. Password login validates both fields
 * and calls loginReq. Third-party logins record loginType, check that the client app is installed,
 * and go through the UMeng share SDK: QQ and Weibo first fetch the profile through
 * authInfoListener, WeChat authorizes directly, and authListener then picks the presenter request
 * by loginType. The screen closes once the presenter delivers a chat token.
 */
package com.ralsatro.searchs.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.bdsdk.utils.AuthHelper;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.chat.ChatTokenData;
import com.ralsatro.searchs.chat.util.ChatUtil;
import com.ralsatro.searchs.data.Constant;
import com.ralsatro.searchs.entity.address.AddressAllData;
import com.ralsatro.searchs.presenter.login.LoginPresenter;
import com.ralsatro.searchs.ui.base.SwipeBackMvpActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.LoginView;
import com.ralsatro.searchs.wxapi.WXHelper;
import com.flyco.roundview.RoundTextView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xw.repo.XEditText;

import java.util.Map;

/**
 * 账号密码登录, 也可转到注册、忘记密码、快捷登录和QQ/微信/微博登录
 * 聊天token保存、连上聊天后关闭。
 */
public class LoginActivity extends SwipeBackMvpActivity<LoginPresenter> implements LoginView {

    // Bound in LoginActivity_ViewBinding
    XEditText editAccount;
    XEditText editPassword;
    RoundTextView btnLogin;
    RoundTextView btnToRegister;
    RoundTextView btnForgetPwd;
    ImageView btnLoginQq;
    ImageView btnLoginWeibo;
    ImageView btnLoginWeixin;
    TextView tv_login_aboutUs;
    TextView tv_login_register;
    TextView tv_login_quickLogin;

    /**
     * Trimmed field text, refreshed by each validateLogin call and sent by loginReq.
     */
    private String accountName;
    private String password;
    /**
     * 点击时设置, 授权回调按它分支
     */
    private int loginType;//0:qq 1:wx 2:wb
    /**
     * Nickname and avatar from the QQ or Weibo profile step; the WeChat path does not set them.
     */
    private String name;
    private String iconurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding fills the view fields above before any click reads them.
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this, this);
    }

    @Override
    protected void initUI() {
        initToolBar("登录", true);
    }

    public void onViewClicked(View view) {
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_login://登录
                if (validateLogin()) {
                    showProgressDialog("登录中...");
                    mvpPresenter.loginReq(accountName, password);
                }
                break;
            case R.id.btn_to_register://注册
            // The button and the text link both open registration.
            case R.id.tv_login_register:
                ActivityUtil.startActivity(this, RegisterActivity.class, null);
                break;
            case R.id.btn_forget_pwd://忘记密码
                ActivityUtil.startActivity(this, ForgetPwdActivity.class, null);
                break;
            case R.id.tv_login_quickLogin://快捷登录
                ActivityUtil.startActivity(this, QuickLoginActivity.class, null);
                break;
            case R.id.tv_login_aboutUs://关于我们
                IntentUtils.redirectWebView(this, Constant.ABOUT_SEARCHS_URL, "关于我们", true, 3, false);
                break;
            case R.id.btn_login_weixin://微信登录
                // loginType is set before the SDK call because authListener reads it when
                // authorization completes.
                loginType = 1;
                if (WXHelper.isWXAppInstalled()) {
                    // WeChat skips getPlatformInfo and goes straight to authorization.
                    UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    MyToast.showShortToast(getResources().getString(R.string.no_install_wx));
                }
                break;
            case R.id.btn_login_qq://QQ登录
                loginType = 0;
                if (AuthHelper.isQQClientAvailable(this)) {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authInfoListener);
                } else {
                    MyToast.showShortToast(getResources().getString(R.string.no_install_qq));
                }
                break;
            case R.id.btn_login_weibo://微博登录
                loginType = 2;
                if (AuthHelper.isWBAvailable(this)) {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, authInfoListener);
                } else {
                    MyToast.showShortToast(getResources().getString(R.string.no_install_wb));
                }
                break;
        }
    }

    /**
     * 账号密码登录, 只提示第一个空的输入框
     */
    private boolean validateLogin() {
        // Both values are trimmed, so a password of only spaces counts as empty.
        accountName = editAccount.getText().toString().trim();
        password = editPassword.getText().toString().trim();
        StringBuilder tip = new StringBuilder();
        if (TextUtils.isEmpty(accountName)) {
            tip.append("会员名/手机号不能为空\n");
        } else if (TextUtils.isEmpty(password)) {
            tip.append("密码不能为空\n");
        }
        if (!TextUtils.isEmpty(tip)) {
            // The substring drops the newline appended after the message.
            MyToast.showTopToast(this, R.id.layout_content, tip.substring(0, tip.length() - 1));
            return false;
        }
        return true;
    }

    /**
     * QQ和微博先取昵称和头像, 再授权
     */
    UMAuthListener authInfoListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Map.get gives null for a key the platform did not return, so either value may stay
            // null.
            name = data.get("name");
            iconurl = data.get("iconurl");
            // Chaining authorization here makes authListener run for QQ and Weibo only after the
            // profile has arrived.
            UMShareAPI.get(LoginActivity.this).doOauthVerify(LoginActivity.this, platform, authListener);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Errors from either stage show the throwable's message in a top toast.
            MyToast.showTopToast(LoginActivity.this, R.id.layout_content, "授权失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            MyToast.showTopToast(LoginActivity.this, R.id.layout_content, "您取消了授权");
        }
    };

    /**
     * 授权完成后交给服务器登录; 微信先查账号是否存在, 不存在时转到联合登录
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Each branch sends its platform's identifier: QQ openid, WeChat unionid with openid
            // and accessToken, Weibo uid.
            showProgressDialog("登录中...");
            switch (loginType) {//0:qq 1:wx 2:wb
                case 0:
                    mvpPresenter.authQQLoginReq(data.get("openid"), name, iconurl);
                    break;
                case 1:
                    mvpPresenter.authWeChatLoginExistReq(data.get("unionid"), data.get("openid"), data.get("accessToken"));
                    break;
                case 2:
                    mvpPresenter.authSinaLoginReq(data.get("uid"), name, iconurl);
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            MyToast.showTopToast(LoginActivity.this, R.id.layout_content, "授权失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            MyToast.showTopToast(LoginActivity.this, R.id.layout_content, "您取消了授权");
        }
    };

    /**
     * Empty because the click and auth paths open their own progress dialog.
     */
    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void getCodeSuccess() {

    }

    @Override
    public void getChatTokenDataSuccess(ChatTokenData chatTokenData) {
        // 聊天token保存、连上聊天后关闭
        AppUtil.saveChatToken(chatTokenData);
        ChatUtil.getInstance().startSocketClient(chatTokenData);
        finish();
    }

    @Override
    public void getAddressAllSuccess(AddressAllData addressAllData) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the UMeng SDK finish authorizations that return through
        // another app's activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK's hold on this activity when the screen closes.
        UMShareAPI.get(this).release();
    }
}
