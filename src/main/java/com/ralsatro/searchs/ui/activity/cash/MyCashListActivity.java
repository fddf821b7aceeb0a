/*
 * Lists the user's coupon wallet using the same layout, presenter type and view interface as
 * FullCutCouponActivity, with its own adapter and title. onCreate inflates the layout, registers
 * with EventBus, binds views, shows the loading layout and asks the presenter for coupons.
 * getCouponListSucceed toggles between the list and the empty panel, and onDestroy unregisters.
 */
package com.ralsatro.searchs.ui.activity.cash;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.CouponData;
import com.ralsatro.searchs.event.WalletEvent;
import com.ralsatro.searchs.presenter.coupon.CouponPresenter;
import com.ralsatro.searchs.ui.adapter.cash.MyCashListAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.view.CouponView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的券包
 */

public class MyCashListActivity extends BaseLoadMvpActivity<CouponPresenter> implements CouponView {

    private RecyclerView recycler_coupon;
    private MyCashListAdapter myCashListAdapter;
    //是否为空
    private LinearLayout ll_coupon_no;

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_cash);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initUI();
        // The loading layout is shown before the request, so the screen has a state until a
        // content, empty or error callback replaces it.
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("我的券包", true);
        recycler_coupon = (RecyclerView) findViewById(R.id.recycler_coupon);
        ll_coupon_no = (LinearLayout) findViewById(R.id.ll_coupon_no);
        initStateLayout();
        initRecycler();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletEvent event) {
        switch (event.getWhat()) {
            default:
                break;
        }
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Differs from the request in FullCutCouponActivity only in the second argument, 4L here
        // against 2L there.
        mvpPresenter.getMyCouponData(0, 4L);
    }

    private void initRecycler() {
        recycler_coupon.setLayoutManager(new LinearLayoutManager(this));
        myCashListAdapter = new MyCashListAdapter(this);
        // Fixed size and disabled nested scrolling match the full-reduction coupon list, so both
        // screens lay out their list the same way in the shared layout.
        recycler_coupon.setHasFixedSize(true);
        recycler_coupon.setNestedScrollingEnabled(false);
        recycler_coupon.setAdapter(myCashListAdapter);
    }

    @Override
    public void getCouponListSucceed(List<CouponData> couponList) {
        // After each result exactly one of recycler_coupon and ll_coupon_no is visible. A
        // non-empty list replaces the adapter's rows rather than appending to them.
        if (couponList.size() > 0) {
            recycler_coupon.setVisibility(View.VISIBLE);
            ll_coupon_no.setVisibility(View.GONE);
            myCashListAdapter.clear();
            myCashListAdapter.addAll(couponList);
        } else {
            ll_coupon_no.setVisibility(View.VISIBLE);
            recycler_coupon.setVisibility(View.GONE);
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
        // The progress dialog stays up until hideLoad dismisses it.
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
