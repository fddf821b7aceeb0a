/*
 * Shows a paged list of return orders with pull-to-refresh and load-more. Each request goes
 * through the presenter with a mode number: 1 for the first load, 2 for a refresh and 3 for the
 * next page. The presenter answers through the ReturnOrderView callbacks, which fill the adapter
 * and switch between loading, content, empty and error states. onViewCreated sets up the list and
 * issues the first load, and onResume issues a refresh once isFirst is false.
 */
package com.ralsatro.searchs.ui.fragment.returns;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.returns.ReturnOrder;
import com.ralsatro.searchs.presenter.returns.ReturnOrderPresenter;
import com.ralsatro.searchs.ui.adapter.order.ReturnOrderAdapter;
import com.ralsatro.searchs.ui.base.BaseReturnFragment;
import com.ralsatro.searchs.view.ReturnOrderView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class ApplyReturnFragment extends BaseReturnFragment<ReturnOrderPresenter> implements ReturnOrderView {

    @BindView(R.id.recycler_apply_return)
    EasyRecyclerView recyclerApplyReturn;

    private ReturnOrderAdapter returnOrderAdapter;
    /**
     * True until onViewCreated has issued the first load; onResume refreshes only when it is
     * false.
     */
    private boolean isFirst = true;

    @Override
    protected View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_apply_return,viewGroup,false);
    }

    @Override
    protected ReturnOrderPresenter createPresenter() {
        return new ReturnOrderPresenter(getActivity(),this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list and adapter are built before getData so that a returned result has an adapter
        // to go into.
        initUI(view);
        showLoading();
        getData();
        isFirst = false;
    }

    @Override
    protected void initUI(View view) {
        setRecyclerApplyReturn(view);
    }

    private void setRecyclerApplyReturn(View view) {
        setSwipeRefreshLayout(recyclerApplyReturn);
        recyclerApplyReturn.setLayoutManager(new LinearLayoutManager(getActivity()));
        initBtnToTop(view, recyclerApplyReturn.getRecyclerView());
        setScrollEvent(recyclerApplyReturn.getRecyclerView(), false);
        returnOrderAdapter = new ReturnOrderAdapter(getActivity());
        // The adapter goes through the base-class setup before it is attached to the list.
        initRecyclerArrayAdapter(getActivity(),returnOrderAdapter);
        recyclerApplyReturn.setAdapter(returnOrderAdapter);
    }

    @Override
    public void getDataSuccess(int mode, List<ReturnOrder> list) {
        // modes 1 (first load) and 2 (refresh) replace the list
        if (mode == 1 || mode == 2)returnOrderAdapter.clear();
        returnOrderAdapter.addAll(list);
    }

    @Override
    protected void getData() {
        mvpPresenter.getReturnOrdersReq(1);
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getReturnOrdersReq(2);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getReturnOrdersReq(3);
    }

    @Override
    public void hasLogin() {
        // IGNORE
    }

    @Override
    public void notificationUpdate(int num) {
        // IGNORE
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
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
        // The content area is shown first so the list's empty view is visible rather than the
        // loading state.
        showContent();
        recyclerApplyReturn.showEmpty();
    }

    @Override
    public void showLayoutError(int mode) {
        commFailResult(mode);
    }

    @Override
    public void showLoad() {
        // IGNORE
    }

    @Override
    public void stopRefresh() {
        recyclerApplyReturn.setRefreshing(false);
    }

    /**
     * stopMore ends paging once the last page is reached, while pauseMore on a failed page halts
     * load-more without ending it.
     */
    @Override
    public void loadNoMore() {
        returnOrderAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        returnOrderAdapter.pauseMore();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst){
            this.onRefresh();
        }
    }
}
