/*
 * Signs in with a phone number and an SMS code. initView looks up the views by id and wires both
 * buttons to onClick. The code button is enabled only while the phone field holds a number
 * accepted by ValidateUtil.validatePhone; tapping it asks the presenter to send a code, and
 * success starts a countdown. The login button checks that both fields are non-empty before
 * calling quickLoginReq, and a delivered chat token is saved before the screen closes.
 */
package com.ralsatro.searchs.ui.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralsatro.bdsdk.utils.ValidateUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.chat.ChatTokenData;
import com.ralsatro.searchs.entity.address.AddressAllData;
import com.ralsatro.searchs.presenter.login.QuickLoginPresenter;
import com.ralsatro.searchs.ui.base.SwipeBackMvpActivity;
import com.ralsatro.searchs.ui.widget.TimeButton;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.LoginView;

/**
 * 快速登录
 */
public class SearchsQuickLoginActivity extends SwipeBackMvpActivity<QuickLoginPresenter>
        implements LoginView,View.OnClickListener {
    private EditText et_quick_phone;
    private EditText et_quick_yzm;
    private TimeButton btn_quick_get_code;
    private Button btn_to_quicklogin;

    /**
     * Values read at click time; validateLogin overwrites both before login.
     */
    private String accountName ;
    private String smsCode ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchs_quick_login);
        initView();
    }

    private void initView() {
        et_quick_phone = (EditText)findViewById(R.id.et_quick_phone);
        et_quick_yzm = (EditText)findViewById(R.id.et_quick_yzm);
        btn_quick_get_code = (TimeButton)findViewById(R.id.btn_quick_get_code);
        btn_to_quicklogin = (Button)findViewById(R.id.btn_to_quicklogin);

        initToolBar("",true);
        initTimeButton();
        // Stays disabled until the watcher sees a valid phone number.
        btn_quick_get_code.setEnabled(false);
        et_quick_phone.addTextChangedListener(watcher);

        btn_quick_get_code.setOnClickListener(this);
        btn_to_quicklogin.setOnClickListener(this);
    }

    private void initTimeButton() {
        btn_quick_get_code.onCreate();
        // The countdown length is 120 * 1000 with a seconds suffix; getCodeSuccess starts it.
        btn_quick_get_code.setTextAfter("秒").setTextBefore("获取验证码").setLength(120 * 1000);
    }

    @Override
    protected QuickLoginPresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {
       switch (view.getId()){
           case R.id.btn_quick_get_code://获取验证码
               // Only outer whitespace is trimmed here, unlike registration, which removes every
               // space. The number is not checked again before sending.
               accountName = et_quick_phone.getText().toString().trim();
               showProgressDialog("发送验证码...");
               mvpPresenter.sendRegisterCodeSms(accountName);
               break;
           case R.id.btn_to_quicklogin://快速登录
               if (validateLogin()){
                   showProgressDialog("登录中...");
                   mvpPresenter.quickLoginReq(accountName,smsCode);
               }
               break;
       }
    }

    /**
     * 手机号和验证码的非空验证
     */
    private boolean validateLogin() {
        // Both values are re-read at submit, so login uses the current field text rather than the
        // number a code was requested for.
        accountName = et_quick_phone.getText().toString().trim();
        smsCode = et_quick_yzm.getText().toString().trim();

        boolean isNext = true;
        StringBuilder stringBuilder = new StringBuilder();
        // Stops at the first empty field so only one message appears. The phone format is checked
        // only by the watcher, not here.
        if (TextUtils.isEmpty(accountName)) {
            stringBuilder.append("手机号不能为空\n");
        } else if (TextUtils.isEmpty(smsCode)){
            stringBuilder.append("验证码不能为空\n");
        }

        if (!TextUtils.isEmpty(stringBuilder)) {
            isNext = false;
            // Drops the trailing newline before display.
            MyToast.showTopToast(this,R.id.layout_content, stringBuilder.substring(0, stringBuilder.length() - 1));
        }
        return isNext;
    }

    @Override
    public void getCodeSuccess() {
        // Runs only after the presenter reports the SMS was sent.
        btn_quick_get_code.start();
    }

    @Override
    public void getChatTokenDataSuccess(ChatTokenData sendData) {
        AppUtil.saveChatToken(sendData);
        finish();
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void getAddressAllSuccess(AddressAllData sendData) {

    }

    /**
     * Disables the button before each edit and re-enables it only if the trimmed text passes
     * validatePhone, so invalid intermediate text leaves it off.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            btn_quick_get_code.setEnabled(false);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This local shadows the field, so typing does not change the accountName used for
            // requests.
            String accountName = s.toString().trim();
            if (ValidateUtil.validatePhone(accountName)){
                btn_quick_get_code.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
}
