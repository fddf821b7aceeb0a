/*
 * Shows the ally wallet balance and a history list that switches between two ranges, recent and
 * earlier. onCreate registers with EventBus, builds the views, shows the loading layout and calls
 * getFirstData. getFirstData asks the presenter for the balance and for the history of the
 * selected range. The answers arrive in getWalletBalanceSucceed and getWalletHistotySucceed. A
 * WalletEvent whose what equals 1 repeats both requests, and onDestroy undoes the bus
 * registration.
 */
package com.ralsatro.searchs.ui.activity.ally;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.wallet.WalletBalanceBean;
import com.ralsatro.searchs.entity.wallet.WalletHistoryBean;
import com.ralsatro.searchs.event.WalletEvent;
import com.ralsatro.searchs.presenter.ally.AllyWalletPresenter;
import com.ralsatro.searchs.ui.activity.wallet.WalletRechargeActivity;
import com.ralsatro.searchs.ui.adapter.wallet.WalletHistoryAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.view.AllyWalletView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllyWalletActivity extends BaseLoadMvpActivity<AllyWalletPresenter> implements View.OnClickListener, AllyWalletView {

    private TextView tv_wallet_balance;

    private LinearLayout ll_wallet_recharge;
    private TextView tv_wallet_recently;
    private LinearLayout ll_wallet_recently;
    private TextView tv_wallet_before;
    private LinearLayout ll_wallet_before;
    private RecyclerView recycle_record;
    private LinearLayout ll_wallet_recharge_all;

    private WalletHistoryAdapter recordAdapter;
    /**
     * History range sent to the presenter: 1 for the recent tab, 2 for the earlier tab. It is kept
     * in a field so that a reload through getFirstData fetches the tab currently selected.
     */
    private int num = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_ally);
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected AllyWalletPresenter createPresenter() {
        return new AllyWalletPresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("盟友钱包", true);
        tv_wallet_balance = (TextView) findViewById(R.id.tv_wallet_balance);
        ll_wallet_recharge = (LinearLayout) findViewById(R.id.ll_wallet_recharge);
        tv_wallet_recently = (TextView) findViewById(R.id.tv_wallet_recently);
        ll_wallet_recently = (LinearLayout) findViewById(R.id.ll_wallet_recently);
        tv_wallet_before = (TextView) findViewById(R.id.tv_wallet_before);
        ll_wallet_before = (LinearLayout) findViewById(R.id.ll_wallet_before);
        recycle_record = (RecyclerView) findViewById(R.id.recycle_record);
        ll_wallet_recharge_all = (LinearLayout) findViewById(R.id.ll_wallet_recharge_all);
        initStateLayout();
        initRecyclerRecord();

        ll_wallet_recharge.setOnClickListener(this);
        ll_wallet_recently.setOnClickListener(this);
        ll_wallet_before.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps in quick succession are dropped, so the recharge screen, for example, is not opened
        // twice.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_wallet_recharge:
                ActivityUtil.startActivity(this, WalletRechargeActivity.class, null);
                break;
            case R.id.ll_wallet_recently:
                // The visible marker shows which tab is selected. INVISIBLE keeps the hidden
                // marker's space so the row does not shift.
                tv_wallet_recently.setVisibility(View.VISIBLE);
                tv_wallet_before.setVisibility(View.INVISIBLE);
                num = 1;
                // Switching tabs reloads only the history and leaves the balance as it is.
                mvpPresenter.walletHistoryListForMainJSON(num);
                break;
            case R.id.ll_wallet_before:
                tv_wallet_before.setVisibility(View.VISIBLE);
                tv_wallet_recently.setVisibility(View.INVISIBLE);
                num = 2;
                mvpPresenter.walletHistoryListForMainJSON(num);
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
        // The balance request always passes 1, while history uses num. A reload after picking the
        // earlier tab therefore asks for range 2.
        mvpPresenter.walletbalanceForMainJSON(1);
        mvpPresenter.walletHistoryListForMainJSON(num);
    }

    /**
     * Delivered on the main thread whichever thread posted it, so the reload may touch views.
     * Events whose what is not 1 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletEvent walletEvent) {
        if (walletEvent.getWhat() == 1) {
            getFirstData();
        }
    }

    /**
     * Left empty. The loading layout is shown only once, from onCreate.
     */
    @Override
    public void showLayoutLoad() {
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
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
    public void getWalletBalanceSucceed(WalletBalanceBean balanceBean) {
        tv_wallet_balance.setText(balanceBean.getBalanceString());
        // The recharge area is shown only when isCanRecharge is exactly 1; any other value hides
        // it.
        if (balanceBean.getIsCanRecharge() == 1) {
            ll_wallet_recharge_all.setVisibility(View.VISIBLE);
        } else {
            ll_wallet_recharge_all.setVisibility(View.GONE);
        }
    }

    @Override
    public void getWalletHistotySucceed(List<WalletHistoryBean> walletHistoryBeen) {
        // An empty result hides the list but does not clear the adapter, so the earlier rows stay
        // in it out of sight.
        if (walletHistoryBeen.size() > 0) {
            recycle_record.setVisibility(View.VISIBLE);
            // Cleared before adding so the list holds only the records of the range just fetched.
            recordAdapter.clear();
            recordAdapter.addAll(walletHistoryBeen);
        } else {
            recycle_record.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate, so the bus keeps no reference to the
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
