/*
 * Drives the settings screen. It binds the setting rows and fills them from the stored account,
 * the cache size and the notification state. From there the user can toggle ad recommendations,
 * open policy pages, bind QQ, WeChat or Weibo, clear the cache, share the app and log out. Server
 * work goes through SettingPresenter, which calls back into the SettingView methods here to update
 * rows. Third-party binding shares the bindType, nickName and iconurl fields across two listener
 * stages. Permissions use AndPermission with code 110 for sharing, and PermissionGen with codes
 * 10004 and 10005 for scanning and downloads, whose annotated methods receive the outcome.
 */
package com.ralsatro.searchs.ui.activity.other;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.bdsdk.utils.AuthHelper;
import com.ralsatro.bdsdk.utils.DataCleanManager;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.chat.util.ChatUtil;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.entity.personal.SettingData;
import com.ralsatro.searchs.entity.update.UpdateBean;
import com.ralsatro.searchs.presenter.other.SettingPresenter;
import com.ralsatro.searchs.task.DownloadAPKTask;
import com.ralsatro.searchs.ui.activity.personal.BindPhoneActivity;
import com.ralsatro.searchs.ui.activity.personal.ChangePwdActivity;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.utils.OpenAutoStartUtil;
import com.ralsatro.searchs.utils.ShareUtil;
import com.ralsatro.searchs.view.SettingView;
import com.socks.library.KLog;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Implements SettingView so the presenter can push results back, and PermissionListener so
 * AndPermission can report the storage request made before sharing.
 */
public class SettingActivity extends BaseLoadMvpActivity<SettingPresenter> implements SettingView, PermissionListener {
    @BindView(R.id.super_text_ad)
    SuperTextView super_text_ad;
    @BindView(R.id.super_text_update)
    SuperTextView superTextUpdate;
    @BindView(R.id.super_text_user)
    SuperTextView super_text_user;
    @BindView(R.id.super_text_privacy)
    SuperTextView super_text_privacy;
    @BindView(R.id.super_text_push)
    SuperTextView super_text_push;
    @BindView(R.id.super_text_autoStart)
    SuperTextView super_text_autoStart;
    @BindView(R.id.super_text_password)
    SuperTextView superTextPassword;
    @BindView(R.id.super_text_bind)
    SuperTextView superTextBind;
    @BindView(R.id.super_text_bindwx)
    SuperTextView superTextBindwx;
    @BindView(R.id.super_text_bindqq)
    SuperTextView superTextBindqq;
    @BindView(R.id.super_text_bindweibo)
    SuperTextView superTextBindweibo;
    @BindView(R.id.super_text_cache)
    SuperTextView superTextCache;
    @BindView(R.id.super_text_share)
    SuperTextView superTextShare;
    @BindView(R.id.super_text_accountSecurity)
    SuperTextView super_text_accountSecurity;
    @BindView(R.id.super_text_version)
    SuperTextView superTextVersion;
    @BindView(R.id.btn_exit_login)
    Button btnExitLogin;
    @BindView(R.id.super_text_companyTypeCode)
    SuperTextView super_text_companyTypeCode;
    @BindView(R.id.super_text_permissionIllustrate)
    SuperTextView super_text_permissionIllustrate;
    @BindView(R.id.super_text_personInfoCollect)
    SuperTextView super_text_personInfoCollect;
    @BindView(R.id.super_text_personInfoShare)
    SuperTextView super_text_personInfoShare;
    /**
     * Set from the member settings response. While it is null or empty, the row shows a scan icon
     * and a tap starts the camera permission request that leads to QR scanning.
     */
    private String companyTypeCode;

    /**
     * Readable total cache size from DataCleanManager, falling back to "0KB" whenever measuring
     * throws.
     */
    private String cacheSize;
    /**
     * Passed to SocializeUtils to show and close around OAuth. It is created in onCreate, after
     * the views are bound.
     */
    private ProgressDialog dialog;
    /**
     * Profile name and avatar URL saved by authInfoListener and sent with the platform id when
     * binding. Weibo skips the profile stage, so for it these keep any earlier value, or null at
     * first.
     */
    private String nickName, iconurl;
    /**
     * Chooses which platform the shared auth listeners act on: 0 QQ, 1 WeChat, 2 Weibo. It is set
     * just before each UMShareAPI call.
     */
    private int bindType;
    /**
     * Kept between requestPermission(UpdateBean) and the granted callback writeFile, which hands
     * it to DownloadAPKTask.
     */
    private UpdateBean updateBean;

    /**
     * Always the inverse of the last server state, so a tap sends the flipped value. For example,
     * the server reports 0, the icon shows open, this becomes 1, and a tap sends 1.
     */
    private int isCancelPush = 1;//下次切换广告推荐时提交的值

    /**
     * Order matters here: ButterKnife must bind before initUI writes to rows, and initData must
     * run before initUI so cacheSize is ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initData();
        initUI();
        initStateLayout();
        dialog = new ProgressDialog(this);
        // The loading layout stays up until the presenter asks for another layout through the
        // SettingView callbacks.
        showLoadLayout();
        // Bind rows are filled from the locally stored account only when logged in.
        if (AppUtil.hasLogin()) {
            GetAccountInfo();
        }
    }

    /**
     * Refreshes server settings and notification state on every resume, so coming back from the
     * system notification page updates the push row.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mvpPresenter.memberSettingJSON();
        initSystemSetting();

    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this, this);
    }

    @Override
    protected void initData() {
        // Measuring can throw, so the fallback keeps the cache row showing a value.
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
            cacheSize = "0KB";
        }
    }

    @Override
    protected void initUI() {
        // Toolbar titled "Settings", with a back button.
        initToolBar("设置", true);
        setBtnExitLogin();
        superTextCache.setRightString(cacheSize);
        superTextVersion.setRightString("v" + AppUtil.getVersionName(this));
    }

    /**
     * When logged out, hides the logout button and the change-password and phone-binding rows.
     * When logged in, clears the phone-binding row's right text.
     */
    private void setBtnExitLogin() {
        if (HomeApp.hasLogin) {
            btnExitLogin.setVisibility(View.VISIBLE);
            superTextBind.setRightString("");
        } else {
            btnExitLogin.setVisibility(View.GONE);
            superTextPassword.setVisibility(View.GONE);
            superTextBind.setVisibility(View.GONE);
        }
    }

    /**
     * Routes each row id listed in the annotation to its action.
     */
    @OnClick({
            R.id.super_text_companyTypeCode,
            R.id.super_text_user,
            R.id.super_text_privacy,
            R.id.super_text_password,
            R.id.super_text_bind,
            R.id.super_text_bindwx,
            R.id.super_text_bindqq,
            R.id.super_text_bindweibo,
            R.id.super_text_accountSecurity,
            R.id.super_text_cache,
            R.id.btn_exit_login,
            R.id.super_text_permissionIllustrate,
            R.id.super_text_personInfoCollect,
            R.id.super_text_personInfoShare,
            R.id.super_text_push,
            R.id.super_text_ad,
    })
    public void onViewClicked(View view) {
        // Any tap reported as a fast repeat is dropped before routing.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // Sends the precomputed toggle value. The icon is not changed here; it changes when
            // getIsCancelPush is called.
            case R.id.super_text_ad:
                //广告推荐管理
                mvpPresenter.updateIsCanclePushJSON(isCancelPush);
                break;
            case R.id.super_text_push:
                openNotificationSetting();
                break;
            case R.id.super_text_autoStart:
                OpenAutoStartUtil.jumpStartInterface(this);
                break;
            case R.id.super_text_update:
                // Shows a loading dialog, then asks the presenter for a version check.
                showLoad();
                mvpPresenter.checkVersionReq();
                break;
            // Each policy row opens the same in-app web view helper with a fixed page and title.
            // The trailing arguments are the same for all five.
            case R.id.super_text_user:
                // 用户协议
                IntentUtils.redirectWebView(this, "https://m.shop.example/html/wap-sqzcxy.html", "用户协议", true, 3, false);
                break;
            case R.id.super_text_privacy:
                // 隐私协议
                IntentUtils.redirectWebView(this, "https://m.shop.example/html/wap-appPrivacyPolicy.html", "隐私协议", true, 3, false);
                break;
            case R.id.super_text_permissionIllustrate:
                // 应用权限说明
                IntentUtils.redirectWebView(this, "https://m.shop.example/html/wap-appApplicationPermissionDescription.html", "应用权限说明", true, 3, false);
                break;
            case R.id.super_text_personInfoCollect:
                // 个人信息收集清单
                IntentUtils.redirectWebView(this, "https://m.shop.example/html/wap-appCollectPersonInformation.html", "个人信息收集清单", true, 3, false);
                break;
            case R.id.super_text_personInfoShare:
                // 个人信息共享清单
                IntentUtils.redirectWebView(this, "https://m.shop.example/html/wap-appSharePersonInformation.html", "个人信息共享清单", true, 3, false);
                break;
            case R.id.super_text_password:
                ActivityUtil.startActivity(this, ChangePwdActivity.class, null);
                break;
            case R.id.super_text_bind:
                ActivityUtil.startActivity(this, BindPhoneActivity.class, null);
                break;
            case R.id.super_text_accountSecurity:
                // Logged-out users are sent to third-party login instead of the security page.
                if (HomeApp.hasLogin) {
                    ActivityUtil.startActivity(this, AccountSecurityActivity.class, null);
                } else {
                    IntentUtils.redirectToThirdLogin(this);
                }
                break;
            case R.id.super_text_bindwx:
                // Binding starts only when an account exists and the WeChat id is empty, so a
                // bound row does nothing. The profile request runs first, and authInfoListener
                // then starts OAuth.
                if (AppUtil.getAccount() != null && TextUtils.isEmpty(AppUtil.getAccount().getWeChatId())) {
                    bindType = 1;
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authInfoListener);
                }
                break;
            case R.id.super_text_bindqq:
                if (AppUtil.getAccount() != null && TextUtils.isEmpty(AppUtil.getAccount().getQqOpenId())) {
                    // QQ also needs the client installed; otherwise a toast says so and nothing
                    // starts.
                    if (AuthHelper.isQQClientAvailable(SettingActivity.this)) {
                        bindType = 0;
                        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authInfoListener);
                    } else {
                        MyToast.showShortToast(getResources().getString(R.string.no_install_qq));
                    }
                }
                break;
            case R.id.super_text_bindweibo:
                if (AppUtil.getAccount() != null && TextUtils.isEmpty(AppUtil.getAccount().getSinaMicroblogId())) {
                    if (AuthHelper.isWBAvailable(SettingActivity.this)) {
                        bindType = 2;
                        // Weibo goes straight to OAuth with authListener, skipping the profile
                        // stage.
                        UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.SINA, authListener);
                    } else {
                        MyToast.showShortToast(getResources().getString(R.string.no_install_wb));
                    }

                }
                break;
            case R.id.btn_exit_login:
                // Alias deletion runs first; it builds the alias from HomeApp.memberId. Stored
                // account, chat account and chat connection are cleared after it, then the screen
                // closes.
                deleteUmAlias(getApplicationContext());
                AppUtil.removeAccount();
                IntentUtils.notifyRestart();
                AppUtil.removeChatAccount();
                ChatUtil.getInstance().close();
                finish();
                break;
            case R.id.super_text_cache:
                // Re-measures after clearing rather than showing a fixed value, with the same
                // "0KB" fallback as initData.
                DataCleanManager.clearAllCache(this);
                MyToast.showShortToast("清理成功");
                try {
                    cacheSize = DataCleanManager.getTotalCacheSize(this);
                } catch (Exception e) {
                    e.printStackTrace();
                    cacheSize = "0KB";
                }
                superTextCache.setRightString(cacheSize);
                break;
            case R.id.super_text_share:
                // 分享应用
                requestPermission();
                break;
            case R.id.super_text_companyTypeCode:
                // Only an unbound code can be scanned; once a code is set, taps do nothing.
                if (companyTypeCode == null || companyTypeCode.isEmpty()) {
                    requestCameraPermission();
                }
                break;
        }
    }

    //设置是否广告推荐回调
    @Override
    public void getIsCancelPush(int isCancel) {
        // Stores the inverse of the reported state so the next tap flips it. A report of 0 shows
        // the open icon and makes the next value 1; any other value shows the off icon and makes
        // it 0.
        Log.d("设置", "--isCancel-->" + isCancel);
        if (isCancel == 0) {
            isCancelPush = 1;
            super_text_ad.setRightIcon(R.mipmap.iv_ad_open);
        } else {
            isCancelPush = 0;
            super_text_ad.setRightIcon(R.mipmap.iv_ad_off);
        }
    }
    /**
     * 系统权限设置
     */
    boolean isOpened = false;

    private void initSystemSetting() {
        // Checks whether app notifications are enabled, then labels the push row as enabled or as
        // a prompt to go to settings.
        isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();  //此方法可直接检测是否开启了推送权限。返回一个boolean值
        Log.d("66", "----推送权限设置---->" + isOpened);
        if (isOpened) {
            super_text_push.setRightString("已开启");
        } else {
            super_text_push.setRightString("去设置");
        }
    }

    /**
     * 前往通知栏设置
     */
    public void openNotificationSetting() {
        // Opens the app notification settings page with the extras each Android range reads. API
        // 26 and up gets the provider extras, API 21 to 25 gets app_package and app_uid, and older
        // releases get none.
        try {
            Intent localIntent = new Intent();
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // android 8.0引导
                localIntent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                localIntent.putExtra("android.provider.extra.CHANNEL_ID", getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // android 5.0-7.1
                localIntent.putExtra("app_package", getPackageName());
                localIntent.putExtra("app_uid", getApplicationInfo().uid);
            }
            startActivity(localIntent);
        } catch (Exception e) {
            // If starting the notification page throws, falls back to the app details page. A
            // failure there is ignored.
            try {
                Intent localIntent = new Intent();
                //直接前往应用设置
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(localIntent);
            } catch (Exception e1) {
            }
        }
    }

    /**
     * 获取绑定信息
     */
    private void GetAccountInfo() {
        // A null id leaves that row's text as laid out; an empty id shows unbound and a non-empty
        // one shows bound. getAppTPRelationSuccess applies the same rule to a fresh Member.
        Member account = AppUtil.getAccount();
        if (account.getQqOpenId() != null) {
            if (account.getQqOpenId().isEmpty()) {
                superTextBindqq.setRightString("未绑定");
            } else {
                superTextBindqq.setRightString("已绑定");
            }
        }
        if (account.getWeChatId() != null) {
            if (account.getWeChatId().isEmpty()) {
                superTextBindwx.setRightString("未绑定");
            } else {
                superTextBindwx.setRightString("已绑定");
            }
        }
        if (account.getSinaMicroblogId() != null) {
            if (account.getSinaMicroblogId().isEmpty()) {
                superTextBindweibo.setRightString("未绑定");
            } else {
                superTextBindweibo.setRightString("已绑定");
            }
        }
    }

    /**
     * First stage for QQ and WeChat: saves name and iconurl from the profile data, then starts
     * OAuth for the platform in bindType. Any other bindType starts nothing.
     */
    UMAuthListener authInfoListener = new UMAuthListener() {

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Logs every returned profile entry, key and value.
            for (Map.Entry<String, String> entry : data.entrySet()) {
                KLog.i("----info", entry.getKey() + " " + entry.getValue());
            }
            nickName = data.get("name");
            iconurl = data.get("iconurl");
            switch (bindType) {
                case 0:
                    UMShareAPI.get(SettingActivity.this).doOauthVerify(SettingActivity.this, SHARE_MEDIA.QQ, authListener);
                    break;
                case 1:
                    UMShareAPI.get(SettingActivity.this).doOauthVerify(SettingActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                    break;
                case 2:
                    UMShareAPI.get(SettingActivity.this).doOauthVerify(SettingActivity.this, SHARE_MEDIA.SINA, authListener);
                    break;
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Both failure paths close the OAuth dialog and show a toast at the top of the content
            // layout.
            SocializeUtils.safeCloseDialog(dialog);
            MyToast.showTopToast(SettingActivity.this, R.id.layout_content, "授权失败：" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            SocializeUtils.safeCloseDialog(dialog);
            MyToast.showTopToast(SettingActivity.this, R.id.layout_content, "您取消了授权");
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
        }
    };

    /**
     * Presenter callback with the member's binding state, applying the null, empty and set rule
     * used by GetAccountInfo.
     */
    @Override
    public void getAppTPRelationSuccess(Member member) {
        if (member.getQqOpenId() != null) {
            if (member.getQqOpenId().isEmpty()) {
                superTextBindqq.setRightString("未绑定");
            } else {
                superTextBindqq.setRightString("已绑定");
            }
        }
        if (member.getWeChatId() != null) {
            if (member.getWeChatId().isEmpty()) {
                superTextBindwx.setRightString("未绑定");
            } else {
                superTextBindwx.setRightString("已绑定");
            }
        }
        if (member.getSinaMicroblogId() != null) {
            if (member.getSinaMicroblogId().isEmpty()) {
                superTextBindweibo.setRightString("未绑定");
            } else {
                superTextBindweibo.setRightString("已绑定");
            }
        }
    }

    /**
     * Second stage: onStart shows the OAuth dialog and every outcome closes it. On success, the
     * platform id goes into the BindAppRelation slot for that platform: Weibo's uid first,
     * WeChat's openid second, QQ's openid third, with empty strings in the others.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(dialog);
            // This progress dialog stays up during the bind request until dismissed, for example
            // by hideLoad or onPause.
            showProgressDialog("绑定中...");
            switch (bindType) {
                case 0:
                    mvpPresenter.BindAppRelation("", "", data.get("openid"), nickName, iconurl);
                    break;
                case 1:
                    mvpPresenter.BindAppRelation("", data.get("openid"), "", nickName, iconurl);
                    break;
                case 2:
                    mvpPresenter.BindAppRelation(data.get("uid"), "", "", nickName, iconurl);
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            MyToast.showTopToast(SettingActivity.this, R.id.layout_content, "授权失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(dialog);
            MyToast.showTopToast(SettingActivity.this, R.id.layout_content, "您取消了授权");
        }
    };

    @Override
    public void showLoad() {
        // Presenter hooks for the progress dialog and the base class state layouts.
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutError(int nStatus) {
        // Hands the status code to the base class failure handler.
        commFailResult(nStatus);
    }

    /**
     * Storage permission for sharing, under code 110. Results arrive in onSucceed or onFailed.
     * After a refusal, the rationale listener shows a dialog before the system prompt appears
     * again.
     */
    private void requestPermission() {
        //申请权限
        AndPermission.with(this)
                .requestCode(110)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .callback(this)
                // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，再打开授权对话框；
                // 这样避免用户勾选不再提示，导致以后无法申请权限。
                .rationale(rationaleListener)
                .start();
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
        // Only code 110 leads to sharing the app; other granted codes are ignored here.
        if (requestCode == 110) {
            //分享
            ShareUtil.shareApp(this, shareListener);

        }
    }

    /**
     * Shows AndPermission's own rationale dialog, which continues or cancels the pending request.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            AndPermission.rationaleDialog(SettingActivity.this, rationale).show();
        }
    };

    /**
     * Wraps sharing in the progress dialog; every ending closes it.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showProgressDialog("分享中...");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismissProgressDialog();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissProgressDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissProgressDialog();
        }
    };

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        // Shows a toast on denial. If the user has permanently denied, opens the settings dialog
        // with the same code 110, so the return goes to onActivityResult.
        if (requestCode == 110) {
            MyToast.showShortToast("获取权限失败");
            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
            if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                // 用默认的提示语。
                AndPermission.defaultSettingDialog(this, 110).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng needs the activity result forwarded so its OAuth and share callbacks fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Code 110 is the return from the settings dialog opened in onFailed. Asking again reports
        // the new state through onSucceed or onFailed.
        if (requestCode == 110) {
            requestPermission();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any progress dialog left open when the screen leaves the foreground.
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases Umeng's hold on this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    public void requestPermission(UpdateBean updateBean) {
        // Differs from the no-argument requestPermission used for sharing. It keeps the bean for
        // writeFile, then asks for read and write storage under code 10005.
        this.updateBean = updateBean;
        requestWritingPermission();
    }

    @Override
    public void getMemberSettingJSONSucceed(SettingData data) {
        // The bound company code decides both how the row looks and whether a tap starts scanning.
        companyTypeCode = data.getCompanyTypeCode();
        if (companyTypeCode == null || companyTypeCode.isEmpty()) {
            super_text_companyTypeCode.setRightString("");
            super_text_companyTypeCode.setRightIcon(R.drawable.sacn_pic);
        } else {
            super_text_companyTypeCode.setRightString("已绑");
            super_text_companyTypeCode.setRightIcon(null);
        }
        // Same inversion as getIsCancelPush, so the server's state on resume sets the next toggle
        // value.
        if (data.getIsCanclePush() == 0) {
            isCancelPush = 1;
            super_text_ad.setRightIcon(R.mipmap.iv_ad_open);
        }else {
            isCancelPush = 0;
            super_text_ad.setRightIcon(R.mipmap.iv_ad_off);
        }
    }

    /**
     * 请求存储权限
     */
    private void requestWritingPermission() {
        // PermissionGen hands the outcome for code 10005 to writeFile or showWriteTip.
        PermissionGen.needPermission(this, 10005, new String[]{
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        });
    }

    @PermissionSuccess(requestCode = 10005)
    private void writeFile() {
        // Starts the APK download for the update that was kept in updateBean.
        new DownloadAPKTask(this, updateBean);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (DoubleClickUtil.isDoubleClick()) {
            super.onBackPressed();
        }
    }

    //友盟别名删除
    protected void deleteUmAlias(final Context context) {
        // Removes the push alias "SEARCHS_" plus the member id, of type "SEARCHS_APP". The
        // callback only logs the result, and logout goes on either way.
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.deleteAlias("SEARCHS_" + HomeApp.memberId, "SEARCHS_APP", new UTrack.ICallBack() {
            @Override
            public void onMessage(final boolean isSuccess, final String message) {
                Log.d("UMLog", "------deleteAlias---->" + message);
            }
        });
    }

    /**
     * 请求相机权限
     */
    private void requestCameraPermission() {
        // Scanning needs camera and both storage permissions under code 10004. The outcome goes to
        // redirectQRScan or showTip.
        PermissionGen.with(this)
                .addRequestCode(10004)
                .permissions(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA)
                .request();
    }

    @PermissionSuccess(requestCode = 10004)
    private void redirectQRScan() {
        // Runs only when every permission under 10004 is granted.
        IntentUtils.redirectQRScan(this, 2);
    }

    @PermissionFail(requestCode = 10004)
    private void showTip() {
        // Both denial codes, 10004 and 10005, show the same dialog from DialogUtils pointing the
        // user to settings.
        DialogUtils.showSettingDialog(this);
    }

    @PermissionFail(requestCode = 10005)
    private void showWriteTip() {
        DialogUtils.showSettingDialog(this);
    }

}
