/*
 * Shows the cash balance and a list of cash records, switched between two tabs whose index is kept
 * in num. onCreate inflates the layout, registers with the default EventBus, binds views, shows
 * the loading layout and asks the presenter for data using the current num. Each tab tap resets
 * num and asks again. Results arrive through getCashBalanceAndListSucceed, while the other
 * view-interface callbacks forward loading, content, empty and error states to the base activity's
 * helpers, and onDestroy undoes the registration.
 */
package com.ralsatro.searchs.ui.activity.cash;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.cash.CashHistoryListInfo;
import com.ralsatro.searchs.event.WalletEvent;
import com.ralsatro.searchs.presenter.cash.CashPresenter;
import com.ralsatro.searchs.ui.adapter.cash.CashHistoryAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.view.CashView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的现金
 */

public class CashCouponActivity extends BaseLoadMvpActivity<CashPresenter> implements CashView, View.OnClickListener {

    //余额
    private TextView tv_cash_balance;
    //近期
    private TextView tv_cash_recently;
    private LinearLayout ll_cash_recently;
    //之前
    private TextView tv_cash_before;
    private LinearLayout ll_cash_before;
    //现金记录列表
    private RecyclerView recycle_cash_record;
    private CashHistoryAdapter cashHistoryAdapter;
    /**
     * Tab index sent to the presenter: 1 for the recent tab, 2 for the earlier tab. It starts at
     * 1, so the first load asks for the recent records.
     */
    private int num = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_coupon);
        // The check keeps a second register call from being made for the same instance; onDestroy
        // mirrors it before unregistering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Views must be bound before getFirstData, because the result callback writes into
        // tv_cash_balance and the adapter.
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected CashPresenter createPresenter() {
        // Passes this activity in both argument positions; every data request on this screen goes
        // through the returned presenter.
        return new CashPresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("我的现金", true);
        tv_cash_balance = (TextView) findViewById(R.id.tv_cash_balance);
        tv_cash_recently = (TextView) findViewById(R.id.tv_cash_recently);
        ll_cash_recently = (LinearLayout) findViewById(R.id.ll_cash_recently);
        tv_cash_before = (TextView) findViewById(R.id.tv_cash_before);
        ll_cash_before = (LinearLayout) findViewById(R.id.ll_cash_before);
        recycle_cash_record = (RecyclerView) findViewById(R.id.recycle_cash_record);
        initStateLayout();
        initRecyclerRecord();

        ll_cash_recently.setOnClickListener(this);
        ll_cash_before.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A fast repeated tap, as reported by DoubleClickUtil, is dropped, so one tab switch sends
        // only one request.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_cash_recently: //近期
                // INVISIBLE rather than GONE keeps the space of both indicator texts reserved, so
                // the tab row does not shift when switching.
                tv_cash_recently.setVisibility(View.VISIBLE);
                tv_cash_before.setVisibility(View.INVISIBLE);
                // For example, tapping the earlier tab and then the recent one sends 2 and then 1;
                // num keeps the last tab chosen.
                num = 1;
                mvpPresenter.getCashCouponJSONData(num);
                break;
            case R.id.ll_cash_before: //之前
                tv_cash_before.setVisibility(View.VISIBLE);
                tv_cash_recently.setVisibility(View.INVISIBLE);
                num = 2;
                mvpPresenter.getCashCouponJSONData(num);
                break;
        }
    }

    private void initRecyclerRecord() {
        recycle_cash_record.setLayoutManager(new LinearLayoutManager(this));
        cashHistoryAdapter = new CashHistoryAdapter(this);
        recycle_cash_record.setAdapter(cashHistoryAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getCashCouponJSONData(num);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletEvent event) {
        switch (event.getWhat()) {
            default:
                break;
        }
    }

    @Override
    public void getCashBalanceAndListSucceed(String banlance, List<CashHistoryListInfo> cashList) {
        tv_cash_balance.setText(banlance);
        // The balance is written whatever the list holds. An empty list only hides the record list
        // and leaves the adapter's previous rows in place; those rows appear again with the next
        // non-empty result.
        if (cashList.size() > 0) {
            recycle_cash_record.setVisibility(View.VISIBLE);
            // Clearing before addAll replaces the rows instead of appending them, so switching
            // tabs does not mix the records of both tabs.
            cashHistoryAdapter.clear();
            cashHistoryAdapter.addAll(cashList);
        } else {
            recycle_cash_record.setVisibility(View.GONE);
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
    public void showLayoutError(int type) {
        commFailResult(type);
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
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
