/*
 * Lets the user send a voucher package to a member, who is identified by an 11-digit phone number.
 * onCreate builds the views and loads the balance with isFirst true. That first result fills a
 * two-column grid of packages and preselects the first one. Choosing a package through
 * getSelectAdapterData records its id, and every later load passes false so the grid is not
 * rebuilt. The phone field regroups itself as 3-4-4 digits and can be filled from a contact picked
 * after READ_CONTACTS is granted under request code 113. submit validates the form and passes the
 * package id and digits to the presenter, and getDataSuccessed clears the phone and reloads the
 * balance.
 */
package com.ralsatro.searchs.ui.activity.ally;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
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
import com.ralsatro.searchs.entity.wallet.WalletBalanceBean;
import com.ralsatro.searchs.entity.wallet.WalletBalanceTypeInfo;
import com.ralsatro.searchs.presenter.ally.DiscoveryMoneyBagForMembersPresenter;
import com.ralsatro.searchs.ui.adapter.ally.TypeSelectListAdapter3;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.AllyInviteView2;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

//给会员发优惠 券包
public class DiscoveryMoneyBagForMembersActivity extends BaseLoadMvpActivity<DiscoveryMoneyBagForMembersPresenter>
        implements AllyInviteView2, PermissionListener, View.OnClickListener {

    private RecyclerView recycleView_type;
    private EditText et_cashBagForMembers_phone;
    private WalletBalanceBean balanceBean;
    private TextView tv_cashBagForMembers_balance, tv_cashBagForMembers_contact, tv_cashBagForMembers_ok, tv_cashBagForMembers_tips;
    /**
     * The packages from the first balance result; the grid adapter is built over this list.
     */
    private List<WalletBalanceTypeInfo> typeList;
    TypeSelectListAdapter3 typeSelectListAdapter3;
    /**
     * The id of the chosen package. 0 means none is chosen, which holds until a first result with
     * at least one package arrives.
     */
    private long voucherPackageId;

    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AndPermission.rationaleDialog(DiscoveryMoneyBagForMembersActivity.this, rationale).show();
        }
    };

    /**
     * Set only from a picked contact. submit reads its own local copy from the text field instead.
     */
    private String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_bag_for_members);

        initUI();

        // true marks the first load, the only one that builds the package grid. Every load passes
        // 10.
        mvpPresenter.walletbalanceForMainJSON(true, 10);
    }

    @Override
    protected DiscoveryMoneyBagForMembersPresenter createPresenter() {
        return new DiscoveryMoneyBagForMembersPresenter(DiscoveryMoneyBagForMembersActivity.this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();

        initToolBar("给会员发现金券包", true);
        tv_delete.setVisibility(View.VISIBLE);
        tv_delete.setText("查看记录");
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 查看记录
                ActivityUtil.startActivity(DiscoveryMoneyBagForMembersActivity.this, CashBagForMembersReportActivity.class, null);
            }
        });

        initStateLayout();

        recycleView_type = (RecyclerView)findViewById(R.id.recycleView_type);
        et_cashBagForMembers_phone = (EditText)findViewById(R.id.et_cashBagForMembers_phone);
        tv_cashBagForMembers_balance = (TextView)findViewById(R.id.tv_cashBagForMembers_balance);
        tv_cashBagForMembers_contact = (TextView)findViewById(R.id.tv_cashBagForMembers_contact);
        tv_cashBagForMembers_ok = (TextView)findViewById(R.id.tv_cashBagForMembers_ok);
        tv_cashBagForMembers_tips = (TextView)findViewById(R.id.tv_cashBagForMembers_tips);

        tv_cashBagForMembers_contact.setOnClickListener(this);
        tv_cashBagForMembers_ok.setOnClickListener(this);


        // Keeps the number grouped as 3-4-4 digits, so 13812345678 is shown as 138 1234 5678.
        et_cashBagForMembers_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // An empty field is left as it is.
                if (charSequence == null || charSequence.length() == 0) return;

                // Copies characters but drops any space except at positions 3 and 8. When the copy
                // reaches length 4 or 9 without a trailing space, a space is put before its last
                // character. For example, 13812 becomes 138 12.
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
                // setText below re-enters this method. The second pass rebuilds the same string
                // and does nothing, which ends the loop.
                if (!sb.toString().equals(charSequence.toString())) {
                    // Places the cursor after the typed character, stepping over a space that now
                    // sits at start. When a fourth digit is typed after 138, start is 3 and before
                    // is 0, so the cursor index becomes 5 in 138 1. When a single character is
                    // deleted, the cursor steps back one.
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
                    et_cashBagForMembers_phone.setText(sb.toString());
                    // The min keeps the cursor inside the rewritten text.
                    et_cashBagForMembers_phone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        // A second tap inside the double-click window is dropped, so a package is not sent twice.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cashBagForMembers_contact:
                requestContactPermission();
                break;
            case R.id.tv_cashBagForMembers_ok:
                submit();
                break;
        }
    }


    private void submit() {
        // Spaces are removed before checking for 11 digits. The phone and that a package is chosen
        // are validated here; the package is sent without a balance check.
        String phone = et_cashBagForMembers_phone.getText().toString().replace(" ", "");

        // The phone is checked before the package, and a phone error also reopens the keyboard for
        // the phone field.
        if (phone.isEmpty()) {
            MyToast.showShortToast("请输入手机号码！");
            setEditTextSoft();
        } else if (phone.length() != 11) {
            MyToast.showShortToast("请输入完整的手机号！");
            setEditTextSoft();
        } else if (voucherPackageId == 0) {
            MyToast.showShortToast("请选择券包！");
        }  else {
            showProgressDialog("请稍等...");
            mvpPresenter.transferToExperienceMemberForVoucherPackageJSON(voucherPackageId, phone);
        }
    }

    private void requestContactPermission() {
        // 申请权限。
        AndPermission.with(DiscoveryMoneyBagForMembersActivity.this)
                .requestCode(113)
                .permission(Manifest.permission.READ_CONTACTS)
                .callback(this)
                // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，再打开授权对话框，
                // 避免用户勾选不再提示。
                .rationale(rationaleListener)
                .start();
    }

    private void setEditTextSoft() {
        // Shows the keyboard on the phone field after 2000 ms, posted on the application handler.
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) et_cashBagForMembers_phone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_cashBagForMembers_phone, 0);
            }
        }, 2000);
    }



    @Override
    public void getDataSuccessed() {
        // After a successful send, only the phone is cleared and the chosen package stays. The
        // reload passes false, so the grid is kept as it is.
        et_cashBagForMembers_phone.setText("");

        mvpPresenter.walletbalanceForMainJSON(false, 10);
    }

    @Override
    public void getWalletBalanceSucceed(boolean isFirst, WalletBalanceBean balanceBean) {
        this.balanceBean = balanceBean;
        // The balance is only displayed here; nothing in this screen is checked against it.
        tv_cashBagForMembers_balance.setText(balanceBean.getBalanceString() + " 元");

        if (balanceBean.getRemark() != null && !balanceBean.getRemark().isEmpty()) {
            tv_cashBagForMembers_tips.setVisibility(View.VISIBLE);
            tv_cashBagForMembers_tips.setText("备注：" + balanceBean.getRemark());
        } else {
            tv_cashBagForMembers_tips.setVisibility(View.GONE);
        }

        // Only a first result with a non-empty package list builds the grid and selects its first
        // entry. If that first result has no packages, the grid is never built, because every
        // later load passes false.
        if (isFirst && balanceBean.getVps().size() > 0) {
            this.typeList = balanceBean.getVps();
            voucherPackageId = typeList.get(0).getVoucherPackageId();
            setRecycle();
        }
    }

    private void setRecycle() {
        // Two columns per row. Auto-measure lets the grid take the height of its rows.
        GridLayoutManager mCourseLayoutManager = new GridLayoutManager(this, 2);
        mCourseLayoutManager.setSmoothScrollbarEnabled(true);
        mCourseLayoutManager.setAutoMeasureEnabled(true);
        recycleView_type.setLayoutManager(mCourseLayoutManager);

        typeSelectListAdapter3 = new TypeSelectListAdapter3(DiscoveryMoneyBagForMembersActivity.this, typeList);
        recycleView_type.setAdapter(typeSelectListAdapter3);

    }




    /**
     * Takes the chosen package, stores its id for submit, and reloads the balance with isFirst
     * false, so the grid and the list behind it are not recreated.
     */
    public void getSelectAdapterData(WalletBalanceTypeInfo typeInfo) {
        voucherPackageId = typeInfo.getVoucherPackageId();

        mvpPresenter.walletbalanceForMainJSON(false, 10);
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
        // 113 is the contacts request from requestContactPermission; when it is granted, the
        // contact picker opens.
        if (requestCode == 113) {
            IntentUtils.redirectContact(DiscoveryMoneyBagForMembersActivity.this);
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        if (requestCode == 113) {
            MyToast.showShortToast("获取通讯录权限失败");
            // 是否有不再提示并拒绝的权限。
            if (AndPermission.hasAlwaysDeniedPermission(DiscoveryMoneyBagForMembersActivity.this, deniedPermissions)) {
                // The settings screen returns under 113, and onActivityResult then repeats the
                // request.
                AndPermission.defaultSettingDialog(DiscoveryMoneyBagForMembersActivity.this, 113)
                        .show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resCode, Intent data) {
        super.onActivityResult(requestCode, resCode, data);
        // Returning from settings under 113 asks for contacts again, and reaches onSucceed if
        // access was granted there.
        if (requestCode == 113) {
            requestContactPermission();
        } else if (requestCode == 114 && resCode == RESULT_OK) {
            // 114 with RESULT_OK carries the picked contact. Its first row gives the phone, and an
            // empty cursor leaves phone null, so the field is not touched.
            Cursor cursor = managedQuery(data.getData(), null, null, null, null);
            phone = null;
            if (cursor.moveToFirst()) {
                phone = AppUtil.getContactPhone(DiscoveryMoneyBagForMembersActivity.this, cursor);
            }
            if (phone != null) {
                // Spaces and dashes are removed before setText, which then regroups the digits
                // through the field's formatter.
                String number = phone.replace(" ", "");
                if (number.contains("-")) {
                    number = number.replace("-", "");
                    et_cashBagForMembers_phone.setText(number);
                } else {
                    et_cashBagForMembers_phone.setText(number);
                }
            }
        }
    }




}
