/*
 * Shows the user's coupons from CouponPresenter in a vertical RecyclerView with pull-to-refresh.
 * The list is requested with the same arguments through getData on every onResume and again on
 * every swipe. getCouponListSucceed then replaces the adapter's contents and switches between the
 * list and the ll_chat_no_news placeholder. Errors stop the refresh spinner and go to the base
 * class's commFailResult.
 */
package com.ralsatro.searchs.ui.fragment.vip;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.CouponData;
import com.ralsatro.searchs.presenter.coupon.CouponPresenter;
import com.ralsatro.searchs.ui.adapter.vip.VipListAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadFragment;
import com.ralsatro.searchs.view.CouponView;

import java.util.List;

/**
 * 优惠券列表
 */

public class VipListFragment extends BaseLoadFragment<CouponPresenter> implements CouponView {
    private RecyclerView recycler_system;
    private SwipeRefreshLayout srl;
    private VipListAdapter vipListAdapter;
    private LinearLayout ll_chat_no_news;


    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_system, container, false);
    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this, getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
        // Must run after initUI, because it uses srl, which initUI looks up.
        setSwipeRefreshLayout();
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        recycler_system = (RecyclerView) view.findViewById(R.id.recycler_system);
        srl = (SwipeRefreshLayout) view.findViewById(R.id.srl);
        ll_chat_no_news = (LinearLayout) view.findViewById(R.id.ll_chat_no_news);
        setRecyclerNews();
        // The content layout is shown at once; getCouponListSucceed later chooses between the list
        // and the placeholder.
        showContent();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the request is made in onResume, the list reloads each time the fragment returns
        // to the foreground, not just once.
        getData();
    }

    private void setRecyclerNews() {
        recycler_system.setLayoutManager(new LinearLayoutManager(getActivity()));
        vipListAdapter = new VipListAdapter(getActivity());
        recycler_system.setAdapter(vipListAdapter);
    }


    private void setSwipeRefreshLayout() {
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srl.setColorSchemeResources(R.color.colorAccent);
        // This fragment is the refresh listener, so a swipe lands in onRefresh.
        srl.setOnRefreshListener(this);

    }

    @Override
    protected void getData() {
        super.getData();
        mvpPresenter.getMyCouponData(0, 3L);
    }


    @Override
    public void onRefresh() {
        // Uses the same arguments as getData, so a swipe reloads exactly what onResume loads.
        srl.setRefreshing(true);
        mvpPresenter.getMyCouponData(0, 3L);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void getCouponListSucceed(List<CouponData> couponDataList) {
        srl.setRefreshing(false);
        // The adapter is cleared before the size check, so an empty response also removes rows
        // left from an earlier load.
        vipListAdapter.clear();
        if (couponDataList.size() > 0) {
            recycler_system.setVisibility(View.VISIBLE);
            ll_chat_no_news.setVisibility(View.GONE);
            vipListAdapter.addAll(couponDataList);
        } else {
            recycler_system.setVisibility(View.GONE);
            ll_chat_no_news.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showLayoutEmpty() {
        showEmpty("", "暂无数据");
    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutError(int code) {
        // The spinner is stopped on error too, so a failed refresh does not leave it turning.
        srl.setRefreshing(false);
        commFailResult(code);
    }

    @Override
    public void showLayoutContent() {
    }


    @Override
    public void showLoad() {
        showLoading();
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
