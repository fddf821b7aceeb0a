/*
 * Lets the user send a red-packet voucher, named by the voucherId and amount in the launching
 * Intent, to a friend's mobile number. The number is typed into an EditText that a TextWatcher
 * keeps grouped as 3-4-4, or it is filled from a contact picked once READ_CONTACTS is granted
 * through AndPermission. Tapping OK strips the spaces, checks for 11 digits and passes voucherId
 * and number to SendRedToFriendPresenter, which answers through the AllyInviteView callbacks;
 * getDataSuccessed closes the screen. Request code 113 links the permission request, its callbacks
 * and the result from the settings dialog.
 */
package com.ralsatro.searchs.ui.activity.ally;

import android.Manifest;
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
import com.ralsatro.searchs.entity.wallet.WalletBalanceBean;
import com.ralsatro.searchs.presenter.ally.SendRedToFriendPresenter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.AllyInviteView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

public class SendRedToFriendActivity extends BaseLoadMvpActivity<SendRedToFriendPresenter> implements AllyInviteView, PermissionListener, View.OnClickListener {

    private EditText et_toFriend_phone;
    private TextView tv_toFriend_balance, tv_toFriend_contact, tv_toFriend_ok, tv_toFriend_finish;

    /**
     * Shows AndPermission's stock dialog when the system asks for a rationale; the user's choice
     * there resumes or cancels the pending request.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AndPermission.rationaleDialog(SendRedToFriendActivity.this, rationale).show();
        }
    };

    /**
     * Both values come only from the Intent extras in initData; voucherId is sent with the number,
     * and amount is only displayed.
     */
    private long voucherId;
    private int amount;
    /**
     * Holds only the raw number read from a picked contact; submit reads the EditText into its own
     * local instead.
     */
    private String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_to_friend);

        // initData must run before initUI and the balance text below, because both rely on the
        // extras already being read.
        initData();
        initUI();

        tv_toFriend_balance.setText(amount + "");
    }

    @Override
    protected SendRedToFriendPresenter createPresenter() {
        return new SendRedToFriendPresenter(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Expects the activity to be started with an extras Bundle; a missing key gives Bundle's
        // default of 0.
        voucherId = bundle.getLong("voucherId");
        amount = bundle.getInt("amount");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("送亲友红包", true);
        initStateLayout();

        et_toFriend_phone = (EditText) findViewById(R.id.et_toFriend_phone);
        tv_toFriend_balance = (TextView) findViewById(R.id.tv_toFriend_balance);
        tv_toFriend_contact = (TextView) findViewById(R.id.tv_toFriend_contact);
        tv_toFriend_ok = (TextView) findViewById(R.id.tv_toFriend_ok);
        tv_toFriend_finish = (TextView) findViewById(R.id.tv_toFriend_finish);

        tv_toFriend_contact.setOnClickListener(this);
        tv_toFriend_ok.setOnClickListener(this);
        tv_toFriend_finish.setOnClickListener(this);

        //限制电话号码的格式
        et_toFriend_phone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) {
                    return;
                }
                // Rebuilds the text with every space removed except one at index 3 or 8, then
                // inserts a space whenever the builder reaches 4 or 9 chars without one, so
                // "13812345678" becomes "138 1234 5678".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        // Checking the last char stops a space typed at index 3 or 8 from being
                        // doubled.
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // setText re-enters this watcher; on that pass the text is already formatted, so
                // the strings match and the recursion stops here.
                if (!sb.toString().equals(s.toString())) {
                    // Places the cursor after the edit. Typing the 4th digit of "138" gives start
                    // 3, before 0; sb is "138 1", and sb[3] is a space, so index goes 4 then 5,
                    // after the new digit. A deletion (before 1) moves it back instead.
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
                    et_toFriend_phone.setText(sb.toString());
                    // Math.min keeps the cursor inside the text when a deletion made it shorter.
                    et_toFriend_phone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Returns early when DoubleClickUtil reports a fast repeat, so a double tap cannot submit
        // twice or open two permission requests.
        if (DoubleClickUtil.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.tv_toFriend_contact:
                requestContactPermission();
                break;
            case R.id.tv_toFriend_ok:
                submit();
                break;
            case R.id.tv_toFriend_finish:
                finish();
                break;
        }
    }

    private void submit() {
        // Spaces come only from the formatter, so removing them leaves the bare digits; "138 1234
        // 5678" gives 11 characters and passes both checks.
        String phone = et_toFriend_phone.getText().toString().replace(" ", "");
        if (phone.isEmpty()) {
            MyToast.showShortToast("请输入手机号码");
            // Both failure paths call this so the keyboard comes back up for correcting the
            // number.
            setEditTextSoft();
            return;
        }
        if (phone.length() != 11) {
            MyToast.showShortToast("请输入完整的手机号");
            setEditTextSoft();
            return;
        }
        showProgressDialog("正在稍等...");
        // The dialog shown above is expected to be dismissed through hideLoad once the presenter
        // finishes.
        mvpPresenter.activeSuperManByFriendVoucherJSON(voucherId, phone);
    }

    @Override
    public void getWalletBalanceSucceed(WalletBalanceBean bean) {

    }

    @Override
    public void getDataSuccessed() {
        finish();
    }

    /************************************ 打开通讯录 *****************************************/

    /**
     * 申请通讯录权限
     */
    private void requestContactPermission() {
        // Request code 113 must match the checks in onSucceed, onFailed and onActivityResult.
        AndPermission.with(this)
                .requestCode(113)
                .permission(Manifest.permission.READ_CONTACTS)
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    /**
     * 延迟弹出软键盘
     */
    private void setEditTextSoft() {
        // Posts to the app-wide handler with a 2000 ms delay, so the keyboard opens only after the
        // toast has had time to appear.
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) et_toFriend_phone.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(et_toFriend_phone, 0);
            }
        }, 2000);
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
    public void showLayoutError(int e) {
        commFailResult(e);
    }

    @Override
    public void showLayoutLoad() {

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
    public void onSucceed(int requestCode, List<String> grantPermissions) {
        if (requestCode == 113) {
            // Opens the contact picker; its result is handled under request code 114 in
            // onActivityResult.
            IntentUtils.redirectContact(this);
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        if (requestCode == 113) {
            MyToast.showShortToast("获取通讯录权限失败");
            // Only when the user has denied permanently does it offer the settings dialog, whose
            // return comes back as request code 113.
            if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(this, 113).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings screen retries the request, which reaches onSucceed if the
        // user granted access there.
        if (requestCode == 113) {       //重新申请通讯录权限
            requestContactPermission();
        } else if (requestCode == 114 && resultCode == RESULT_OK) {       //读取手机通讯录
            Uri contactData = data.getData();
            @SuppressWarnings("deprecation")
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            // phone is cleared first, so a cursor with no row leaves the input as it is.
            phone = null;
            if (cursor.moveToFirst()) {
                phone = AppUtil.getContactPhone(SendRedToFriendActivity.this, cursor);
            }
            if (phone != null) {
                // Spaces and hyphens are stripped here; setText then runs the TextWatcher, which
                // adds the 3-4-4 spaces back.
                String phones = phone.replace(" ", "");
                if (phones.contains("-")) {
                    String rPhone = phones.replace("-", "");
                    et_toFriend_phone.setText(rPhone);
                } else {
                    et_toFriend_phone.setText(phones);
                }
            }
        }
    }
}
