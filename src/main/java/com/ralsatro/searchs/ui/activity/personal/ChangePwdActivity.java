/*
 * Lets the user change their password. It reads the three password inputs, checks them locally,
 * and only then asks ChangePwdPresenter to send the old and new password. ButterKnife.bind fills
 * the input fields and wires the confirm button to onViewClicked. The presenter reports back
 * through hideLoad, which closes the progress dialog opened before the request.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.ButterKnife;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.bdsdk.utils.ValidateUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.presenter.personal.ChangePwdPresenter;
import com.ralsatro.searchs.ui.base.SwipeBackMvpActivity;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.base.BaseView;
import com.xw.repo.XEditText;

/**
 * desc：修改密码
 */

public class ChangePwdActivity extends SwipeBackMvpActivity<ChangePwdPresenter> implements BaseView{

    /**
     * These fields are package-private because the binding class assigns them directly. They are
     * null until ButterKnife.bind runs in onCreate.
     */
    XEditText textOldPsw;
    XEditText textNewPsw;
    XEditText textConfirmPsw;
    Button btnConfirmChange;
    /**
     * Filled by doValidate and read by onViewClicked, so the values sent are the trimmed ones that
     * passed the checks.
     */
    private String oldPassword,newPassword,confirmPassword;//旧密码，新密码，确认密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    protected void initUI() {
        initToolBar("修改密码",true);
    }

    /**
     * Called from the binding when the confirm button is clicked. The request is sent only when
     * every check passes.
     */
    public void onViewClicked() {
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        if (doValidate()){
            showProgressDialog("修改中...");
            mvpPresenter.changePwdReq(oldPassword, newPassword);
        }
    }
    private boolean doValidate() {
        oldPassword = textOldPsw.getText().toString().trim();
        newPassword =textNewPsw.getText().toString().trim();
        confirmPassword =textConfirmPsw.getText().toString().trim();
        // Each failing rule adds one line to sb, so the user sees all problems at once rather than
        // only the first.
        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(oldPassword)) {
            sb.append("请填写旧密码\n");
        } else {
            if (!ValidateUtil.validatePassword(oldPassword)) {
                sb.append("请填写有效的旧密码\n");
            }
        }
        if (TextUtils.isEmpty(newPassword)) {
            sb.append("请填写新密码\n");
        } else {
            if (!ValidateUtil.validatePassword(newPassword)) {
                sb.append("请填写有效的新密码\n");
            }else{
                // Confirmation is compared only when the new password is valid, so an empty or
                // invalid new password never also produces a mismatch line. An empty confirmation
                // fails here as a mismatch.
                if (!confirmPassword.equals(newPassword)){
                    sb.append("两次密码输入不一致\n");
                }
            }
        }
        if(TextUtils.isEmpty(sb)){
            return true;
        }else{
            // The trailing newline is cut before display. For example, an empty old password plus
            // an invalid new one gives two lines in one toast.
            MyToast.showTopToast(this,R.id.layout_content, sb.substring(0, sb.length() - 1));
            return false;
        }
    }

    @Override
    protected ChangePwdPresenter createPresenter() {
        return new ChangePwdPresenter(this, this);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
