/*
 * Changes the account's bound phone number in two steps: request an SMS code for the entered
 * number, then submit the number with the code. Views are bound by ButterKnife, and the presenter
 * replies through the LoginView callbacks. Of those callbacks only hideLoad does anything here,
 * closing the progress dialog opened before each request. A TextWatcher enables the code button
 * only while the field holds exactly 11 non-space characters.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.chat.ChatTokenData;
import com.ralsatro.searchs.entity.address.AddressAllData;
import com.ralsatro.searchs.presenter.personal.BindPhonePresenter;
import com.ralsatro.searchs.ui.base.SwipeBackMvpActivity;
import com.ralsatro.searchs.ui.widget.TimeButton;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.LoginView;
import com.xw.repo.XEditText;

public class BindPhoneActivity extends SwipeBackMvpActivity<BindPhonePresenter> implements LoginView {

    @BindView(R.id.edit_text_phone)
    XEditText editTextPhone;
    @BindView(R.id.edit_validate_code)
    XEditText editValidateCode;
    @BindView(R.id.btn_get_code)
    TimeButton btnGetCode;
    @BindView(R.id.btn_confirm_change)
    Button btnConfirmChange;


    /**
     * Set from the field on each get-code tap and again by validate(), so the confirm request uses
     * the number as it stands when confirm is tapped.
     */
    private String telephone;//电话
    private String verificationCode;//验证码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this, this);
    }

    @Override
    protected void initUI() {
        initToolBar("修改绑定手机", true);
        initTimeButton();
        // Starts disabled until the watcher sees an 11-character number.
        btnGetCode.setEnabled(false);
        editTextPhone.addTextChangedListener(watcher);
    }

    /**
     * 验证码按钮初始化
     */
    private void initTimeButton() {
        btnGetCode.onCreate();//初始化按钮
        //设置倒计时事件
        btnGetCode.setTextAfter("秒")
                .setTextBefore("获取验证码")
                .setLength(120000);
    }

    @OnClick({R.id.btn_get_code, R.id.btn_confirm_change})
    public void onViewClicked(View view) {
        // Rapid repeated taps are dropped, so one tap sends one SMS request or one bind request.
        if (DoubleClickUtil.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.btn_get_code://获取验证码
                // The number is sent here without a call to validate().
                telephone = editTextPhone.getText().toString().replace(" ", "");
                showProgressDialog("发送验证码...");
                //发送请求验证码
                mvpPresenter.sendCodeSms(telephone);
                break;
            case R.id.btn_confirm_change:
                // validate() also refreshes telephone and verificationCode, which the bind request
                // then uses.
                if (validate()) {
                    showProgressDialog("绑定中...");
                    mvpPresenter.bindPhoneReq(telephone, verificationCode);
                }
                break;
        }
    }

    private boolean validate() {
        telephone = editTextPhone.getText().toString().replace(" ", "");
        verificationCode = editValidateCode.getText().toString().trim();
        // The checks run in order and stop at the first failure, so at most one message is built.
        // For example, an empty code is reported only once the number has 11 digits.
        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(telephone))
            sb.append("手机号不能为空\n");
        else if (telephone.length() != 11) {
            sb.append("请填写11位的手机号码\n");
        } else if (TextUtils.isEmpty(verificationCode))
            sb.append("验证码不能为空\n");
        boolean emp = TextUtils.isEmpty(sb);
        if (!emp)
            MyToast.showTopToast(this, R.id.layout_content, sb.substring(0, sb.length() - 1));
        return emp;
    }

    @Override
    public void getAddressAllSuccess(AddressAllData addressAllData) {

    }

    @Override
    public void getCodeSuccess() {

    }

    @Override
    public void getChatTokenDataSuccess(ChatTokenData chatTokenData) {

    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    //输入框监听事件
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Every edit disables the button first. onTextChanged then enables it again only if
            // the text has 11 characters after spaces are removed, so a 10- or 12-digit number
            // leaves it disabled.
            btnGetCode.setEnabled(false);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String str = s.toString().replace(" ", "");
            if (str.length() == 11) {
                btnGetCode.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
