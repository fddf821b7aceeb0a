/*
 * Withdraws wallet balance to the member's bank card. Each time the screen resumes it asks the
 * presenter for balance and card details, so coming back from AddBankCardActivity shows the
 * current card. Confirm parses the amount as a whole number, checks it plus a 5-unit fee against
 * the balance, and after a confirmation dialog sends the amount multiplied by 100. A successful
 * withdrawal shows the server message, closes the screen and calls IntentUtils.notifyUpdateWallet.
 */
package com.ralsatro.searchs.ui.activity.wallet;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.presenter.wallet.WithdrawPresenter;
import com.ralsatro.searchs.ui.activity.coupon.AddBankCardActivity;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.WithdrawView;

/*余额提现*/
public class WithdrawActivity extends BaseLoadMvpActivity<WithdrawPresenter> implements WithdrawView, View.OnClickListener {
    /**
     * Member from the latest balance response, whose bank fields fill the card labels and which is
     * passed on when changing the card.
     */
    private Member member;
    private TextView tv_withdraw_bankName;// 银行卡所属银行
    private TextView tv_withdraw_cardMasterName;// 银行卡持有人
    private TextView tv_withdraw_cardNumber;// 银行卡号
    private TextView tv_withdraw_balance;// 可提现余额
    private TextView tv_withdraw_conform;// 确定
    private EditText et_withdraw_money;// 提现金额
    private TextView tv_withdraw_change;// 更换银行卡
    /**
     * Balance in whole units, truncated from balanceFen; 12345 gives 123, so the 45 remainder
     * never counts in the submit check.
     */
    private long balance;// 我的余额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        initUI();
        showLoadLayout();
        // Focuses the amount field and opens the keyboard once at creation, independent of the
        // data load that runs on resume.
        setEditSearchContent();
    }

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume rather than once in onCreate keeps balance and card current
        // after AddBankCardActivity returns.
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("余额提现", true);
        initStateLayout();

        tv_withdraw_bankName = (TextView) findViewById(R.id.tv_withdraw_bankName);
        tv_withdraw_cardMasterName = (TextView) findViewById(R.id.tv_withdraw_cardMasterName);
        tv_withdraw_cardNumber = (TextView) findViewById(R.id.tv_withdraw_cardNumber);
        tv_withdraw_balance = (TextView) findViewById(R.id.tv_withdraw_balance);
        tv_withdraw_conform = (TextView) findViewById(R.id.tv_withdraw_conform);
        et_withdraw_money = (EditText) findViewById(R.id.et_withdraw_money);
        tv_withdraw_change = (TextView) findViewById(R.id.tv_withdraw_change);

        tv_withdraw_conform.setOnClickListener(this);
        tv_withdraw_change.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_withdraw_conform:
                submit();
                break;
            case R.id.tv_withdraw_change:
                Bundle bundle = new Bundle();
                // The current member goes to the card screen; it is null if no balance response
                // has arrived yet.
                bundle.putSerializable("member", member);
                ActivityUtil.startActivity(this, AddBankCardActivity.class, bundle);
                break;
        }
    }

    private void submit() {
        String changeNumber = et_withdraw_money.getText().toString().trim();
        // needPayMoney adds the 5-unit fee for the balance check, and needPayMoney2 is the bare
        // amount passed on; input 100 with a balance of 104 gives 105 > 104 and the
        // insufficient-balance toast.
        long needPayMoney = changeNumber.isEmpty() ? 0 : Long.parseLong(changeNumber) + 5l;
        long needPayMoney2 = changeNumber.isEmpty() ? 0 : Long.parseLong(changeNumber);

        if (changeNumber.isEmpty()) {
            MyToast.showTopToast(this, R.id.layout_content, "请输入提现金额");
        } else if (needPayMoney > balance) {
            MyToast.showTopToast(this, R.id.layout_content, "钱包余额不足");
        } else {
            showConFirmDialog(needPayMoney2);
        }
    }

    private void showConFirmDialog(final long needPayMoney) {
        // Re-reads the text only for the dialog message; the amount actually sent is the
        // needPayMoney parameter.
        final String changeNumber = et_withdraw_money.getText().toString().trim();

        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您当前提现金额" + changeNumber + "元，提现手续费5元。您确认提现吗？")
                .setCancelable(true)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showProgressDialog("提现申请中...");
                        // Sends the amount multiplied by 100, the same scale as balanceFen; 100
                        // becomes 10000.
                        mvpPresenter.getWithdrawYourMoneyData2(2, needPayMoney * 100);
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Request type 1 loads balance and card, while submission uses type 2 through
        // getWithdrawYourMoneyData2.
        mvpPresenter.getWithdrawYourMoneyData(1);
    }

    @Override
    public void getWithdrawBalanceSucceed(Member member, long balanceFen, String balanceYuan) {
        this.member = member;

        // Integer division drops the remainder before the comparison in submit, while the label
        // shows the presenter's balanceYuan string unchanged.
        balance = balanceFen / 100;
        tv_withdraw_balance.setText(balanceYuan + "元");

        tv_withdraw_bankName.setText(this.member.getBankAddress());
        tv_withdraw_cardMasterName.setText(this.member.getBankAccountName());
        tv_withdraw_cardNumber.setText(this.member.getBankAccount());
    }

    /**
     * 设置静态无内容的EditText获取焦点，并使软键盘弹出
     */
    private void setEditSearchContent() {
        et_withdraw_money.setFocusable(true);
        et_withdraw_money.setFocusableInTouchMode(true);
        et_withdraw_money.requestFocus();
        // 延迟弹出软键盘
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) et_withdraw_money.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_withdraw_money, 0);
            }
        }, 500);
    }

    @Override
    public void getWithdrawBalanceSucceed2(String msg) {
        MyToast.showShortToast(msg);
        // The screen closes before the wallet refresh is sent, so any wallet screen underneath can
        // update after this one is gone.
        finish();
        IntentUtils.notifyUpdateWallet();// 通知更新钱包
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
     * Left empty; this screen shows loading through the progress dialog in showLoad.
     */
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
    public void showLayoutError(int error) {
        commFailResult(error);
    }
}
