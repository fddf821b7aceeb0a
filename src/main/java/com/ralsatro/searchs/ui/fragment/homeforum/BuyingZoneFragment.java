/*
 * Displays a two-column grid of GoodItem results that BuyingFragmentPresenter fetches, and reports
 * loading, empty, error and paging states through the BuyingFragmentView callbacks. onViewCreated
 * builds the grid and sends the first request. Pull-to-refresh, load-more and a sticky MainEvent
 * whose what is 0 send the same request, but with 2 or 3 as its first argument instead of 1. Each
 * getDataSuccess replaces the adapter's whole contents with the list it receives. The fragment
 * stays subscribed to EventBus from onCreateView until onDestroy.
 */
package com.ralsatro.searchs.ui.fragment.homeforum;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.entity.home.HomeForumItem;
import com.ralsatro.searchs.event.MainEvent;
import com.ralsatro.searchs.presenter.home.BuyingFragmentPresenter;
import com.ralsatro.searchs.ui.adapter.home.BuyingZoneAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadFragment;
import com.ralsatro.searchs.view.BuyingFragmentView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 采购专区
 */
public class BuyingZoneFragment extends BaseLoadFragment<BuyingFragmentPresenter> implements BuyingFragmentView {

    private int index;
    private String categoryIds;
    private HomeForumItem forumItemData;
    /**
     * orderType and priceType keep these initial values, because nothing in this class changes
     * them, so every request sends the same two values.
     */
    private Integer orderType = 3;
    private Integer priceType = 0;
    private EasyRecyclerView recyclerOrder;
    private BuyingZoneAdapter buyingAdapter;

    /**
     * Sets index and forumItemData straight on the new instance's fields; no arguments Bundle is
     * filled.
     */
    public static BuyingZoneFragment getInstance(int index, HomeForumItem forumItemData) {
        BuyingZoneFragment productHomeFragment = new BuyingZoneFragment();
        productHomeFragment.index = index;
        productHomeFragment.forumItemData = forumItemData;

        return productHomeFragment;
    }

    @Override
    protected BuyingFragmentPresenter createPresenter() {
        return new BuyingFragmentPresenter(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // EventBus throws when an already-registered subscriber registers again, so this check
        // keeps a second onCreateView on the same instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_buyingzone, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUI must run before getData because it creates buyingAdapter and recyclerOrder, which
        // getDataSuccess and stopRefresh use when the reply arrives.
        initUI(view);
        showLayoutLoad();
        getData();
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        this.recyclerOrder = (EasyRecyclerView) view.findViewById(R.id.recycler_order);
        setRecycler(view);
    }

    private void setRecycler(View view) {
        setSwipeRefreshLayout(recyclerOrder);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerOrder.setLayoutManager(manager);
        buyingAdapter = new BuyingZoneAdapter(getActivity());
        initRecyclerArrayAdapter(buyingAdapter);
        initBtnToTop(view, recyclerOrder.getRecyclerView());
        setScrollEvent(recyclerOrder.getRecyclerView(), false);
        recyclerOrder.setAdapter(buyingAdapter);
        // Pull-to-refresh gestures call this fragment's onRefresh.
        recyclerOrder.setRefreshListener(this);//Set PullToRefresh Listener.
    }

    @Override
    protected void getData() {
        super.getData();
        // The three request calls differ only in their first argument: 1 here, 2 from onRefresh
        // and 3 from onLoadMore.
        mvpPresenter.getProductListReq(1, "", "", "", orderType, priceType, categoryIds, 0, 1, 1);
    }

    // Called on the main thread when a MainEvent is posted
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
        // Only a what value of 0 reloads; because the subscription is sticky, the most recent such
        // event is also delivered when the fragment registers.
        if (event.getWhat() == 0) {
            showLayoutLoad();
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getProductListReq(2, "", "", "", orderType, priceType, categoryIds, 0, 1, 1);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getProductListReq(3, "", "", "", orderType, priceType, categoryIds, 0, 1, 1);
    }

    @Override
    public void getDataSuccess(int dataType, List<Object> otherObjects, List<GoodItem> recommendProductList) {
        // dataType and otherObjects are ignored; clearing first means the grid holds only the
        // latest list, so a grid of 10 items followed by a reply of 6 leaves 6.
        buyingAdapter.clear();
        buyingAdapter.addAll(recommendProductList);
    }


    @Override
    public void stopRefresh() {
        recyclerOrder.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        buyingAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        buyingAdapter.pauseMore();
    }

    @Override
    public void showLayoutLoad() {
        showLoading();
    }

    @Override
    public void showLayoutContent() {
        showContent();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyOrder("");
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this); //反注册EventBus
        }
    }
}
