/*
 * Shows the user's red-packet vouchers in a RecyclerView through SendRedToFriendListAdapter, fed
 * by CouponPresenter. onCreate shows the loading layout, and each onResume asks the presenter for
 * data again, so the list is refreshed whenever the screen comes back to the foreground.
 * getCouponListSucceed either replaces the adapter's items or, for an empty list, swaps the list
 * for the "no coupon" view.
 */
package com.ralsatro.searchs.ui.activity.ally;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.CouponData;
import com.ralsatro.searchs.presenter.coupon.CouponPresenter;
import com.ralsatro.searchs.ui.adapter.ally.SendRedToFriendListAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.view.CouponView;

import java.util.List;

public class SendRedToFriendListActivity extends BaseLoadMvpActivity<CouponPresenter> implements CouponView {

    private RecyclerView recycler_coupon;
    private SendRedToFriendListAdapter sendRedAdapter;
    private LinearLayout ll_coupon_no;

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_cash);

        initUI();

        // Only the loading state is set here; the first fetch starts in onResume, which always
        // follows onCreate.
        showLoadLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("送亲友红包", true);
        recycler_coupon = (RecyclerView) findViewById(R.id.recycler_coupon);
        ll_coupon_no = (LinearLayout) findViewById(R.id.ll_coupon_no);
        initStateLayout();

        initRecycler();
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // The arguments are passed to the presenter unchanged; results arrive in
        // getCouponListSucceed.
        mvpPresenter.getMyCouponData(0, 5L);
    }

    /**
     * RecycleView 适配器
     */
    private void initRecycler() {
        recycler_coupon.setLayoutManager(new LinearLayoutManager(this));
        sendRedAdapter = new SendRedToFriendListAdapter(this);
        recycler_coupon.setHasFixedSize(true);
        // Nested scrolling is turned off so the list does not take over scroll handling from any
        // scrolling parent in the layout.
        recycler_coupon.setNestedScrollingEnabled(false);
        recycler_coupon.setAdapter(sendRedAdapter);
    }

    @Override
    public void getCouponListSucceed(List<CouponData> couponDataList) {
        if (couponDataList.size() > 0) {
            recycler_coupon.setVisibility(View.VISIBLE);
            ll_coupon_no.setVisibility(View.GONE);
            // Clearing first keeps repeated onResume fetches from adding the same vouchers again.
            sendRedAdapter.clear();
            sendRedAdapter.addAll(couponDataList);
        } else {
            // An empty result hides the list without clearing the adapter, so its old items
            // reappear only when a later fetch returns data.
            ll_coupon_no.setVisibility(View.VISIBLE);
            recycler_coupon.setVisibility(View.GONE);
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
    public void showLayoutError(int e) {
        commFailResult(e);
    }

    @Override
    public void showLayoutLoad() {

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
    }
}
