/*
 * Lets the user transfer wallet money to another account identified by a phone number. On open it
 * loads the current balance through WalletDonationPresenter. The pay button runs doValidate, which
 * also stores the inputs in the phone and money fields, and only then asks the presenter to
 * transfer. On success it shows a toast, sends the wallet update notice and closes.
 */
package com.ralsatro.searchs.ui.activity.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.presenter.wallet.WalletDonationPresenter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.WalletDonationView;

/**
 * 钱包转赠
 */
public class WalletDonationActivity extends BaseLoadMvpActivity<WalletDonationPresenter> implements WalletDonationView {

    private TextView tv_donation_balance;
    private EditText et_donation_account;
    private EditText et_donation_money;
    private TextView tv_donation_pay;

    /**
     * Filled by doValidate and read right after by the click handler, so they hold the values of
     * the last validation.
     */
    private String phone;
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_donation);

        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected WalletDonationPresenter createPresenter() {
        return new WalletDonationPresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();

        initToolBar("钱包转赠", true);

        tv_donation_balance = findViewById(R.id.tv_donation_balance);
        et_donation_account = findViewById(R.id.et_donation_account);
        et_donation_money = findViewById(R.id.et_donation_money);
        tv_donation_pay = findViewById(R.id.tv_donation_pay);

        initStateLayout();

        tv_donation_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtil.isFastDoubleClick())
                    return;
                // The presenter takes money first and phone second.
                if (doValidate())
                    mvpPresenter.getTransferGiveOperateData(money, phone);
            }
        });
    }

    //数据校验
    private boolean doValidate() {
        // Every space is removed, so a spaced entry of eleven digits passes the length check;
        // money is only trimmed at its ends.
        phone = et_donation_account.getText().toString().replace(" ", "");
        money = et_donation_money.getText().toString().trim();

        StringBuilder sb = new StringBuilder();

        // The checks form an else-if chain, so at most one message is collected: empty phone,
        // length other than 11, first digit not 1, then empty money. Money is checked only for
        // being non-empty.
        if (TextUtils.isEmpty(phone)) {
            sb.append("请输入手机号\n");
        } else if (phone.length() != 11) {
            sb.append("请输入11位的手机号码\n");
        } else if (!phone.substring(0, 1).equals("1")) {
            sb.append("请输入正确的手机号码\n");
        } else if (TextUtils.isEmpty(money)) {
            sb.append("请填写金额\n");
        }

        if (TextUtils.isEmpty(sb)) {
            return true;
        } else {
            // The substring drops the newline that ends every message before the toast is shown in
            // layout_content.
            MyToast.showTopToast(this, R.id.layout_content, sb.substring(0, sb.length() - 1));
            return false;
        }
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getWalletBalanceData();
    }

    @Override
    public void getWalletBalanceSucceed(double walletBalance) {
        // Unlike the wallet screen, the balance arrives as a double and is formatted by
        // AppUtil.doubleToString behind a yuan sign.
        tv_donation_balance.setText("¥ " + AppUtil.doubleToString(walletBalance));
    }

    @Override
    public void getTransferGiveOperateSucceed() {
        MyToast.showShortToast("转赠成功");
        // Other screens are told the wallet changed, and then this screen closes.
        IntentUtils.notifyUpdateWallet();
        finish();
    }

    @Override
    public void showLayoutLoad() {
        showProgressDialog("加载中...");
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
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
