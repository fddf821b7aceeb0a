/*
 * Collects a mobile number for a dealer invitation, either typed or picked from the device
 * contacts, and hands it to InviteDealersPresenter. While the user types, the text is regrouped
 * into a 3-4-4 pattern with spaces. Submit strips those spaces again, requires exactly 11
 * characters, and calls recruitPartnerJSON under a progress dialog; the presenter's success
 * callback closes the screen. Picking a contact first asks for READ_CONTACTS through AndPermission
 * under request code 113, and a picked contact comes back through onActivityResult with code 114,
 * where the number is cleaned and written into the same field.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.presenter.personal.InviteDealersPresenter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.InviteDealersView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

/**
 * @description:发起分销商邀请
 */

public class InviteDealersActivity extends BaseLoadMvpActivity<InviteDealersPresenter> implements InviteDealersView, PermissionListener, View.OnClickListener {
    private EditText et_invite_phone;
    private TextView tv_invite_contact, tv_invite_submit;

    /**
     * Lets AndPermission show its own rationale dialog when the user should be told why contacts
     * are needed; attached in requestContactPermission.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            AndPermission.rationaleDialog(InviteDealersActivity.this, rationale).show();
        }
    };

    /**
     * Number read from the last picked contact; used only inside onActivityResult.
     */
    private String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_dealers);
        initUI();
    }

    @Override
    protected InviteDealersPresenter createPresenter() {
        return new InviteDealersPresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("发起分销商邀请", true);
        initStateLayout();

        et_invite_phone = (EditText) findViewById(R.id.et_invite_phone);
        tv_invite_contact = (TextView) findViewById(R.id.tv_invite_contact);
        tv_invite_submit = (TextView) findViewById(R.id.tv_invite_submit);

        tv_invite_submit.setOnClickListener(this);
        tv_invite_contact.setOnClickListener(this);

        // 将输入的手机号格式化为 3-4-4 的分段形式
        et_invite_phone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s != null) {
                    if (s.length() == 0)
                        return;
                    // Rebuilds the text: spaces are kept only at input indexes 3 and 8 and dropped
                    // elsewhere, and a space is inserted before the newest character whenever the
                    // builder reaches length 4 or 9 without one there.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                            continue;
                        } else {
                            sb.append(s.charAt(i));
                            if (sb.length() == 4 || sb.length() == 9) {
                                if (sb.charAt(sb.length() - 1) != ' ')
                                    sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                    // setText below fires this watcher again; this equality check ends that loop,
                    // since already formatted text rebuilds to itself. Example: typing the fourth
                    // digit gives s 1381 with start 3 and before 0, sb becomes 138 1, the char at
                    // 3 is a space and nothing was removed, so index goes from 4 to 5 and the
                    // caret lands after the new digit.
                    if (!sb.toString().equals(s.toString())) {
                        int index = start + 1;
                        if (start < sb.length() && sb.charAt(start) == ' ') {
                            // When the rebuilt text has a separator at the edit point, an
                            // insertion moves the caret past it and a deletion moves it in front
                            // of it.
                            if (before == 0) {
                                index++;
                            } else {
                                index--;
                            }
                        } else {
                            // A one-character deletion away from a separator leaves the caret at
                            // start, where the removed character was.
                            if (before == 1) {
                                index--;
                            }
                        }

                        et_invite_phone.setText(sb.toString());
                        // Clamped so the caret never goes past the end of the rebuilt text.
                        et_invite_phone.setSelection(Math.min(index, sb.length()));
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {

        //防止快速点击事件
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            //跳转通讯录
            case R.id.tv_invite_contact:
                // The contact picker is not opened here; it opens from onSucceed only once
                // READ_CONTACTS is granted.
                requestContactPermission();
                break;

            case R.id.tv_invite_submit:
                submit();
                break;
        }

    }

    private void submit() {
        // Undoes the display grouping, so 138 1234 5678 is checked and sent as the 11 digits
        // 13812345678.
        String invitePhone = et_invite_phone.getText().toString().replace(" ", "");

        if (invitePhone.isEmpty()) {
            MyToast.showTopToast(this, R.id.layout_content, "请填写被邀请人电话");
            setEditTextSoft();
        } else if (invitePhone.length() != 11) {
            MyToast.showTopToast(this, R.id.layout_content, "请输入完整的手机号");
            setEditTextSoft();
        } else {
            showProgressDialog("正在发起分销商邀请...");
            mvpPresenter.recruitPartnerJSON(invitePhone);
        }
    }

    private void requestContactPermission() {
        AndPermission.with(this).requestCode(113).permission(Manifest.permission.READ_CONTACTS).callback(this).rationale(rationaleListener).start();
    }

    private void setEditTextSoft() {
        // Reopens the keyboard on the phone field after a 2000 ms delay on the app's shared
        // handler, after each validation toast.
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager m = (InputMethodManager) et_invite_phone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                m.showSoftInput(et_invite_phone, 0);
            }
        }, 2000);
    }

    @Override
    public void getDataSuccessed() {
        // Reached once the invitation succeeds, so the screen closes.
        finish();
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
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLoad() {
        // Shown around presenter requests; hideLoad dismisses it.
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {
        // The code must match the one given in requestContactPermission, so results of other
        // permission requests are ignored.
        if (requestCode == 113) {
            IntentUtils.redirectContact(this);
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        if (requestCode == 113) {
            MyToast.showShortToast("获取通讯录权限失败");
            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
            if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                // 用默认的提示语。
                AndPermission.defaultSettingDialog(this, 113).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Code 113 is also given to the settings dialog in onFailed, so coming back from settings
        // asks for the permission again and goes on to the contact picker if it is now granted.
        if (requestCode == 113) {
            requestContactPermission();
        }
        //处理选取的联系人
        else if (requestCode == 114 && resultCode == Activity.RESULT_OK) {
            // 获得的联系人的联系方式的URI
            Uri contactData = data.getData();
            // 调用系统的查询
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            // phone is cleared first, so a query with no row leaves the input as it is instead of
            // writing the earlier pick back.
            phone = null;
            if (cursor.moveToFirst()) {
                //获取电话号码
                phone = AppUtil.getContactPhone(this, cursor);
            }

            // A contact number may carry spaces and hyphens, as in 138-1234-5678; both are
            // removed, and setText then fires the watcher, which regroups the digits as 138 1234
            // 5678.
            if (phone != null) {
                String tempReplace = phone.replace(" ", "");
                if (tempReplace.contains("-")) {
                    String tempReplace2 = tempReplace.replace("-", "");
                    et_invite_phone.setText(tempReplace2);
                } else {
                    et_invite_phone.setText(tempReplace);
                }
                // Runs after the watcher has placed its own caret, moving it to the end of the
                // filled-in number.
                et_invite_phone.setSelection(et_invite_phone.getText().length());
            }

        }
    }
}
