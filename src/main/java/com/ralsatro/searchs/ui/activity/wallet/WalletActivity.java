/*
 * Shows the wallet balance and one of two history lists, recent (num 1) or earlier (num 2), and
 * links to the recharge, donation and withdrawal screens. onCreate builds the views, registers
 * with EventBus, and asks WalletPresenter for the balance and for the history of the current tab.
 * The presenter answers through the WalletView callbacks getWalletBalanceSucceed and
 * getWalletHistotySucceed. Tab clicks change num and refetch only the list, while a WalletEvent
 * whose what is 1 refetches both; the EventBus registration is released in onDestroy.
 */
package com.ralsatro.searchs.ui.activity.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.wallet.WalletHistoryBean;
import com.ralsatro.searchs.event.WalletEvent;
import com.ralsatro.searchs.presenter.wallet.WalletPresenter;
import com.ralsatro.searchs.ui.adapter.wallet.WalletHistoryAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.view.WalletView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的钱包
 */
public class WalletActivity extends BaseLoadMvpActivity<WalletPresenter> implements WalletView, View.OnClickListener {

    private TextView tv_wallet_balance;//钱包余额
    private LinearLayout ll_wallet_recharge;//钱包充值
    private LinearLayout ll_wallet_give;//钱包转赠
    private LinearLayout ll_wallet_cash;//钱包提现
    private TextView tv_wallet_recently;//最近记录
    private LinearLayout ll_wallet_recently;//最近记录
    private TextView tv_wallet_before;//之前记录
    private LinearLayout ll_wallet_before;//之前记录
    private RecyclerView recycle_record;//钱包记录

    private WalletHistoryAdapter recordAdapter;

    /**
     * Selected history tab, passed unchanged to getWalletHistoryListData. It starts at 1, so the
     * first load shows recent records, and it is kept for the reloads triggered by onEvent.
     */
    private int num = 1;//1最近记录，2之前记录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);

        // The isRegistered check avoids registering the same subscriber twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initUI();
        // The loading layout is shown before getFirstData, so it covers the first presenter
        // requests.
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();

        initToolBar("我的钱包", true);

        tv_wallet_balance = findViewById(R.id.tv_wallet_balance);
        ll_wallet_recharge = findViewById(R.id.ll_wallet_recharge);
        ll_wallet_give = findViewById(R.id.ll_wallet_give);
        ll_wallet_cash = findViewById(R.id.ll_wallet_cash);
        tv_wallet_recently = findViewById(R.id.tv_wallet_recently);
        ll_wallet_recently = findViewById(R.id.ll_wallet_recently);
        tv_wallet_before = findViewById(R.id.tv_wallet_before);
        ll_wallet_before = findViewById(R.id.ll_wallet_before);
        recycle_record = findViewById(R.id.recycle_record);

        initStateLayout();
        initRecyclerRecord();

        ll_wallet_recharge.setOnClickListener(this);
        ll_wallet_give.setOnClickListener(this);
        ll_wallet_cash.setOnClickListener(this);
        ll_wallet_recently.setOnClickListener(this);
        ll_wallet_before.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that DoubleClickUtil reports as too quick are dropped, so one tap cannot open a
        // screen twice or send duplicate history requests.
        if (DoubleClickUtil.isFastDoubleClick())
            return;

        switch (v.getId()) {
            case R.id.ll_wallet_recharge://钱包充值
                ActivityUtil.startActivity(WalletActivity.this, WalletRechargeActivity.class, null);
                break;
            case R.id.ll_wallet_give://钱包转赠
                ActivityUtil.startActivity(WalletActivity.this, WalletDonationActivity.class, null);
                break;
            case R.id.ll_wallet_cash://钱包提现
                ActivityUtil.startActivity(WalletActivity.this, WithdrawActivity.class, null);
                break;
            case R.id.ll_wallet_recently://最近记录
                // The marker of the chosen tab is shown and the other is hidden with INVISIBLE,
                // which keeps its space in the layout.
                tv_wallet_recently.setVisibility(View.VISIBLE);
                tv_wallet_before.setVisibility(View.INVISIBLE);

                // num is set before the request, so a later wallet event reloads this same tab.
                num = 1;
                mvpPresenter.getWalletHistoryListData(num);
                break;
            case R.id.ll_wallet_before://之前记录
                tv_wallet_before.setVisibility(View.VISIBLE);
                tv_wallet_recently.setVisibility(View.INVISIBLE);

                num = 2;
                mvpPresenter.getWalletHistoryListData(num);
                break;
            default:
                break;
        }
    }

    private void initRecyclerRecord() {
        recycle_record.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new WalletHistoryAdapter(this);
        recycle_record.setAdapter(recordAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();

        // Balance and history are separate requests, and each result arrives through its own
        // callback below.
        mvpPresenter.getWalletBalanceData();
        mvpPresenter.getWalletHistoryListData(num);
    }

    /**
     * EventBus 钱包更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletEvent walletEvent) {
        // Only what == 1 is handled, reloading the balance and the list for the current num; other
        // values are ignored.
        switch (walletEvent.getWhat()) {
            case 1:
                getFirstData();
                break;
        }
    }

    @Override
    public void getWalletBalanceSucceed(String walletBalance) {
        // The balance arrives as a String and is shown as given.
        tv_wallet_balance.setText(walletBalance);
    }

    @Override
    public void getWalletHistotySucceed(List<WalletHistoryBean> walletHistoryBeans) {
        // A non-empty list replaces the adapter contents: clear runs before addAll, so switching
        // from num 1 to 2 does not append to the recent records. An empty list only hides the
        // RecyclerView and leaves the adapter as it was.
        if (walletHistoryBeans.size() > 0) {
            recycle_record.setVisibility(View.VISIBLE);
            recordAdapter.clear();
            recordAdapter.addAll(walletHistoryBeans);
        } else {
            recycle_record.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register in onCreate; without it EventBus would keep delivering
        // events to this destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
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
