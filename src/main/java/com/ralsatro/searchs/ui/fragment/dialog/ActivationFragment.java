/*
 * Shows a dialog that asks for an activation code and hands it to the hosting activity. onAttach
 * casts the activity to ActionMemberCallBack, so every host must implement it. onStart styles the
 * window: centered, sized to its content, the screen behind dimmed to 0.7, a transparent
 * background, and the back key and outside taps close it. Confirm hides the keyboard, checks the
 * code, calls actionMember with the trimmed code only if the check passes, and then closes the
 * dialog either way.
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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.callback.ActionMemberCallBack;
import com.ralsatro.searchs.utils.MyToast;
import com.flyco.roundview.RoundTextView;
import com.xw.repo.XEditText;

public class ActivationFragment extends DialogFragment{

    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.edit_text_phone)
    XEditText editTextPhone;
    @BindView(R.id.layout_phone)
    LinearLayout layoutPhone;
    @BindView(R.id.text_cancel)
    RoundTextView textCancel;
    @BindView(R.id.text_confirm)
    RoundTextView textConfirm;
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    private ActionMemberCallBack actionMemberCallBack;

    @Override
    public void onAttach(Activity activity) {
        // Throws ClassCastException if the host activity does not implement ActionMemberCallBack.
        actionMemberCallBack = (ActionMemberCallBack) activity;
        super.onAttach(activity);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.7f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(lp);
        // A transparent window background means only the inflated layout's own shape and colors
        // show.
        int CounterColor = ContextCompat.getColor(getActivity(), android.R.color.transparent);
        ColorDrawable colorDrawable = new ColorDrawable(CounterColor);
        window.setBackgroundDrawable(colorDrawable);
        // The back key is consumed and closes the dialog, while every other key is passed on
        // unhandled.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        dismiss();
                        return true;
                    default:
                        return false;
                }
            }
        });
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_activation, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.text_cancel, R.id.text_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_cancel:
                dismiss();
                break;
            case R.id.text_confirm:
                // The keyboard is hidden before dismissing, while the dialog window still has a
                // decor view to take the token from.
                KeyBoardCancle(getDialog());
                if(validate()){
                    actionMemberCallBack.actionMember(actionCode);
                }
                // The dialog closes whether or not the code passed the check. A failed check
                // leaves only the toast.
                dismiss();
                break;
        }
    }


    /**
     * Written by validate and read right after it in onViewClicked, so it always holds the trimmed
     * text at the moment of the last confirm.
     */
    private String actionCode;

    /**
     * Trims the input, then collects at most one message: the empty-code message when nothing is
     * left, or the wrong-code message when fewer than 15 characters remain. For example, 14
     * characters fail and 15 pass. The check passes only if no message was added.
     */
    private boolean validate() {
        actionCode = editTextPhone.getText().toString().trim();
        StringBuilder stringBuilder = new StringBuilder();
        if (TextUtils.isEmpty(actionCode)) {
            stringBuilder.append("激活码不能为空" + "\n");
        } else {
            if (actionCode.length() < 15) {
                stringBuilder.append("请填写正确的激活码" + "\n");
            }
        }
        boolean valideta = TextUtils.isEmpty(stringBuilder);
        if (!valideta) {
            // Each message ends with a newline, and the substring drops the last one before the
            // toast is shown.
            MyToast.showShortToast(stringBuilder.substring(0, stringBuilder.length() - 1));
        }
        return valideta;
    }

    /**
     * Hides the soft keyboard for the dialog's window, using the input method service of the app
     * instance. If the window has no decor view yet, nothing is done.
     */
    public static void KeyBoardCancle(Dialog dialog) {
        View viewFocus = dialog.getWindow().peekDecorView();
        if (null != viewFocus) {
            InputMethodManager imm = (InputMethodManager) HomeApp.getINSTANCE().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(viewFocus.getWindowToken(), 0);
        }
    }
}
