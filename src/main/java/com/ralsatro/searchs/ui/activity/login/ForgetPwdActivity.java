/*
 * Resets a password in two steps: the user requests an SMS code for a phone number, then submits
 * the phone, the code and a new password. ForgetPwdActivity_ViewBinding fills the view fields when
 * ButterKnife.bind runs and sends clicks on both buttons to onViewClicked. A TextWatcher enables
 * the get-code button only while the phone number is 11 characters long with spaces removed.
 * Requests go through ForgetPwdPresenter, which reports back through the LoginView callbacks;
 * getCodeSuccess starts the button's countdown.
 */
package com.ralsatro.searchs.ui.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.ButterKnife;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.chat.ChatTokenData;
import com.ralsatro.searchs.entity.address.AddressAllData;
import com.ralsatro.searchs.presenter.login.ForgetPwdPresenter;
import com.ralsatro.searchs.ui.base.SwipeBackMvpActivity;
import com.ralsatro.searchs.ui.widget.TimeButton;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.LoginView;
import com.flyco.roundview.RoundTextView;
import com.xw.repo.XEditText;

public class ForgetPwdActivity extends SwipeBackMvpActivity<ForgetPwdPresenter> implements LoginView {

    XEditText editTextPhone;
    XEditText editValidateCode;
    TimeButton btnGetCode;
    XEditText editTextPwd;
    XEditText editConfirmPwd;
    RoundTextView btnConfirm;

    private String telephone;
    private String verificationCode;
    private String password;
    private String confirmPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_forget_pwd);
        // bind must run before initUI, because initUI uses btnGetCode and editTextPhone, which
        // stay null until they are bound.
        ButterKnife.bind(this);

        initUI();
    }

    @Override
    protected ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter(this,this);
    }

    @Override
    protected void initUI() {
        initToolBar("更改密码", true);
        initTimeButton();
        // The button starts disabled and is enabled only through the watcher.
        btnGetCode.setEnabled(false);
        editTextPhone.addTextChangedListener(watcher);
    }

    private void initTimeButton() {
        btnGetCode.onCreate();
        // The length passed is 120000 (2 × 60 × 1000); the button's text is built from the two
        // given fragments.
        btnGetCode.setTextAfter("秒").setTextBefore("获取验证码").setLength(2 * 60 * 1000);
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Every edit first disables the button, and onTextChanged turns it back on only when
            // the stripped length is exactly 11. So "138 0013 8000" (11 digits) enables it, and
            // typing a twelfth digit disables it again.
            btnGetCode.setEnabled(false);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //非空格的长度判断手机号输入是否有效
            String phone = s.toString().replace(" ", "");
            if(phone.length() == 11) {
                btnGetCode.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Not registered in this class; the binding class attaches it to both buttons. The get-code
     * branch reads the phone directly without calling validate, so it depends on the watcher
     * having enabled the button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                telephone = editTextPhone.getText().toString().replace(" ", "");
                showProgressDialog("发送验证码...");
                mvpPresenter.sendCodeSms(telephone);
                break;
            case R.id.btn_confirm:
                if (validate()) {
                    showProgressDialog("修改中...");
                    // telephone, password and verificationCode were just refreshed by validate, so
                    // the request uses what is on screen now.
                    mvpPresenter.resetPwdReq(telephone, password, verificationCode);
                }
                break;
        }
    }

    //常规判断
    private boolean validate () {
        telephone = editTextPhone.getText().toString().replace(" ", "");
        verificationCode = editValidateCode.getText().toString().trim();
        password = editTextPwd.getText().toString().trim();
        confirmPwd = editConfirmPwd.getText().toString().trim();
        StringBuilder tips = new StringBuilder();
        if (TextUtils.isEmpty(telephone)) {
            tips.append("手机号不能为空\n");
        } else if (telephone.length() != 11) {
            tips.append("请填写11位的手机号码\n");
        } else if (TextUtils.isEmpty(verificationCode)) {
            tips.append("验证码不能为空\n");
        } else if (TextUtils.isEmpty(password)) {
            tips.append("密码不能为空\n");
        } else if (password.length() < 6) {
            tips.append("密码至少6个字符\n");
        } else if (!confirmPwd.equals(password)) {
            tips.append("两次密码输入不一致\n");
        }
        if (!TextUtils.isEmpty(tips)) {
            // The message is shown as a top toast anchored to R.id.layout_content, so the layout
            // must contain that id.
            MyToast.showTopToast(this, R.id.layout_content, tips.substring(0, tips.length() - 1));
            return false;
        }
        return true;
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void getCodeSuccess() {
        // The countdown starts only when the presenter reports that the code was sent.
        btnGetCode.start();
    }

    @Override
    public void getAddressAllSuccess(AddressAllData addressAllData) {
    }

    @Override
    public void getChatTokenDataSuccess(ChatTokenData chatTokenData) {

    }
}
