/*
 * Phone top-up screen. On creation it asks the presenter for the available top-up options, shows
 * the first option's return amount and total in two labels, and lays all options out in a
 * three-column grid. The phone box reformats typed digits into 3-4-4 groups. Submit strips the
 * spaces, checks for 11 digits and asks the presenter to create an order with the chosen
 * voucherRechargeId; that order's success callback opens the wallet payment screen. Contact access
 * goes through a permission request under code 113, and a picked contact's number is written back
 * into the phone box.
 */
package com.ralsatro.searchs.ui.activity.recharge;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.ralsatro.searchs.entity.recharge.VoucherRechargeInfo;
import com.ralsatro.searchs.entity.wallet.YakoolCoinOrderBean;
import com.ralsatro.searchs.presenter.recharge.PhoneRechargePresenter;
import com.ralsatro.searchs.ui.adapter.recharge.PhoneTypeSelectListAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.PhoneRechargeView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

/**
 * 话费充值
 */
public class PhoneRechargeActivity extends BaseLoadMvpActivity<PhoneRechargePresenter> implements PhoneRechargeView, PermissionListener, View.OnClickListener {

    private RecyclerView recycleView_type;
    private EditText et_recharge_phone;
    private TextView tv_recharge_jf;//返金额
    private TextView tv_recharge_total;//总金额
    private TextView tv_recharge_next, tv_recharge_back;
    /**
     * Id of the selected option that is sent with the order. It stays 0 until getPhoneListSucceed
     * receives a non-empty list, and after that it follows getSelectAdapterData.
     */
    private long voucherRechargeId;
    VoucherRechargeInfo voucherRechargeInfo;
    List<VoucherRechargeInfo> typeList;
    PhoneTypeSelectListAdapter phoneTypeSelectListAdapter;

    /**
     * Runs when a rationale is needed during the contacts request and displays AndPermission's
     * stock rationale dialog for the pending request.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            AndPermission.rationaleDialog(PhoneRechargeActivity.this, rationale).show();
        }
    };
    /**
     * Holds the last number read from a picked contact; submit reads the input box, not this
     * field.
     */
    private String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_phone);
        // initUI must run before the request so that the labels and grid exist when
        // getPhoneListSucceed fills them.
        initUI();
        mvpPresenter.listPhoneBillsJSON();
    }

    @Override
    protected PhoneRechargePresenter createPresenter() {
        return new PhoneRechargePresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("话费充值", true);
        initStateLayout();
        recycleView_type = (RecyclerView) findViewById(R.id.recycleView_type);
        et_recharge_phone = (EditText) findViewById(R.id.et_recharge_phone);
        tv_recharge_jf = (TextView) findViewById(R.id.tv_recharge_jf);
        tv_recharge_total = (TextView) findViewById(R.id.tv_recharge_total);
        tv_recharge_next = (TextView) findViewById(R.id.tv_recharge_next);
        tv_recharge_back = (TextView) findViewById(R.id.tv_recharge_back);

        // tv_delete, inherited from the base activity's toolbar, is reused as a 查看明细 button that
        // opens the recharge records screen.
        tv_delete.setVisibility(View.VISIBLE);
        tv_delete.setText("查看明细");
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(PhoneRechargeActivity.this, PhoneRechargeReportActivity.class, null);
            }
        });

        tv_recharge_next.setOnClickListener(this);
        tv_recharge_back.setOnClickListener(this);

        // 给editText添加监听事件，把号码格式化为 3-4-4 分段
        et_recharge_phone.addTextChangedListener(new TextWatcher() {
            // Reused across calls and emptied at the start of each onTextChanged.
            StringBuilder builtPhoneNumber = new StringBuilder(); // 带格式的电话号码

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) return;
                builtPhoneNumber.delete(0, builtPhoneNumber.length());
                for (int i = 0; i < s.length(); i++) {
                    // Indexes 3 and 8 are kept even when they hold a space, because those are the
                    // separator slots of the 3-4-4 layout; spaces anywhere else are dropped.
                    if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                        builtPhoneNumber.append(s.charAt(i));
                        // When the builder reaches 4 or 9 characters with a digit in the last
                        // slot, a space is inserted before that digit, so typing the fourth digit
                        // of 1381 gives 138 1.
                        if (builtPhoneNumber.length() == 4 || builtPhoneNumber.length() == 9) {
                            if (builtPhoneNumber.charAt(builtPhoneNumber.length() - 1) != ' ') {
                                builtPhoneNumber.insert(builtPhoneNumber.length() - 1, ' ');
                            }
                        }
                    }
                }

                // Only a differing result is written back. setText fires this watcher again, and
                // that second pass rebuilds the same string, so this check ends the loop.
                if (!builtPhoneNumber.toString().equals(s.toString())) {
                    // 根据插入或删除调整光标位置
                    int index = start + 1;
                    if (start < builtPhoneNumber.length() && builtPhoneNumber.charAt(start) == ' ') {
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
                    et_recharge_phone.setText(builtPhoneNumber.toString());
                    // Capped at the rebuilt length so the selection never points past the end of
                    // the text.
                    et_recharge_phone.setSelection(Math.min(index, builtPhoneNumber.length()));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps that DoubleClickUtil reports as fast repeats are dropped before either action runs.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        switch (id) {
            case R.id.tv_recharge_back:
                this.finish();
                break;
            case R.id.tv_recharge_next:

                submit();

                break;
        }
    }

    private void submit() {
        // Spaces from the 3-4-4 formatting are removed, so 138 1234 5678 checks as 11 digits.
        String phone = et_recharge_phone.getText().toString().replace(" ", "");
        if (phone.isEmpty()) {
            MyToast.showShortToast("请输入手机号码！");
            // Both error paths show the keyboard on the phone box after a delay.
            setEditTextSoft();
        } else if (phone.length() != 11) {
            MyToast.showShortToast("请输入正确的手机号！");
            setEditTextSoft();
        } else {
            showProgressDialog("请稍等...");
            mvpPresenter.insertYakoolCoinOrder2Json(1000, voucherRechargeId,phone);
        }
    }

    /**
     * 申请通讯录权限
     */
    private void requestContactPermission() {
        String[] permissions = {Manifest.permission.READ_CONTACTS};
        AndPermission.with(this)
                .requestCode(113)
                .permission(permissions)
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    private void setEditTextSoft() {
        // Posts to the app-wide handler with a 2000 ms delay, then asks the input method to show
        // the keyboard for the phone box.
        Handler handler = HomeApp.getHandler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) et_recharge_phone.getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_recharge_phone, 0);
            }
        }, 2000);
    }

    @Override
    public void getPhoneListSucceed(List<VoucherRechargeInfo> typeList) {
        // An empty list leaves the labels, the id and the grid as they were.
        if (typeList.size() > 0) {
            this.typeList = typeList;
            // The first option is preselected: its amounts are shown and its id is submitted until
            // another option is chosen.
            voucherRechargeInfo = this.typeList.get(0);
            voucherRechargeId = voucherRechargeInfo.getVoucherRechargeId();
            tv_recharge_jf.setText("￥ " + AppUtil.subZeroAndDot(voucherRechargeInfo.getActivityAmount() + ""));
            tv_recharge_total.setText("￥ " + AppUtil.subZeroAndDot(voucherRechargeInfo.getPayAmount() + ""));
            setRecycle();
        }
    }

    @Override
    public void getCreateYakoolCoinOrderSuccessed(YakoolCoinOrderBean yakoolCoinOrderBean) {
        // Hands the created order to the wallet payment screen.
        IntentUtils.toWalletPayWay(this, 3, yakoolCoinOrderBean, false,false);
    }

    private void setRecycle() {
        // Three columns; a new adapter is built over typeList each time a non-empty list arrives.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        recycleView_type.setLayoutManager(gridLayoutManager);
        phoneTypeSelectListAdapter = new PhoneTypeSelectListAdapter(this, typeList);
        recycleView_type.setAdapter(phoneTypeSelectListAdapter);
    }

    public void getSelectAdapterData(VoucherRechargeInfo voucherRechargeInfo) {
        // Sets the same id and labels that getPhoneListSucceed sets for the first option, so a
        // later submit uses this entry.
        voucherRechargeId = voucherRechargeInfo.getVoucherRechargeId();
        tv_recharge_jf.setText("￥ " + AppUtil.subZeroAndDot(voucherRechargeInfo.getActivityAmount() + ""));
        tv_recharge_total.setText("￥ " + AppUtil.subZeroAndDot(voucherRechargeInfo.getPayAmount() + ""));
    }

    @Override
    public void showLayoutLoad() {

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
    public void showLayoutError(int errorMode) {
        commFailResult(errorMode);
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    /**
     * Successful callback.
     *
     * @param requestCode request code.
     */
    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
        // Only request code 113, the contacts request, is handled; on a grant,
        // IntentUtils.redirectContact is called.
        if (requestCode == 113) {
            IntentUtils.redirectContact(this);
        }
    }

    /**
     * Failure Callback.
     *
     * @param requestCode request code.
     */
    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        if (requestCode == 113) {
            MyToast.showShortToast("获取通讯录权限失败");

            // 权限不足处理
            if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(this, 113)
                        .show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 113) {//权限回调
            requestContactPermission();
        } else if (requestCode == 114 && resultCode == Activity.RESULT_OK) {
            // Result of the contact pick. phone is cleared first, so an empty cursor leaves the
            // input as it is.
            Cursor cursor = managedQuery(data.getData(), null, null, null, null);
            phone = null;
            if (cursor.moveToFirst()) {
                phone = AppUtil.getContactPhone(this, cursor);
            }
            if (phone != null) {
                // Spaces and hyphens are stripped, and setText then runs the watcher, which
                // re-inserts the group spaces; for example, 138-1234-5678 becomes 13812345678 and
                // then 138 1234 5678.
                String number = phone.replace(" ", "");
                if (number.contains("-")) {
                    String digits = number.replace("-", "");
                    et_recharge_phone.setText(digits);
                } else {
                    et_recharge_phone.setText(number);
                }
            }
        }
    }
}
