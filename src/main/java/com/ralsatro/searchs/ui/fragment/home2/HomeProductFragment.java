/*
 * Shows a two-column product grid for one layout tag and leaves all fetching to
 * HomeProductPresenter, which answers through the HomeProductView callbacks. getInstance stores
 * the tag id in the arguments, and onViewCreated reads it back, builds the grid and starts the
 * first load. Each request passes a type code, and the page handed back with the same code decides
 * whether the grid is replaced or extended. Refresh and load-more also go through the presenter,
 * and the view callbacks switch the loading, content, empty and error layouts.
 */
package com.ralsatro.searchs.ui.fragment.home2;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.presenter.home.HomeProductPresenter;
import com.ralsatro.searchs.ui.adapter.newHome2.HomeProductAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadFragment;
import com.ralsatro.searchs.view.newHome.HomeProductView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 首页标签下的商品列表
 * 按layoutTagId分页查询商品, 两列显示, 下拉刷新、上拉加载更多。
 */
public class HomeProductFragment extends BaseLoadFragment<HomeProductPresenter> implements HomeProductView {
    private EasyRecyclerView recyclerHomeProduct;
    private HomeProductAdapter homeProductAdapter;
    private long layoutTagId;

    /**
     * Use this instead of the constructor: the id is kept in the arguments Bundle under
     * "layoutTagId", which the framework keeps when it recreates the fragment.
     */
    public static HomeProductFragment getInstance(long layoutTagId) {
        HomeProductFragment fragment = new HomeProductFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("layoutTagId", layoutTagId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected HomeProductPresenter createPresenter() {
        return new HomeProductPresenter(getActivity(), this);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_product, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments layoutTagId stays 0, and 0 is what the requests then send.
        if (getArguments() != null) {
            layoutTagId = getArguments().getLong("layoutTagId");
        }
        // The adapter must exist before the first answer arrives.
        initUI(view);
        showLoading();
        getData();
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        recyclerHomeProduct = (EasyRecyclerView) view.findViewById(R.id.recycler_home_product);
        //两列显示
        recyclerHomeProduct.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        setSwipeRefreshLayout(recyclerHomeProduct);
        homeProductAdapter = new HomeProductAdapter(getActivity());
        initRecyclerArrayAdapter(homeProductAdapter);
        recyclerHomeProduct.setAdapter(homeProductAdapter);
    }

    //第一次加载
    @Override
    protected void getData() {
        // All three requests send the same layoutTagId and differ only in the leading type code,
        // which the answer handler uses to clear or append.
        mvpPresenter.getListProductsByLayoutTagId(1, layoutTagId);
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        mvpPresenter.getListProductsByLayoutTagId(2, layoutTagId);
    }

    //上拉加载更多
    @Override
    public void onLoadMore() {
        mvpPresenter.getListProductsByLayoutTagId(3, layoutTagId);
    }

    /**
     * @param type     1 第一次加载, 2 下拉刷新, 3 加载更多
     * @param products 本页商品
     */
    @Override
    public void getListProductsByLayoutTagId(int type, List<GoodItem> products) {
        // Types 1 and 2 replace the grid by clearing it first, and an empty page then shows the
        // empty layout instead of adding nothing. Type 3 skips this and appends.
        if (type == 1 || type == 2) {
            homeProductAdapter.clear();
            if (products.isEmpty()) {
                showLayoutEmpty();
                return;
            }
        }
        // Example: type 3 with 10 items adds them after the rows already shown, while type 1 with
        // 10 items leaves exactly those 10.
        homeProductAdapter.addAll(products);
        // The presenter never reports the last page, so an empty page ends the paging.
        if (type == 3 && products.isEmpty()) {
            homeProductAdapter.stopMore();
        }
    }

    @Override
    public void showLayoutLoad() {
        showLoading();
    }

    @Override
    public void showLayoutError(int type) {
        commFailResult(type);
    }

    @Override
    public void showLayoutContent() {
        showContent();
    }

    @Override
    public void showLayoutEmpty() {
        showEmpty("", "暂无数据");
    }

    @Override
    public void loadNoMore() {
        // stopMore ends the load-more footer for this list, while loadMoreFail uses pauseMore so
        // loading can be resumed.
        homeProductAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        homeProductAdapter.pauseMore();
    }

    @Override
    public void stopRefresh() {
        recyclerHomeProduct.setRefreshing(false);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
