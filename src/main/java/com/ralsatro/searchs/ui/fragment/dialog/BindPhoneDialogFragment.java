/*
 * Shows a centered dialog where the user types a phone number and a verification code, then passes
 * both to the hosting activity. The activity must implement BindPhoneCallBack, because onAttach
 * casts it to that type. "Get code" sends the trimmed phone number to getCode and hides the
 * keyboard. "Confirm" runs validate and calls bindPhone only when validate passes. The get-code
 * button starts disabled, and a text watcher turns it on only while the typed number passes
 * ValidateUtil.validatePhone; ButterKnife binds the views in onCreateView and the kept Unbinder
 * releases them in onDestroyView.
 */
package com.ralsatro.searchs.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsatro.bdsdk.utils.ValidateUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.callback.BindPhoneCallBack;
import com.ralsatro.searchs.ui.widget.TimeButton;
import com.ralsatro.searchs.utils.MyToast;
import com.flyco.roundview.RoundTextView;
import com.xw.repo.XEditText;

public class BindPhoneDialogFragment extends DialogFragment {

    /**
     * Set in onAttach from the host activity; a host that does not implement BindPhoneCallBack
     * makes that cast throw ClassCastException.
     */
    BindPhoneCallBack bindPhoneCallBack;
    /**
     * Returned by ButterKnife.bind and kept so onDestroyView can null the bound view fields and
     * remove their click listeners.
     */
    Unbinder unbinder;
    @BindView(R.id.edit_text_phone)
    XEditText editTextPhone;
    @BindView(R.id.edit_validate_code)
    XEditText editValidateCode;
    @BindView(R.id.btn_get_code)
    public TimeButton btnGetCode;
    @BindView(R.id.text_cancel)
    RoundTextView textCancel;
    @BindView(R.id.text_confirm)
    RoundTextView textConfirm;
    @BindView(R.id.layout_phone)
    LinearLayout layoutPhone;


    /**
     * Refreshed from the inputs at click time, so bindPhone always receives the values validate
     * just checked.
     */
    private String telephone;
    private String verificationCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the no-title style and theme to
        // apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public void onAttach(Activity activity) {
        // The cast runs before super, so an activity of the wrong type fails before the fragment
        // finishes attaching.
        bindPhoneCallBack = (BindPhoneCallBack) activity;
        super.onAttach(activity);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The window attributes are set here because the dialog and its window exist by onStart.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The 0.7 dim only takes effect together with FLAG_DIM_BEHIND, which the next line adds.
        layoutParams.dimAmount = 0.7f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(layoutParams);
        // A transparent background removes the default window frame, so only the inflated layout
        // is visible.
        int color = ContextCompat.getColor(getActivity(), android.R.color.transparent);
        window.setBackgroundDrawable(new ColorDrawable(color));
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back dismisses the dialog directly and returns true to consume the event; every
                // other key returns false and keeps its normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        getDialog().setCanceledOnTouchOutside(true);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bind_phone, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initTimeButton uses btnGetCode, so it has to run after ButterKnife.bind fills that
        // field.
        initTimeButton();
        // Stays disabled until the watcher sees a phone number that passes validation.
        btnGetCode.setEnabled(false);
        editTextPhone.addTextChangedListener(watcher);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    @OnClick({R.id.btn_get_code, R.id.text_cancel, R.id.text_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                telephone = editTextPhone.getText().toString().trim();
                bindPhoneCallBack.getCode(telephone);
                KeyBoardCancle(getDialog());
                break;
            case R.id.text_cancel:
                dismiss();
                break;
            case R.id.text_confirm:
                // When validate fails it has already shown a toast; no branch here dismisses the
                // dialog, so it stays open either way.
                if (validate()) {
                    bindPhoneCallBack.bindPhone(telephone, verificationCode);
                }
                break;
        }
    }


    /**
     * The checks are nested, so at most one message is added and the first failure wins. For
     * example, phone "12345" with an empty code gives only the length message. It also stores the
     * trimmed inputs in telephone and verificationCode.
     */
    private boolean validate() {

        boolean flag = false;
        telephone = editTextPhone.getText().toString().trim();
        verificationCode = editValidateCode.getText().toString().trim();
        StringBuilder errorMsg = new StringBuilder();
        if (TextUtils.isEmpty(telephone)) {
            errorMsg.append("手机号不能为空\n");
        } else {
            if (telephone.length() != 11) {
                errorMsg.append("请填写正确的手机号码\n");
            } else {
                if (TextUtils.isEmpty(verificationCode)) {
                    errorMsg.append("验证码不能为空\n");
                }
            }
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            // substring drops the trailing newline; the check above ensures errorMsg is not empty,
            // so the length is at least 1.
            MyToast.showTopToast(getActivity(), R.id.layout_content, errorMsg.substring(0, errorMsg.length() - 1));
            return flag;
        } else {
            flag = true;
        }
        return flag;
    }


    /**
     * beforeTextChanged disables the button on every edit, and onTextChanged turns it back on only
     * for a valid number, so after each keystroke the button is enabled only when the current text
     * is valid.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            btnGetCode.setEnabled(false);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String phone = s.toString().trim();
            if (ValidateUtil.validatePhone(phone)) {
                btnGetCode.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }


    };

    private void initTimeButton() {
        // The widget's onCreate is called before its texts and length are set.
        btnGetCode.onCreate();
        // Sets the text shown before and after the countdown, and a length of 60 * 1000 = 60000.
        btnGetCode.setTextAfter("秒").setTextBefore("获取验证码").setLength(60 * 1000);
    }

    /**
     * Static, and uses the application instance from HomeApp to get the input method service, so
     * it needs only the dialog.
     */
    public static void KeyBoardCancle(Dialog dialog) {

        InputMethodManager inputMethodManager;

        inputMethodManager = (InputMethodManager) HomeApp.getINSTANCE()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the decor view has not been created yet; in that case no
        // keyboard is hidden.
        View localView = dialog.getWindow().peekDecorView();
        if (null != localView) {
            inputMethodManager.hideSoftInputFromWindow
                    (localView.getWindowToken(), 0);
        }
    }
}
