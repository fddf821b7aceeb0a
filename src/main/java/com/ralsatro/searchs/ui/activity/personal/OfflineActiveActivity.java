/*
 * Activates a membership voucher for a phone number. The voucher id comes from the intent extras.
 * The user types the number or picks it from the contacts. A TextWatcher regroups the input as
 * 3-4-4 digits with spaces while keeping the cursor in place. On OK the spaces are stripped, the
 * number must be exactly 11 digits, and the voucher id and number go to the presenter. Contact
 * picking uses request code 113 for the READ_CONTACTS permission and its settings round-trip, and
 * 114 for the contact picker result.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.presenter.vip.OfflineActivePresenter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.OfflineView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

public class OfflineActiveActivity extends BaseLoadMvpActivity<OfflineActivePresenter> implements OfflineView, View.OnClickListener, PermissionListener {
    /**
     * Stays 0 when the intent has no extras; it is sent as-is with the activation request.
     */
    private long voucherId;
    private EditText et_active_phone;
    private TextView tv_active_contact;
    private TextView tv_active_ok;
    /**
     * AndPermission calls this when a rationale should be shown; its dialog lets the user resume
     * or cancel the request.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {

            AndPermission.rationaleDialog(OfflineActiveActivity.this, rationale).show();

        }
    };
    /**
     * Holds the number read from the picked contact; it is used only inside onActivityResult.
     */
    private String phone = "";

    @Override
    protected OfflineActivePresenter createPresenter() {
        return new OfflineActivePresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_offline);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent().getExtras()!=null){
            Bundle bundle = getIntent().getExtras();
            voucherId = bundle.getLong("voucherId");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("手取会员卡",true);
        et_active_phone = (EditText) findViewById(R.id.et_active_phone);
        tv_active_contact = (TextView) findViewById(R.id.tv_active_contact);
        tv_active_ok = (TextView) findViewById(R.id.tv_active_ok);
        tv_active_contact.setOnClickListener(this);
        tv_active_ok.setOnClickListener(this);
        // 手机号按 3-4-4 分组，中间插入空格
        et_active_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text returns early, so clearing the field never triggers a rewrite.
                if (s == null || s.length() == 0) return;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    // Spaces are kept only at positions 3 and 8 of the incoming text; every other
                    // space is dropped.
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        // When the output reaches 4 or 9 characters and its last character is not
                        // a space, a space is inserted before that last character. For example,
                        // "13812345678" becomes "138 1234 5678".
                        if ((sb.length() == 4 || sb.length() == 9)) {
                            char c = sb.charAt(sb.length() - 1);
                            if (c != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }
                // Rewriting only when the text differs stops the loop: setText calls this listener
                // again, and the second pass produces an equal string.
                if (!sb.toString().equals(s.toString())) {
                    // The cursor is placed after the typed character. If a space now sits at
                    // start, typing moves past it and deleting steps back over it; otherwise a
                    // one-character delete moves back by one. For example, typing the 4th digit
                    // gives start 3 and "138 1", so index becomes 5.
                    int index = start + 1;
                    if (start < sb.length() && sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }

                    et_active_phone.setText(sb.toString());
                    // The cursor position is clamped to the new text length.
                    et_active_phone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void getOfflineSucceed() {

    }

    @Override
    public void getVoucherSucceed() {
        // Clears the input after a successful activation.
        et_active_phone.setText("");
    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutError(int errCode) {
        commFailResult(errCode);
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_active_contact:
                requestContactPermission();
                break;
            case R.id.tv_active_ok:
                // Removes the formatting spaces before validation; "138 1234 5678" becomes 11
                // digits and passes.
                String str = et_active_phone.getText().toString().replace(" ","");
                if(str.isEmpty()){
                    MyToast.showShortToast(this,"请先输入手机号");
                    // On invalid input the keyboard is shown again after the delay below.
                    setEditTextSoft();

                }else if(str.length()!=11){
                    MyToast.showShortToast(this,"请输入11位的手机号");
                    setEditTextSoft();

                }else{
                    showProgressDialog("激活中...");
                    mvpPresenter.getActiveSuperManByVoucherJSON(voucherId,str );
                }
                break;

        }
    }
    //  EditText延迟2秒弹出输入框
    private void setEditTextSoft(){
        //弹出输入法
        HomeApp.getHandler().postDelayed(new Runnable() {
            public void run() {
                // Posted 2000 ms later on the app handler, so the keyboard appears after the
                // toast.
                InputMethodManager inputManager = (InputMethodManager) et_active_phone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_active_phone, 0);
            }
        },2000);

    }
    private void requestContactPermission() {
        // Request code 113 matches the callbacks below; the settings dialog reuses it, so
        // returning from the settings screen asks again.
        AndPermission.with(OfflineActiveActivity.this)
                .requestCode(113)
                .permission("android.permission.READ_CONTACTS")
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
        if (requestCode == 113) {
            IntentUtils.redirectContact(OfflineActiveActivity.this);
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        if (requestCode == 113) {
            MyToast.showShortToast("获取通讯录权限失败");
            // The settings dialog opens only when the permission is permanently denied; a plain
            // denial just shows the toast.
            if (AndPermission.hasAlwaysDeniedPermission(OfflineActiveActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(OfflineActiveActivity.this, 113).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 113：从权限设置页返回，114：从通讯录选择联系人返回
        if (requestCode == 113) {
            // Returning from the settings screen checks the permission again, and on success opens
            // the contacts.
            requestContactPermission();
        } else if (requestCode == 114) {

            if (resultCode == Activity.RESULT_OK) {
                Cursor cursor = null;
                Uri uri = data.getData();

                // managedQuery ties the cursor to this activity's lifecycle, so it is not closed
                // here.
                cursor = managedQuery(uri, null, null, null, null);

                // phone is a field, so it is cleared first; an empty cursor leaves the input as is.
                phone = null;
                if (cursor.moveToFirst()) {
                    phone = AppUtil.getContactPhone(this, cursor);
                    Log.d("通讯录", "----通讯录---->" + phone);
                }
                if (phone!=null){
                    // Spaces and hyphens are stripped, so "138-1234 5678" becomes "13812345678".
                    // setText then runs the watcher, which regroups it as "138 1234 5678".
                    String replace = phone.replace(" ", "");
                    if (replace.contains("-")){
                        String rep = replace.replace("-", "");
                        et_active_phone.setText(rep);
                    }else{
                        et_active_phone.setText(replace);
                    }

                }

            }
        }
    }
}
