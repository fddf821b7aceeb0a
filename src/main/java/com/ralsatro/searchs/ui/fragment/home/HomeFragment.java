/*
 * Shows the home feed in a refreshable list. After the view is built it shows the loading state
 * and asks the presenter for data with 1, while a pull to refresh asks with 2. Each result
 * replaces the whole adapter content. The presenter drives the loading, content, empty and error
 * states through HomeView callbacks that map onto the base class helpers. A no-more footer follows
 * the items, and onLoadMore does nothing.
 */
package com.ralsatro.searchs.ui.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ralsatro.bdsdk.widget.recyclerview.FullyLinearLayoutManager;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.presenter.home.HomePresenter;
import com.ralsatro.searchs.ui.adapter.home.HomeAdapter;
import com.ralsatro.searchs.ui.base.BaseHomeFragment;
import com.ralsatro.searchs.ui.widget.NoMoreLayout;
import com.ralsatro.searchs.view.HomeView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * 首页模块
 */
public class HomeFragment extends BaseHomeFragment<HomePresenter> implements HomeView {
    @BindView(R.id.recycler_home)
    EasyRecyclerView recyclerHome;
    private HomeAdapter homeAdapter;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
        // Loading is shown before the request so it covers the wait. The presenter then switches
        // it away through showLayoutContent, showLayoutEmpty or showLayoutError.
        showLoading();
        getData();
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        setRecyclerHome(view);
    }

    private void setRecyclerHome(View view) {
        setSwipeRefreshLayout(recyclerHome);

        recyclerHome.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        homeAdapter = new HomeAdapter(getActivity());
        initBtnToTop(view, recyclerHome.getRecyclerView());
        setScrollEvent(recyclerHome.getRecyclerView(), false);
        recyclerHome.setAdapter(homeAdapter);
        recyclerHome.setRefreshListener(this);
        // A new adapter is built on each view creation, so the footer is added once per adapter.
        addFooter();
    }

    private void addFooter() {
        homeAdapter.addFooter(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return new NoMoreLayout(parent.getContext());
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
    }

    @Override
    protected void getData() {
        mvpPresenter.getHomeDataReq(1);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        mvpPresenter.getHomeDataReq(2);
    }

    /*home*/
    @Override
    public void getDataSuccess(List<Object> dataList) {
        // Clearing first makes each result, whether the first load or a refresh, replace the list
        // rather than extend it.
        homeAdapter.clear();
        homeAdapter.addAll(dataList);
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
        showEmpty("暂无数据", "");
    }

    @Override
    public void showLayoutError(int errroCode) {
        commFailResult(errroCode);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void stopRefresh() {
        // Ends the pull-to-refresh indicator.
        recyclerHome.setRefreshing(false);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void loadNoMore() {
        homeAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // pauseMore is used on failure, while stopMore above marks that nothing more will load.
        homeAdapter.pauseMore();
    }
}
