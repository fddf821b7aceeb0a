/*
 * Screen for sending friend-and-family red packets to a member identified by phone number. On
 * create it asks the presenter for the wallet balance (argument 2) and fills a horizontal list
 * with the preset amounts 50, 100 and 150. The balance callback stores the balance and voucher
 * types, selects the first type, and locks or unlocks the amount and count fields depending on
 * whether that type fixes them; tapping another type applies the same rules. Submitting checks
 * phone, count, amount and balance before calling the presenter, and a successful send clears the
 * phone and reloads the balance. The contact button asks for READ_CONTACTS under request code 113,
 * and a picked contact returns under 114.
 */
package com.ralsatro.searchs.ui.activity.ally;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.wallet.WalletBalanceBean;
import com.ralsatro.searchs.entity.wallet.WalletBalanceTypeInfo;
import com.ralsatro.searchs.presenter.ally.GiveRedToMembersPresenter;
import com.ralsatro.searchs.ui.adapter.ally.AllyAmountSelectListAdapter;
import com.ralsatro.searchs.ui.adapter.ally.TypeSelectListAdapter4;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.AllyInviteView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Notes:亲友红包发给会员
 */
public class GiveRedToMembersActivity extends BaseLoadMvpActivity<GiveRedToMembersPresenter> implements AllyInviteView, PermissionListener, View.OnClickListener {

    private com.ralsatro.searchs.ui.adapter.ally.AllyAmountSelectListAdapter listAdapter ;
    private TextView tv_redToMembers_balance;
    private TextView tv_redToMembers_contact;
    private TextView tv_redToMembers_ok;
    private RecyclerView rv_redToMembers;

    private RecyclerView recycleView_type;
    TypeSelectListAdapter4 typeSelectListAdapter4;

    private List<WalletBalanceTypeInfo> typeList;
    private WalletBalanceBean balanceBean;

    private EditText et_redToMembers_phone;//手机号码
    private EditText et_redToMembers_num;//数量
    private EditText et_redToMembers_price;//金额
    private TextView tv_redToMembers_tips;//备注，提示消息
    private LinearLayout ll_redToMembers_type;//选择类型
    private TextView tv_redToMembers_title;//固定值
    private TextView tv_redToMembers_line1;//红线

    /**
     * Zero means the selected type leaves the amount to the user; any other value is written into
     * the amount field, which is then locked.
     */
    private long payAmount;//固定金额
    /**
     * Zero means the count is free and defaults to 1; any other value is written into the count
     * field, which is then locked.
     */
    private int num ;//固定数量
    /**
     * Parsed from the same string that is shown as the balance; submit rejects any amount above
     * it.
     */
    private long balance;//余额
    /**
     * Taken from the selected type and sent with the transfer; it stays 0 until a balance response
     * brings at least one type.
     */
    private int voucherType;//红包类型

    /**
     * Must be filled before setRecycle, because the amount adapter is built from this list.
     */
    private List<String> moneyList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_to_members);
        initUI();
        mvpPresenter.walletbalanceForMainJSON(2);
        moneyList.add("50") ;
        moneyList.add("100") ;
        moneyList.add("150") ;
        setRecycle();
    }

    @Override
    protected GiveRedToMembersPresenter createPresenter() {
        return new GiveRedToMembersPresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("给会员发亲友红包", true);
        // The toolbar's delete view is reused as a link to the screen listing past sends.
        tv_delete.setVisibility(View.VISIBLE);
        tv_delete.setText("查看记录");
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(GiveRedToMembersActivity.this,RedToMembersReportActivity.class,null);
            }
        });

        initStateLayout();

        et_redToMembers_phone = (EditText) findViewById(R.id.et_redToMembers_phone);
        et_redToMembers_price = (EditText) findViewById(R.id.et_redToMembers_price);
        et_redToMembers_num = (EditText) findViewById(R.id.et_redToMembers_num);

        tv_redToMembers_balance = (TextView) findViewById(R.id.tv_redToMembers_balance);
        tv_redToMembers_contact = (TextView) findViewById(R.id.tv_redToMembers_contact);
        tv_redToMembers_ok = (TextView) findViewById(R.id.tv_redToMembers_ok);
        tv_redToMembers_tips = (TextView) findViewById(R.id.tv_redToMembers_tips);

        rv_redToMembers = (RecyclerView) findViewById(R.id.rv_redToMembers);

        ll_redToMembers_type = (LinearLayout) findViewById(R.id.ll_redToMembers_type);
        tv_redToMembers_title = (TextView) findViewById(R.id.tv_redToMembers_title);
        tv_redToMembers_line1 = (TextView) findViewById(R.id.tv_redToMembers_line1);
        recycleView_type = (RecyclerView) findViewById(R.id.recycleView_type);

        tv_redToMembers_contact.setOnClickListener(this);
        tv_redToMembers_ok.setOnClickListener(this);
        //给会员手机号码添加分割线---简单
        et_redToMembers_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reformats the number into 3-4-4 groups: spaces are kept only at positions 3 and
                // 8, other spaces are dropped, and a space is inserted whenever the rebuilt text
                // reaches 4 or 9 characters without one. For example, "13812345678" becomes "138
                // 1234 5678".
                if(s!=null && s.length()!=0){
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                            sb.append(s.charAt(i));
                            if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                    //判断是否需要setText
                    if (!sb.toString().equals(s.toString())) {
                        //调整光标位置，跳过插入的空格
                        int index = start + 1;
                        // index first points just after the edited character. If that spot is now
                        // an inserted space, it moves one step past it when typing (before == 0)
                        // or one step back when deleting; a plain one-character delete also moves
                        // it back.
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
                        et_redToMembers_phone.setText(sb.toString());
                        // Clamped because stripped or added spaces can make index run past the end
                        // of the new text.
                        et_redToMembers_phone.setSelection(Math.min(index, sb.length()));
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }
    private void setRecycle(){
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        layoutManager2.setInitialPrefetchItemCount(4);
        layoutManager2.setSmoothScrollbarEnabled(true);
        layoutManager2.setAutoMeasureEnabled(true);
        rv_redToMembers.setLayoutManager(layoutManager2);
        listAdapter = new AllyAmountSelectListAdapter(this,moneyList);
        rv_redToMembers.setAdapter(listAdapter);
    }
    /**
     * Puts a chosen preset amount string into the amount field.
     */
    public void getSelectAdapterData(String adapterData){
        et_redToMembers_price.setText(adapterData);
    }
    @Override
    public void onClick(View v) {
        //检查快速点击
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()){
            case R.id.tv_redToMembers_contact:
                requestContactPermission() ;
                break;
            case R.id.tv_redToMembers_ok:
                submit();
                break;
        }
    }

    private void submit(){
        // Spaces added by the grouping watcher are removed so the 11-character check counts digits
        // only.
        String phone = et_redToMembers_phone.getText().toString().replace(" ", ""); //手机号
        String price = et_redToMembers_price.getText().toString().replace(" ", ""); //红包金额
        String num = et_redToMembers_num.getText().toString().replace(" ", ""); //红包数量

        long priceInt = 0 ;
        int numInt = 0 ;
        if(!price.isEmpty()){
            priceInt = Long.valueOf(price) ;
        }
        if(!num.isEmpty()){
            numInt = Integer.valueOf(num);
        }
        // Checks run in this order and only the first failure is shown. An empty amount leaves
        // priceInt at 0 and is caught before the balance check; with a balance of 100, an amount
        // of 150 fails the balance check.
        if(phone.isEmpty()){
            MyToast.showShortToast("请输入手机号码！");
            // Also used for a too-short number, so the keyboard comes back for the phone field.
            setEditTextSoft();//显示软键盘
        }else if (phone.length() != 11) {//验证格式
            MyToast.showShortToast("请输入完整的手机号！");
            setEditTextSoft();//显示软键盘
        }else if(numInt<1){
            MyToast.showShortToast("请填写红包个数！");
        }else if(price.isEmpty()){
            MyToast.showShortToast("请填写红包金额！");
        }else if(priceInt>balance){
            MyToast.showShortToast("盟友账户余额不够！");
        }else{
            showProgressDialog("请稍等...");
            mvpPresenter.transferToExperienceMemberForFriendsJSON(priceInt,numInt,voucherType,phone);
        }

    }
    /**
     * 请求联系人权限回调
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AndPermission.rationaleDialog(GiveRedToMembersActivity.this, rationale).show();
        }
    };
    private void requestContactPermission(){
        // Code 113 links this request to onSucceed, onFailed and the return from the settings
        // screen in onActivityResult.
        AndPermission.with(this).requestCode(113)
                .permission(Manifest.permission.READ_CONTACTS)
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }
    private void setEditTextSoft(){
        // The keyboard is shown two seconds later through the app handler, not right away.
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) et_redToMembers_phone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_redToMembers_phone, 0);
            }
        }, 2_000);
    }


    @Override
    public void getDataSuccessed() {
        // After a send succeeds, the phone is cleared, the amount adapter is reset and the balance
        // is fetched again so the next submit compares against the new balance.
        et_redToMembers_phone.setText("");
        listAdapter.updateAdapter();
        mvpPresenter.walletbalanceForMainJSON(2);

    }

    /*账号余额*/
    @Override
    public void getWalletBalanceSucceed(WalletBalanceBean bean) {
        balanceBean = bean;
        tv_redToMembers_balance.setText(bean.getBalanceString()+" 元" );
        // The displayed string must be a whole number, because Long.valueOf parses it into the
        // value submit checks against.
        balance = Long.valueOf(bean.getBalanceString()) ;
        if(bean.getRemark()!=null && !bean.getRemark().isEmpty()){
            tv_redToMembers_tips.setVisibility(View.VISIBLE);
            tv_redToMembers_tips.setText("备注："+bean.getRemark());
        }else{
            tv_redToMembers_tips.setVisibility(View.GONE);
        }
        // With an empty type list the previous type, amount and count are kept, and the type grid
        // is not rebuilt.
        if (bean.getVrs().size() > 0) {
            typeList = bean.getVrs();
            // The first type is selected by default until the user taps another one in the grid.
            voucherType = typeList.get(0).getVoucherType() ;
            payAmount = typeList.get(0).getPayAmount() ;
            num = typeList.get(0).getNum() ;
            setTypeRecycle();
            // A free-amount type shows the type row and red line and hides the fixed-value title;
            // a fixed-amount type does the reverse and locks the amount field.
            if(payAmount==0){
                tv_redToMembers_line1.setVisibility(View.VISIBLE);
                ll_redToMembers_type.setVisibility(View.VISIBLE);
                tv_redToMembers_title.setVisibility(View.INVISIBLE);
                et_redToMembers_price.setEnabled(true);
            }else{
                ll_redToMembers_type.setVisibility(View.GONE);
                tv_redToMembers_line1.setVisibility(View.GONE);
                tv_redToMembers_title.setVisibility(View.VISIBLE);
                et_redToMembers_price.setText(payAmount+"");
                et_redToMembers_price.setEnabled(false);
            }

            // A count of zero means the user chooses, so the field starts at 1 and stays editable.
            if(num==0){
                et_redToMembers_num.setText(1+"");
                et_redToMembers_num.setEnabled(true);
            }else{
                et_redToMembers_num.setText(num+"");
                et_redToMembers_num.setEnabled(false);
            }

        }
    }

    /**
     * Rebuilt on every balance load as a two-column grid over the current typeList.
     */
    private void setTypeRecycle() {
        GridLayoutManager layoutManager2 = new GridLayoutManager(this,2);
        layoutManager2.setSmoothScrollbarEnabled(true);
        layoutManager2.setAutoMeasureEnabled(true);
        recycleView_type.setLayoutManager(layoutManager2);
        typeSelectListAdapter4 = new TypeSelectListAdapter4(this,typeList);
        recycleView_type.setAdapter(typeSelectListAdapter4);
    }

    /**
     * Applies a tapped type using the same free-or-fixed rules as the balance callback, so both
     * paths leave the fields in the same state.
     */
    public void getSelectAdapterData(WalletBalanceTypeInfo balanceTypeInfo) {
        payAmount = balanceTypeInfo.getPayAmount() ;
        voucherType = balanceTypeInfo.getVoucherType() ;
        num = balanceTypeInfo.getNum() ;

        if(payAmount==0){
            tv_redToMembers_line1.setVisibility(View.VISIBLE);
            ll_redToMembers_type.setVisibility(View.VISIBLE);
            tv_redToMembers_title.setVisibility(View.INVISIBLE);
            et_redToMembers_price.setEnabled(true);
        }else{
            ll_redToMembers_type.setVisibility(View.GONE);
            tv_redToMembers_line1.setVisibility(View.GONE);
            tv_redToMembers_title.setVisibility(View.VISIBLE);
            et_redToMembers_price.setText(payAmount+"");
            et_redToMembers_price.setEnabled(false);
        }
        if(num==0){
            et_redToMembers_num.setText(1+"");
            et_redToMembers_num.setEnabled(true);
        }else{
            et_redToMembers_num.setText(num+"");
            et_redToMembers_num.setEnabled(false);
        }
    }

    /* 各种layout状态显示*/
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
    public void showLayoutError(int errorId) {
        commFailResult(errorId);
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

/************************权限获取************************/
@Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
        // With permission granted, the contacts screen is opened through IntentUtils.
        if (requestCode == 113) {
            IntentUtils.redirectContact(this);
            //获得读取通讯录的权限
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        if(requestCode == 113){
            MyToast.showShortToast("获取通讯录权限失败");
            // Only after a permanent denial is the default settings dialog shown, again under 113,
            // so returning from settings lands in onActivityResult and asks again.
            if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                // 用AndPermission默认的提示语。
                AndPermission.defaultSettingDialog(this,113).show();
            }
        }

    }
    /**
     * Holds the last number read from a picked contact; it is reset to null before each read.
     */
    private String phone="";
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings screen starts the permission request again, so a grant made
        // there opens the contacts.
        if(requestCode == 113){//设置返回
            requestContactPermission();
        }else if(requestCode == 114 && resultCode == RESULT_OK){
            // 获得想要的信息
            Cursor cursor = managedQuery(data.getData(), null, null, null, null);
            // phone stays null when the cursor is empty, and then the field is left unchanged.
            phone = null;
            if (cursor.moveToFirst()) {
                phone = AppUtil.getContactPhone(this,cursor);
            }
            if(phone!=null){
                // Spaces and dashes are removed so the phone watcher can regroup the bare digits
                // when the text is set.
                String number = phone.replace(" ","");
                if(number.contains("-")){
                    number = number.replace("-","");
                    et_redToMembers_phone.setText(number);
                }else{
                    et_redToMembers_phone.setText(number);
                }
            }
        }
    }
}
