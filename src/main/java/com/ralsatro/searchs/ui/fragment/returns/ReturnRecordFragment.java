/*
 * Shows a paged list of return records with pull-to-refresh and load-more. The presenter is asked
 * for data with a mode number: 1 for the first load, 2 for a refresh and 3 for the next page. It
 * answers through the ReturnRecordView callbacks, which fill the adapter and switch between
 * loading, content, empty and error states. onViewCreated builds the list and issues the first
 * load; onResume issues a refresh whenever isFirst is false.
 */
package com.ralsatro.searchs.ui.fragment.returns;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.returns.ReturnRecord;
import com.ralsatro.searchs.presenter.returns.ReturnRecordPresenter;
import com.ralsatro.searchs.ui.adapter.order.ReturnRecordAdapter;
import com.ralsatro.searchs.ui.base.BaseReturnFragment;
import com.ralsatro.searchs.view.ReturnRecordView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class ReturnRecordFragment extends BaseReturnFragment<ReturnRecordPresenter> implements ReturnRecordView{


    @BindView(R.id.recycler_return_record)
    EasyRecyclerView recyclerReturnRecord;
    /**
     * Not initialised, so it starts false and the onResume check passes on every resume.
     */
    private boolean isFirst;

    private ReturnRecordAdapter returnRecordAdapter;

    @Override
    protected View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_return_record,viewGroup,false);
    }

    @Override
    protected ReturnRecordPresenter createPresenter() {
        return new ReturnRecordPresenter(getActivity(),this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUI runs before getData so the adapter exists when a result comes back.
        initUI(view);
        showLoading();
        getData();
        isFirst = false;
    }

    @Override
    protected void initUI(View view) {
        setRecyclerReturnRecord(view);
    }

    private void setRecyclerReturnRecord(View view) {
        setSwipeRefreshLayout(recyclerReturnRecord);
        recyclerReturnRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        initBtnToTop(view, recyclerReturnRecord.getRecyclerView());
        setScrollEvent(recyclerReturnRecord.getRecyclerView(), false);
        returnRecordAdapter = new ReturnRecordAdapter(getActivity());
        // The adapter goes through the base-class setup before it is attached to the list.
        initRecyclerArrayAdapter(getActivity(),returnRecordAdapter);
        recyclerReturnRecord.setAdapter(returnRecordAdapter);
    }

    @Override
    protected void getData() {
        mvpPresenter.getReturnRecordDataReq(1);
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getReturnRecordDataReq(2);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getReturnRecordDataReq(3);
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
    public void getDataSuccess(int mode, List<ReturnRecord> list) {
        // modes 1 (first load) and 2 (refresh) replace the list
        if (mode == 1 || mode == 2)returnRecordAdapter.clear();
        returnRecordAdapter.addAll(list);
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
        // Content is shown first so the list's empty view is visible instead of the loading state.
        showContent();
        recyclerReturnRecord.showEmpty();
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
        recyclerReturnRecord.setRefreshing(false);
    }

    /**
     * stopMore ends paging at the last page; loadMoreFail uses pauseMore, which halts load-more
     * without ending it.
     */
    @Override
    public void loadNoMore() {
        returnRecordAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        returnRecordAdapter.pauseMore();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst){
            this.onRefresh();
        }
    }
}
