/*
 * Screen for issuing cash vouchers to members from the ally's wallet. onCreate asks the presenter
 * for the wallet balance. getWalletBalanceSucceed then fills the balance, the remark and the
 * voucher-type grid, and preselects the first type. getSelectAdapterData replaces that selection
 * and the amount. submit validates the phone and amount against the loaded balance before the
 * presenter issues the voucher, and a success reloads the balance. The contact button runs a
 * READ_CONTACTS request (code 113) whose grant opens the contact picker, and a result under code
 * 114 fills the phone field.
 */
package com.ralsatro.searchs.ui.activity.ally;

import android.Manifest;
import android.app.Activity;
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
import com.ralsatro.searchs.presenter.ally.DiscoveryMoneyForMembersPresenter;
import com.ralsatro.searchs.ui.adapter.ally.TypeSelectListAdapter2;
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

/**
 *
 * @desc  给会员发现金券
 */
public class DiscoveryMoneyForMembersActivity extends BaseLoadMvpActivity<DiscoveryMoneyForMembersPresenter> implements AllyInviteView, PermissionListener, View.OnClickListener {

    /**
     * Rebuilt by setRecycle on every balance load, so it always wraps the latest typeList.
     */
    TypeSelectListAdapter2 typeSelectListAdapter2;
    //列表
    private RecyclerView recycleView_type;
    //电话号码
    private EditText et_cashForMembers_phone;
    //要发放的价格
    private EditText et_cashForMembers_price;
    //选中的类型与金额
    private int voucherType;
    /**
     * Fixed amount of the selected type; 0 means the type lets the user type any amount.
     */
    private long payAmount;
    //余额
    private TextView tv_cashForMembers_balance;
    //通讯录、确认发放
    private TextView tv_cashForMembers_contact, tv_cashForMembers_ok;
    /**
     * Shows the wallet remark; hidden when the remark is null or empty.
     */
    private TextView tv_cashForMembers_tips;
    //全部余额信息
    private WalletBalanceBean balanceBean;
    /**
     * Voucher types from the last balance response; stays null until a response with a non-empty
     * list arrives.
     */
    private List<WalletBalanceTypeInfo> typeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_for_members);
        // Views must be bound before the balance request, because its callback writes into them.
        initUI();
        //获取钱包余额
        mvpPresenter.walletbalanceForMainJSON(1);

    }

    @Override
    protected DiscoveryMoneyForMembersPresenter createPresenter() {
        // The activity is passed as both the context and the view that receives the presenter's
        // callbacks.
        return new DiscoveryMoneyForMembersPresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("给会员发现金券", true);
        //记录查看
        tv_delete.setVisibility(View.VISIBLE);
        tv_delete.setText("查看记录");
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's right-hand text button opens the issued-voucher records screen.
                ActivityUtil.startActivity(DiscoveryMoneyForMembersActivity.this, CashForMembersReportActivity.class, null);
            }
        });

        initStateLayout();
        recycleView_type = findViewById(R.id.recycleView_type);
        et_cashForMembers_phone = findViewById(R.id.et_cashForMembers_phone);
        et_cashForMembers_price = findViewById(R.id.et_cashForMembers_price);
        tv_cashForMembers_balance = findViewById(R.id.tv_cashForMembers_balance);
        tv_cashForMembers_contact = findViewById(R.id.tv_cashForMembers_contact);
        tv_cashForMembers_ok = findViewById(R.id.tv_cashForMembers_ok);
        tv_cashForMembers_tips = findViewById(R.id.tv_cashForMembers_tips);
        tv_cashForMembers_ok.setText("发现金券");
        tv_cashForMembers_contact.setOnClickListener(this);
        tv_cashForMembers_ok.setOnClickListener(this);
        //手机号按 3-4-4 分段显示
        et_cashForMembers_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field needs no formatting, and returning here also stops clearing the
                // field from doing anything.
                if (s == null || s.length() == 0) return;
                //去空格
                StringBuilder sb = new StringBuilder();
                // Rebuilds the text without spaces, except at indexes 3 and 8 where a separator
                // already belongs. It inserts a space before the 4th and 9th kept character.
                // Typing "13812345678" gives "138 1234 5678". Reformatted text passes through
                // unchanged, so the setText below runs only once per edit.
                for (int i = 0; i < s.length(); i++) {
                    if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // Only a changed string is written back; otherwise setText would re-enter this
                // listener without end.
                if (!sb.toString().equals(s.toString())) {
                    // The caret goes after the edited character and is shifted around a separator.
                    // Typing the 4th digit ("1381", start 3, before 0) yields "138 1" with a space
                    // at index 3, so index becomes 5, just after that digit. A deletion (before 1)
                    // moves it back one.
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
                    // Clamped because the adjusted index can pass the end of the shorter rebuilt
                    // text.
                    et_cashForMembers_phone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //权限回调
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AndPermission.rationaleDialog(DiscoveryMoneyForMembersActivity.this, rationale).show();
        }
    };

    @Override
    public void onClick(View v) {
        // Repeated taps that arrive too quickly are dropped, so one tap cannot issue the voucher
        // twice.
        if (DoubleClickUtil.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.tv_cashForMembers_ok:
                submit();
                break;
            case R.id.tv_cashForMembers_contact:
                requestContactPermission();
                break;
        }
    }

    private void submit() {
        // Spaces from the 3-4-4 display are stripped, so an 11-digit number passes the length
        // check below.
        String phone = et_cashForMembers_phone.getText().toString().replace(" ", "");
        // This local payAmount holds the typed amount text and hides the payAmount field for the
        // rest of the method.
        String payAmount = et_cashForMembers_price.getText().toString().replace(" ", "");
        long price = 0;
        if(!payAmount.isEmpty()){
            // The text is parsed before validation. An empty field leaves price at 0, and the
            // empty check below reports it.
            price = Long.valueOf(payAmount);
        }

        //手机号码
        if (phone.isEmpty()) {
            MyToast.showShortToast("请输入手机号码！");
            setEditTextSoft();
        } else if (phone.length() != 11) {
            MyToast.showShortToast("请输入完整的手机号！");
            setEditTextSoft();
        } else if (payAmount.isEmpty()) {
            MyToast.showShortToast("请填写发放金额！");
        } else if (price> balance) {
            MyToast.showShortToast("盟友账户余额不够！");
        } else {
            showProgressDialog("请稍等...");
            // The progress dialog stays up until the presenter's hideLoad, or until a success that
            // reloads the balance.
            mvpPresenter.transferToExperienceMemberForMainJSON(price, voucherType, phone);
        }
    }

    /**
     * 请求通讯录权限
     */
    private void requestContactPermission() {
        //打开通讯录
        AndPermission.with(this)
                .requestCode(113)
                .permission(Manifest.permission.READ_CONTACTS)
                .callback(this)
                // rationale作用是：用户拒绝一次权限，再次申请时告诉用户为什么需要这个权限,如果用户选择拒绝了禁止再次询问，就不会执行
                .rationale(rationaleListener)
                .start();
    }

    /**
     * 延时打开软键盘
     */
    private void setEditTextSoft() {
        // Waits 2000 ms before showing the keyboard on the phone field.
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et_cashForMembers_phone.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_cashForMembers_phone, 0);
            }
        }, 2000);
    }

    @Override
    public void getDataSuccessed() {
        // Only the phone is cleared. The balance reload preselects the first type again, which
        // resets the amount field.
        et_cashForMembers_phone.setText("");
        mvpPresenter.walletbalanceForMainJSON(1);
    }

    //钱包余额
    private long balance ;

    @Override
    public void getWalletBalanceSucceed(WalletBalanceBean bean) {
        balanceBean = bean;
        tv_cashForMembers_balance.setText(bean.getBalanceString() + " 元");
        // The balance text must be a whole number, because submit compares it with the typed
        // amount as a long.
        balance= Long.valueOf(bean.getBalanceString());
        //备注信息
        if (bean.getRemark() != null && !bean.getRemark().isEmpty()) {
            tv_cashForMembers_tips.setVisibility(View.VISIBLE);
            tv_cashForMembers_tips.setText("备注：" + bean.getRemark());
        } else {
            tv_cashForMembers_tips.setVisibility(View.GONE);
        }
        //产品列表
        if (bean.getVrs().size() > 0) {
            typeList = bean.getVrs();
            voucherType = typeList.get(0).getVoucherType();
            //要发放的金额
            payAmount = typeList.get(0).getPayAmount();
            setRecycle();
            // A zero amount makes the amount free: the field is prefilled with 100 and left
            // editable. Otherwise the fixed amount is shown and the field is locked.
            if (payAmount == 0) {
                et_cashForMembers_price.setText("100");
                et_cashForMembers_price.setEnabled(true);
            } else {
                et_cashForMembers_price.setText("" + payAmount);
                et_cashForMembers_price.setEnabled(false);
            }

        }

    }

    private void setRecycle() {
        // Two-column grid; a new manager and adapter replace the old ones on each call.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        //设置布局管理器
        recycleView_type.setLayoutManager(linearLayoutManager);
        typeSelectListAdapter2 = new TypeSelectListAdapter2(this, typeList);
        //设置Adapter
        recycleView_type.setAdapter(typeSelectListAdapter2);

    }

    /**
     * Public so a type picked outside this class can update the selection; it applies the same
     * free-or-fixed amount rule as the balance callback.
     */
    public void getSelectAdapterData(WalletBalanceTypeInfo info) {
        //要发放的金额
        payAmount = info.getPayAmount();
        voucherType = info.getVoucherType();
        if (payAmount == 0) {
            et_cashForMembers_price.setText("100");
            et_cashForMembers_price.setEnabled(true);
        } else {
            et_cashForMembers_price.setText("" + payAmount);
            et_cashForMembers_price.setEnabled(false);
        }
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
    public void showLayoutError(int errorState) {
        commFailResult(errorState);
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    /**
     * 获取权限成功监听方法
     */
    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {
        // Only request 113, the contact permission, opens the contact picker.
        if (requestCode == 113) {
            IntentUtils.redirectContact(this);
        }
    }

    /**
     * 获取权限失败监听方法
     */
    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        if (requestCode == 113) {
            MyToast.showShortToast("获取通讯录权限失败");
            // When the user chose never to ask again, the settings dialog opens under code 113,
            // and onActivityResult then requests the permission again.
            if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                //用AndPermission默认的提示语
                AndPermission.defaultSettingDialog(this, 113).show();
            }
        }
    }

    /**
     * Number read from the last picked contact; set to null before each read, so an empty result
     * leaves the field unchanged.
     */
    private String phone = "";

    //从设置页返回时重新申请权限，从通讯录返回时取出所选联系人的电话号码
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 113) {
            requestContactPermission();
        } else if (requestCode == 114 && resultCode == Activity.RESULT_OK) {
            // The picked contact's URI is queried and only its first row is read.
            Cursor cursor = managedQuery(data.getData(), null, null, null, null);
            phone = null;
            // 判断光标是否为0
            if (cursor.moveToFirst()) {
                phone = AppUtil.getContactPhone(this, cursor);
            }
            //判断是否得到联系人值
            if (phone != null) {
                // Spaces and dashes are removed. Setting the text passes it through the 3-4-4
                // formatter, which adds its own spaces back.
                String phoneTemp = phone.replace(" ", "");
                //电话号码中含有“-”，去掉
                if (phoneTemp.contains("-")) {
                    String mobileAfterTranfer = phoneTemp.replace("-", "");
                    et_cashForMembers_phone.setText(mobileAfterTranfer);
                } else {
                    //直接返回这个联系人的电话号码
                    et_cashForMembers_phone.setText(phoneTemp);
                }
            }

        }

    }

}
