/*
 * Shows the paged history of checked vouchers in a pull-to-refresh, load-more EasyRecyclerView.
 * Every load calls CheckVoucherPresenter.listYakoolCoinOrdersBySupplierIdJSON with a mode code: 1
 * when the screen opens, 2 on pull-to-refresh and 3 on load more. Results return to getDataSuccess
 * along with a code. stopRefresh, loadNoMore and loadMoreFail end the refresh spinner, stop
 * paging, or pause the load-more footer.
 */
package com.ralsatro.searchs.ui.activity.brandVoucher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.brandVoucher.MyBrandVoucherData;
import com.ralsatro.searchs.presenter.brandVoucher.CheckVoucherPresenter;
import com.ralsatro.searchs.ui.adapter.brandVoucher.CheckDetailsListAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.view.CheckVoucherView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class CheckVoucherListActivity extends PullAndMoreActivity<CheckVoucherPresenter> implements CheckVoucherView{
    private EasyRecyclerView recycler_details_news;
    private CheckDetailsListAdapter checkDetailsListAdapter;

    @Override
    protected CheckVoucherPresenter createPresenter() {
        return new CheckVoucherPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_details_news);
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("核券明细", true);
        recycler_details_news = (EasyRecyclerView) findViewById(R.id.recycler_details_news);
        initStateLayout();
        setRecyclerNews();
    }

    private void setRecyclerNews() {
        setSwipeToRefresh(recycler_details_news);
        recycler_details_news.setRefreshListener(this);
        recycler_details_news.setLayoutManager(new LinearLayoutManager(this));
        checkDetailsListAdapter = new CheckDetailsListAdapter(this);
        // Registers the adapter with the PullAndMoreActivity base class before it is set on the
        // view.
        initRecyclerArrayAdapter(checkDetailsListAdapter);
        recycler_details_news.setAdapter(checkDetailsListAdapter);
    }

    @Override
    public void getDataSuccess(int refresh, List<MyBrandVoucherData> details) {
        // Codes 1 and 2 are full reloads, so the old rows are cleared first; code 3 appends. For
        // example, a refresh that returns 10 rows leaves exactly 10, while a load more of 10 after
        // those gives 20.
        if (refresh == 1 || refresh == 2) {
            checkDetailsListAdapter.clear();
        }
        checkDetailsListAdapter.addAll(details);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.listYakoolCoinOrdersBySupplierIdJSON(1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.listYakoolCoinOrdersBySupplierIdJSON(2);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.listYakoolCoinOrdersBySupplierIdJSON(3);
    }

    @Override
    public void stopRefresh() {
        recycler_details_news.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // stopMore ends paging, while pauseMore in loadMoreFail keeps the footer so the user can
        // retry the load.
        checkDetailsListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        checkDetailsListAdapter.pauseMore();
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLayoutEmpty() {
        // The empty state uses EasyRecyclerView's own empty view rather than the base class's
        // empty layout.
        recycler_details_news.showEmpty();
    }

    @Override
    public void showLayoutError(int errCode) {
        commFailResult(errCode);
    }
}
