/*
 * Lets the user send a cash amount to a member, who is identified by an 11-digit phone number, and
 * checks the amount against the wallet balance. onCreate builds the views and asks the presenter
 * for the balance. getWalletBalanceSucceed stores that balance, shows it and may fix the amount.
 * The phone field regroups itself as 3-4-4 digits while typing, and it can also be filled from a
 * contact picked after READ_CONTACTS is granted under request code 113. submit validates the form
 * and passes the amount and digits to the presenter; on success getDataSuccessed resets the form
 * and reloads the balance.
 */
package com.ralsatro.searchs.ui.activity.ally;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.wallet.WalletBalanceBean;
import com.ralsatro.searchs.presenter.ally.DiscoveryCahsVoucherForMembersPresenter;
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

//给会员发发现 金营销
public class DiscoveryCashVoucherForMembersActivity extends BaseLoadMvpActivity<DiscoveryCahsVoucherForMembersPresenter>
        implements AllyInviteView, PermissionListener, View.OnClickListener {

    private EditText et_cashForMembers_phone, et_cashForMembers_price;
    /**
     * Holds the last balance result. getDataSuccessed reads it, so a transfer success has to
     * follow at least one balance load.
     */
    private WalletBalanceBean balanceBean;
    private TextView tv_cashForMembers_balance, tv_cashForMembers_contact, tv_cashForMembers_ok, tv_cashForMembers_tips;

    /**
     * The balance, parsed as a whole number from the balance string, and the upper limit submit
     * allows. It stays 0 until the first balance arrives, so any positive amount is refused before
     * then.
     */
    private long balance;

    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                AndPermission.rationaleDialog(DiscoveryCashVoucherForMembersActivity.this, rationale).show();
        }
    };

    /**
     * Set only from a picked contact. submit reads its own local copy from the text field instead.
     */
    private String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_for_members);

        initUI();

        // The first load passes 3; the reload after a transfer passes 1.
        mvpPresenter.walletbalanceForMainJSON(3);
    }

    @Override
    protected DiscoveryCahsVoucherForMembersPresenter createPresenter() {
        return new DiscoveryCahsVoucherForMembersPresenter(DiscoveryCashVoucherForMembersActivity.this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();

        initToolBar("给会员发现金", true);
        tv_delete.setVisibility(View.VISIBLE);
        tv_delete.setText("查看记录");
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 查看记录
                ActivityUtil.startActivity(DiscoveryCashVoucherForMembersActivity.this, CashVoucherForMembersReportActivity.class, null);
            }
        });

        initStateLayout();
        et_cashForMembers_phone = (EditText)findViewById(R.id.et_cashForMembers_phone);
        et_cashForMembers_price = (EditText)findViewById(R.id.et_cashForMembers_price);
        tv_cashForMembers_balance = (TextView)findViewById(R.id.tv_cashForMembers_balance);
        tv_cashForMembers_contact = (TextView)findViewById(R.id.tv_cashForMembers_contact);
        tv_cashForMembers_ok = (TextView)findViewById(R.id.tv_cashForMembers_ok);
        tv_cashForMembers_tips = (TextView)findViewById(R.id.tv_cashForMembers_tips);

        tv_cashForMembers_contact.setOnClickListener(this);
        tv_cashForMembers_ok.setOnClickListener(this);


        // Regroups the number as 3-4-4 digits with single spaces, so typing 13812345678 shows 138
        // 1234 5678.
        et_cashForMembers_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // An empty field is left alone, so clearing it never triggers a rewrite.
                if (charSequence == null || charSequence.length() == 0) return;

                // Rebuilds the text. Spaces are dropped except at positions 3 and 8. When the
                // result reaches length 4 or 9 and its last character is not a space, a space is
                // inserted before that last character. Typing a fourth digit after 138 gives 1381,
                // which becomes 138 1.
                StringBuilder sb = new StringBuilder();
                for(int i=0;i<charSequence.length();i++){
                    if (i != 3 && i != 8 && charSequence.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(charSequence.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // Rewrites only when the grouping changed. setText fires this listener again, and
                // the second pass sees equal text and stops, so it does not loop.
                if (!sb.toString().equals(charSequence.toString())) {
                    // The cursor goes one past the edit position and is shifted across an inserted
                    // space. For 1381, start is 3, before is 0 and sb has a space at 3, so the
                    // cursor lands at 5, after the new digit. A one-character delete that does not
                    // land on a space moves it back one.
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
                    et_cashForMembers_phone.setText(sb.toString());
                    // Clamped to the new length so the selection never points past the text.
                    et_cashForMembers_phone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        // Taps that come too soon after the previous one are ignored, so one press cannot send
        // twice.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cashForMembers_contact:
                requestContactPermission();
                break;
            case R.id.tv_cashForMembers_ok:
                submit();
                break;
        }
    }


    private void submit() {
        // Removes the display spaces, so 138 1234 5678 is checked as 11 digits.
        String phone = et_cashForMembers_phone.getText().toString().replace(" ", "");

        String price = et_cashForMembers_price.getText().toString().replace(" ", "");

        long priceL = 0;
        if (!price.isEmpty()) {
            // The amount is read as a whole number, like balance, so the two can be compared
            // directly.
            priceL = Long.valueOf(price);
        }

        // Checks run in this order and stop at the first failure: missing phone, phone not 11
        // digits, missing amount, amount above balance. Only the phone errors bring the keyboard
        // back.
        if (phone.isEmpty()) {
            MyToast.showShortToast("请输入手机号码！");
            setEditTextSoft();
        } else if (phone.length() != 11) {
            MyToast.showShortToast("请输入完整的手机号！");
            setEditTextSoft();
        } else if (price.isEmpty()) {
            MyToast.showShortToast("请填写发放金额！");
        } else if (priceL > balance) {
            MyToast.showShortToast("盟友账户余额不够！");
        } else {
            showProgressDialog("请稍等...");
            mvpPresenter.transferToExperienceMemberFoVoucherMainJSON(priceL, phone);
        }
    }

    private void requestContactPermission() {
        // 申请权限。
        AndPermission.with(DiscoveryCashVoucherForMembersActivity.this)
                .requestCode(113)
                .permission(Manifest.permission.READ_CONTACTS)
                .callback(this)
                // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，再打开授权对话框，
                // 避免用户勾选不再提示。
                .rationale(rationaleListener)
                .start();
    }

    private void setEditTextSoft() {
        // Waits 2000 ms on the application handler, then asks the input method to show the
        // keyboard for the phone field.
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) et_cashForMembers_phone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_cashForMembers_phone, 0);
            }
        }, 2000);
    }



    @Override
    public void getDataSuccessed() {
        // After a successful transfer, the phone is cleared. The amount is reset to
        // getWalletActiveSuperManAmount when that is positive, and to 100 otherwise. The balance
        // is then reloaded so submit uses the new limit.
        et_cashForMembers_phone.setText("");
        if (balanceBean.getWalletActiveSuperManAmount() > 0) {
            et_cashForMembers_price.setText("" + balanceBean.getWalletActiveSuperManAmount());
        } else {
            et_cashForMembers_price.setText("100");
        }

        mvpPresenter.walletbalanceForMainJSON(1);
    }

    @Override
    public void getWalletBalanceSucceed(WalletBalanceBean balanceBean) {
        this.balanceBean = balanceBean;
        tv_cashForMembers_balance.setText(balanceBean.getBalanceString() + " 元");
        // Long.valueOf needs the balance string to be a plain integer; the parsed value becomes
        // the limit used by submit.
        balance = Long.valueOf(balanceBean.getBalanceString());


        if (balanceBean.getRemark() != null && !balanceBean.getRemark().isEmpty()) {
            tv_cashForMembers_tips.setVisibility(View.VISIBLE);
            tv_cashForMembers_tips.setText("备注：" + balanceBean.getRemark());
        } else {
            tv_cashForMembers_tips.setVisibility(View.GONE);
        }

        // A positive getWalletActiveNewSuperManAmount fixes the amount and locks the field.
        // Otherwise the field stays editable and keeps its current text.
        if (balanceBean.getWalletActiveNewSuperManAmount() > 0) {
            et_cashForMembers_price.setText("" + balanceBean.getWalletActiveNewSuperManAmount());
            et_cashForMembers_price.setEnabled(false);
        } else {
            et_cashForMembers_price.setEnabled(true);
        }

    }

    /**
     * 加载布局初始化显示
     */
    @Override
    public void showLayoutLoad() {

    }

    /**
     * 当数据加载成功时显示的布局
     */
    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    /**
     * 显示 空界面
     */
    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }


    @Override
    public void showLayoutError(int result) {
        commFailResult(result);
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
        // 113 is the contacts request started by requestContactPermission; once it is granted, the
        // contact picker opens.
        if (requestCode == 113) {
            IntentUtils.redirectContact(DiscoveryCashVoucherForMembersActivity.this);
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        if (requestCode == 113) {
            MyToast.showShortToast("获取通讯录权限失败");
            // 是否有不再提示并拒绝的权限。
            if (AndPermission.hasAlwaysDeniedPermission(DiscoveryCashVoucherForMembersActivity.this, deniedPermissions)) {
                // The settings dialog reports back under 113, which onActivityResult uses to ask
                // again.
                AndPermission.defaultSettingDialog(DiscoveryCashVoucherForMembersActivity.this, 113)
                        .show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resCode, Intent data) {
        super.onActivityResult(requestCode, resCode, data);
        // 113 arrives on return from the settings screen and repeats the permission request, which
        // reaches onSucceed if access is now granted.
        if (requestCode == 113) {
            requestContactPermission();
        } else if (requestCode == 114 && resCode == RESULT_OK) {
            // 114 with RESULT_OK is treated as a picked contact. Its first row supplies the phone,
            // or null if the cursor is empty, and a null leaves the field unchanged.
            Cursor cursor = managedQuery(data.getData(), null, null, null, null);
            phone = null;
            if (cursor.moveToFirst()) {
                phone = AppUtil.getContactPhone(DiscoveryCashVoucherForMembersActivity.this, cursor);
            }
            if (phone != null) {
                // Strips spaces and dashes. setText then runs the formatter, so a contact stored
                // as 138-1234-5678 appears as 138 1234 5678.
                String number = phone.replace(" ", "");
                if (number.contains("-")) {
                    number = number.replace("-", "");
                    et_cashForMembers_phone.setText(number);
                } else {
                    et_cashForMembers_phone.setText(number);
                }
            }
        }
    }

}
