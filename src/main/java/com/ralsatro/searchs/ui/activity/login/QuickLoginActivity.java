/*
 * Logs in with a phone number and an SMS code through QuickLoginPresenter, which reports back
 * through the LoginView callbacks. A text watcher enables the get-code button only while the phone
 * field, with spaces removed, is 11 characters long. A get-code click asks the presenter to send a
 * code, and getCodeSuccess starts the countdown. A login click validates both fields before
 * calling quickLoginReq, and getChatTokenDataSuccess saves the token and closes the screen.
 */
package com.ralsatro.searchs.ui.activity.login;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.chat.ChatTokenData;
import com.ralsatro.searchs.entity.address.AddressAllData;
import com.ralsatro.searchs.presenter.login.QuickLoginPresenter;
import com.ralsatro.searchs.ui.base.SwipeBackMvpActivity;
import com.ralsatro.searchs.ui.widget.TimeButton;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.LoginView;
import com.flyco.roundview.RoundTextView;
import com.xw.repo.XEditText;

public class QuickLoginActivity extends SwipeBackMvpActivity<QuickLoginPresenter> implements LoginView {
  XEditText editRegisterPhone;
  XEditText editValidateCode;
  TimeButton btnGetCode;
  RoundTextView btnLogin;
  RoundTextView btnToLogin;
  RoundTextView btnToRegister;
  LinearLayout layoutLogin;
  AppBarLayout appBarLayout;


  private String accountName;
  private String smsCode;
  /**
   * beforeTextChanged disables the button on every edit and onTextChanged re-enables it only at
   * exactly 11 characters; for example "123 4567 8901" becomes 12345678901 and enables it, while
   * deleting one digit leaves it disabled.
   */
  private TextWatcher watcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      btnGetCode.setEnabled(false);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      boolean b = charSequence.toString().replace(" ", "").length() == 11;
      if (b) {
        btnGetCode.setEnabled(true);
      }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_quick_login);
    // Binding must come before initUI, which uses btnGetCode and editRegisterPhone.
    ButterKnife.bind(this);
    initUI();
  }

  @Override
  protected QuickLoginPresenter createPresenter() {
    return new QuickLoginPresenter(this, this);
  }

  @Override
  protected void initUI() {
    initToolBar("",true);
    initTimeButton();
    // Starts disabled because the phone field is empty until the watcher sees 11 characters.
    btnGetCode.setEnabled(false);
    editRegisterPhone.addTextChangedListener(watcher);
  }


  @Override
  public void showLoad() {

  }

  @Override
  public void getAddressAllSuccess(AddressAllData data) {

  }

  /**
   * Closes the progress dialog that onViewClicked opens before each presenter request.
   */
  @Override
  public void hideLoad() {
    dismissProgressDialog();
  }

  private void initTimeButton() {
    btnGetCode.onCreate();
    // 2 * 60 * 1000 = 120000 ms, so the button counts down for two minutes once started.
    btnGetCode.setTextAfter("秒").setTextBefore("获取验证码").setLength(2 * 60 * 1000L);
  }

  @Override
  public void getCodeSuccess() {
    // The countdown starts only after the presenter reports the code was sent, not when the button
    // is clicked.
    btnGetCode.start();
  }

  @Override
  public void getChatTokenDataSuccess(ChatTokenData data) {
    AppUtil.saveChatToken(data);
    finish();
  }


  public void onViewClicked(View v) {
    switch (v.getId()) {
      case R.id.btn_get_code:
        // This reads the number without validateLogin, relying on the watcher having enabled the
        // button only at 11 characters.
        accountName = editRegisterPhone.getText().toString().replace(" ", "");
        showProgressDialog("发送验证码...");
        mvpPresenter.sendRegisterCodeSms(accountName);
        break;
      case R.id.btn_login:
        // validateLogin refreshes accountName and smsCode from the fields, so login uses the
        // current number even if it changed after the code was sent.
        if (validateLogin()) {
          showProgressDialog("登录中...");
          mvpPresenter.quickLoginReq(accountName, smsCode);
        }
        break;
      case R.id.btn_to_login:
        ActivityUtil.startActivity(this, LoginActivity.class, null);
        break;
      case R.id.btn_to_register:
        ActivityUtil.startActivity(this, RegisterActivity.class, null);
        break;
    }
  }

  /**
   * Only the first failed check is reported because of the else-if chain, and the trailing newline
   * is cut off before the toast; for an empty phone field only the empty-phone message is shown
   * and false is returned.
   */
  private boolean validateLogin() {
    accountName = editRegisterPhone.getText().toString().replace(" ", "");
    smsCode = editValidateCode.getText().toString().trim();
    StringBuilder sb = new StringBuilder();
    if (TextUtils.isEmpty(accountName)) {
      sb.append("手机号不能为空").append("\n");
    } else if (accountName.length() != 11) {
      sb.append("请输入11位的手机号").append("\n");
    } else if (TextUtils.isEmpty(smsCode)) {
      sb.append("验证码不能为空").append("\n");
    }
    if (!TextUtils.isEmpty(sb)) {
      MyToast.showTopToast(this, R.id.layout_content, sb.substring(0, sb.length() - 1));
      return false;
    } else {
      return true;
    }
  }
}
