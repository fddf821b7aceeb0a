/*
 * Lets a logged-in user delete their account with an SMS code sent to the bound phone. The phone
 * number read in initData feeds both the label and the code request. The presenter calls
 * getCodeSuccess to start the countdown and cancelSuccess to sign out locally and close the
 * settings screen and this one.
 */
package com.ralsatro.searchs.ui.activity.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.chat.util.ChatUtil;
import com.ralsatro.searchs.data.Constant;
import com.ralsatro.searchs.presenter.other.CancelAccountPresenter;
import com.ralsatro.searchs.ui.base.SwipeBackMvpActivity;
import com.ralsatro.searchs.ui.widget.TimeButton;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.CancelAccountView;
import com.xw.repo.XEditText;

/**
 * 账号安全: 用绑定手机收到的验证码注销账号
 */
public class AccountSecurityActivity extends SwipeBackMvpActivity<CancelAccountPresenter> implements CancelAccountView,
        View.OnClickListener {
    private TextView text_account_phone;
    private XEditText edit_validate_code;
    private TimeButton btn_get_code;
    private Button btn_cancel_account;
    private TextView tv_cancel_notice;

    /**
     * Empty or null when no phone is bound; the code button then only shows a hint.
     */
    private String telephone;//绑定的手机

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        // initData runs first because initUI shows the phone number it loads.
        initData();
        initUI();
    }

    @Override
    protected CancelAccountPresenter createPresenter() {
        return new CancelAccountPresenter(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        telephone = AppUtil.getAccount().getTelephone();
    }

    @Override
    protected void initUI() {
        super.initUI();
        text_account_phone = (TextView) findViewById(R.id.text_account_phone);
        edit_validate_code = (XEditText) findViewById(R.id.edit_validate_code);
        btn_get_code = (TimeButton) findViewById(R.id.btn_get_code);
        btn_cancel_account = (Button) findViewById(R.id.btn_cancel_account);
        tv_cancel_notice = (TextView) findViewById(R.id.tv_cancel_notice);

        initToolBar("账号安全", true);
        text_account_phone.setText("绑定手机：" + (TextUtils.isEmpty(telephone) ? "未绑定" : telephone));
        btn_get_code.onCreate();
        // 120000 goes to setLength; start() runs only from getCodeSuccess, after the code was
        // sent.
        btn_get_code.setTextAfter("秒").setTextBefore("获取验证码").setLength(120000);
        btn_get_code.setOnClickListener(this);
        btn_cancel_account.setOnClickListener(this);
        tv_cancel_notice.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_get_code://获取验证码
                // With no bound phone no code can be sent, so the request is skipped.
                if (TextUtils.isEmpty(telephone)) {
                    MyToast.showTopToast(this, R.id.layout_content, "请先绑定手机号");
                } else {
                    showProgressDialog("发送验证码...");
                    mvpPresenter.forgetSendRegisterCode(telephone);
                }
                break;
            case R.id.btn_cancel_account://注销账号
                String code = edit_validate_code.getText().toString().trim();
                // Only the trimmed code is sent; an empty entry stops with a hint.
                if (TextUtils.isEmpty(code)) {
                    MyToast.showTopToast(this, R.id.layout_content, "验证码不能为空");
                } else {
                    showProgressDialog("注销中...");
                    mvpPresenter.cancleMember(code);
                }
                break;
            case R.id.tv_cancel_notice://注销协议
                IntentUtils.redirectWebView(this, Constant.ABOUT_CANCELLATION_NOTICE_URL, "注销协议", true, 3, false);
                break;
        }
    }

    @Override
    public void getCodeSuccess() {
        // 发送成功才开始倒计时
        btn_get_code.start();
    }

    /**
     * 注销成功: 退出登录, 关闭设置页和本页
     */
    @Override
    public void cancelSuccess() {
        dismissProgressDialog();
        // Local account and chat credentials are cleared and the chat socket closed before other
        // screens are told to restart.
        AppUtil.removeAccount();
        AppUtil.removeChatAccount();
        ChatUtil.getInstance().close();
        IntentUtils.notifyRestart();
        MyToast.showShortToast("账号已注销");
        // Closing SettingActivity too leaves neither settings page open after deletion.
        HomeApp.finishSingleActivityByClass(SettingActivity.class);
        finish();
    }

    /**
     * Empty because each click opens its own progress dialog before calling the presenter.
     */
    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        // Closes the dialog from either the code request or the delete request.
        dismissProgressDialog();
    }
}
