/*
 * Signs the user in through QQ, WeChat or Weibo using the Umeng share SDK, or opens the password,
 * registration and quick login screens. A tap sets loginType, and then two SDK listeners hand
 * control to each other. For QQ and WeChat the profile request runs first and its listener starts
 * OAuth; Weibo runs OAuth first and then the profile request. The profile fields and the Weibo uid
 * are kept in fields between the two callbacks, and the last step passes the platform id and
 * profile to LoginPresenter. When the presenter reports a chat token, the token is saved and the
 * screen closes.
 */
package com.ralsatro.searchs.ui.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.bdsdk.utils.AuthHelper;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.chat.ChatTokenData;
import com.ralsatro.searchs.entity.address.AddressAllData;
import com.ralsatro.searchs.presenter.login.LoginPresenter;
import com.ralsatro.searchs.ui.base.SwipeBackMvpActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.LoginView;
import com.ralsatro.searchs.wxapi.WXHelper;
import com.flyco.roundview.RoundTextView;
import com.socks.library.KLog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.Map;
import java.util.Set;

/**
 * Acts as the LoginView for its own presenter; of the view callbacks, only hideLoad and
 * getChatTokenDataSuccess do any work here.
 */
public class ThirdLoginActivity extends SwipeBackMvpActivity<LoginPresenter> implements LoginView {


    // Bound in ThirdLoginActivity_ViewBinding
    ImageView imageWeixLogin;
    ImageView imageWeiboLogin;
    ImageView imageQqLogin;
    RoundTextView btnToLogin;
    RoundTextView btnToRegister;
    RoundTextView btnToQuicklogin;

    /**
     * Profile fields written by authInfoListener.onComplete. For QQ and WeChat, authListener reads
     * them later; for Weibo, they are sent in that same callback.
     */
    private String name;
    private String iconurl;
    /**
     * Sent only on the WeChat path.
     */
    private String unionid;
    // Weibo uid kept from the OAuth step until the profile step completes.
    private String sinaUid;
    /**
     * Set on each social login tap before any SDK call. Both listeners branch on it, not on the
     * platform argument they receive.
     */
    private int loginType;//0:qq 1:wx 2:wb
    /**
     * Shown and closed through SocializeUtils around the OAuth step. It is separate from the
     * progress dialog handled by showProgressDialog and dismissProgressDialog.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_login);
        // Binding has to follow setContentView, because the binder looks up the six views in the
        // window's decor view and fails if any one is absent.
        ButterKnife.bind(this);
        initUI();

        // Created here so it exists before any tap can start an SDK flow that uses it.
        dialog = new ProgressDialog(this);

    }

    @Override
    protected LoginPresenter createPresenter() {
        // The second argument is the LoginView, so presenter results arrive through the callbacks
        // below.
        return new LoginPresenter(this, this);
    }

    @Override
    protected void initUI() {
        initToolBar("",true);
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        // Closes the progress dialog that authInfoListener.onComplete opens.
        dismissProgressDialog();
    }

    @Override
    public void getCodeSuccess() {

    }

    @Override
    public void getChatTokenDataSuccess(ChatTokenData chatTokenData) {
        // Storing the token completes the login, and the screen then closes.
        AppUtil.saveChatToken(chatTokenData);
        finish();
    }

    @Override
    public void getAddressAllSuccess(AddressAllData addressAllData) {

    }

    /**
     * Handles every bound click by view id; an id not listed falls through and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_weix_login://微信登录
                loginType = 1;
                // WeChat needs both an installed app and a supported version. Each failure shows
                // its own toast and makes no SDK call.
                if (WXHelper.isWXAppInstalled()) {
                    if (WXHelper.checkWXAppSupport()) {
                        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authInfoListener);
                    } else {
                        MyToast.showShortToast(getResources().getString(R.string.wx_not_support));
                    }
                } else {
                    MyToast.showShortToast(getResources().getString(R.string.no_install_wx));
                }
                break;
            case R.id.image_weibo_login://微博登录
                loginType = 2;
                if (AuthHelper.isWBAvailable(this)) {
                    // Weibo starts with OAuth instead of the profile request, so the uid is known
                    // before the profile listener sends the login.
                    UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.SINA, authListener);
                } else {
                    MyToast.showShortToast(getResources().getString(R.string.no_install_wb));
                }
                break;
            case R.id.image_qq_login://QQ登录
                loginType = 0;
                if (AuthHelper.isQQClientAvailable(this)) {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authInfoListener);
                } else {
                    MyToast.showShortToast(getResources().getString(R.string.no_install_qq));
                }
                break;
            case R.id.btn_to_login://登录
                ActivityUtil.startActivity(this, LoginActivity.class, null);
                break;
            case R.id.btn_to_register://注册
                ActivityUtil.startActivity(this, RegisterActivity.class, null);
                break;
            case R.id.btn_to_quicklogin://快捷登录
                ActivityUtil.startActivity(this, QuickLoginActivity.class, null);
                break;
        }
    }


    /**
     * First step for WeChat and QQ. It keeps the profile fields, then starts OAuth for the
     * platform given by loginType. For Weibo it is the second step and sends the login.
     */
    UMAuthListener authInfoListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Logs every returned key and value before reading the three profile fields. A key the
            // platform does not send leaves its field null.
            Set<Map.Entry<String, String>> entrySet = data.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                KLog.i("----info", entry.getKey() + " " + entry.getValue());
            }
            name = data.get("name");
            iconurl = data.get("iconurl");
            unionid = data.get("unionid");

            // Stays up until hideLoad runs, or until an authListener error or cancel dismisses it.
            showProgressDialog("登录中...");

            switch (loginType){//0:qq 1:wx 2:wb
                case 0://qq
                    UMShareAPI.get(ThirdLoginActivity.this).doOauthVerify(ThirdLoginActivity.this, SHARE_MEDIA.QQ, authListener);
                    break;
                case 1://wx
                    UMShareAPI.get(ThirdLoginActivity.this).doOauthVerify(ThirdLoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                    break;
                case 2://sina
                    // Weibo's second step: authListener stored sinaUid just before it made this
                    // profile request.
                    mvpPresenter.authSinaLoginReq(sinaUid, name, iconurl);
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // The progress dialog opens only in onComplete, so a failure here closes just the SDK
            // dialog.
            SocializeUtils.safeCloseDialog(dialog);
            MyToast.showTopToast(ThirdLoginActivity.this, R.id.layout_content, "授权失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(dialog);
            MyToast.showTopToast(ThirdLoginActivity.this, R.id.layout_content, "您取消了授权");
        }
    };


    /**
     * OAuth step. For WeChat and QQ it sends the platform id with the stored profile to the
     * presenter; for Weibo it keeps the uid and fetches the profile, whose listener sends the login.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Shows the SDK dialog while the platform authorises; onComplete, onError and onCancel
            // each close it.
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(dialog);
            Set<Map.Entry<String, String>> entrySet = data.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                KLog.i("----", entry.getKey() + " " + entry.getValue());
            }

            switch (loginType){//0:qq 1:wx 2:wb
                case 0://qq
                    // QQ and WeChat send the openid from this OAuth result together with the
                    // profile kept by the earlier step; WeChat also sends unionid.
                    mvpPresenter.authQQLoginReq(data.get("openid"), name, iconurl);
                    break;
                case 1://wx
                    mvpPresenter.authWeiXinLoginReq(data.get("openid"), unionid, name, iconurl);
                    break;
                case 2://sina
                    sinaUid = data.get("uid");
                    // Weibo goes back to authInfoListener, whose case 2 sends the login.
                    UMShareAPI.get(ThirdLoginActivity.this).getPlatformInfo(ThirdLoginActivity.this, SHARE_MEDIA.SINA, authInfoListener);
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            // Both dialogs are closed because, on the QQ and WeChat paths, the preceding profile
            // step already opened the progress dialog.
            dismissProgressDialog();
            MyToast.showTopToast(ThirdLoginActivity.this, R.id.layout_content, "授权失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(dialog);
            dismissProgressDialog();
            MyToast.showTopToast(ThirdLoginActivity.this, R.id.layout_content, "您取消了授权");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the SDK so the platform's answer reaches the listener of the
        // pending request.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK's hold on this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }
}
