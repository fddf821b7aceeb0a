/*
 * Shows the history list for code 23 in an EasyRecyclerView and serves as the HistoryView callback
 * target for HistoryPresenter. Requests carry a mode code: 1 for the first load, 2 for refresh, 3
 * for load more. getDataSuccess clears the adapter for modes 1 and 2 and appends for mode 3. A
 * finished delete restarts a refresh. A HistoryEvent with code 23, delivered over EventBus while
 * the fragment is between onCreate and onDestroy, triggers clearing of this list through the
 * presenter.
 */
package com.ralsatro.searchs.ui.fragment.history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.history.HistoryBean;
import com.ralsatro.searchs.event.HistoryEvent;
import com.ralsatro.searchs.presenter.history.HistoryPresenter;
import com.ralsatro.searchs.ui.adapter.history.HistoryPackageAdapter;
import com.ralsatro.searchs.ui.adapter.listener.DeleteHistoryListener;
import com.ralsatro.searchs.ui.adapter.listener.OnCheckListener;
import com.ralsatro.searchs.ui.base.BaseHistoryFragment;
import com.ralsatro.searchs.view.HistoryView;
import com.flyco.roundview.RoundTextView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 方案按包记录-历史
 */
public class HistoryPackageFragment extends BaseHistoryFragment<HistoryPresenter> implements HistoryView,OnCheckListener,DeleteHistoryListener {


    /**
     * These view fields are set by HistoryPackageFragment_ViewBinding and reset to null when it
     * unbinds.
     */
    @BindView(R.id.recycler_history_package)
    EasyRecyclerView recyclerHistoryPackage;
    @BindView(R.id.checkbox_all_checked)
    SmoothCheckBox checkboxAllChecked;
    @BindView(R.id.item_all_checked)
    LinearLayout itemAllChecked;
    @BindView(R.id.text_total_num)
    TextView textTotalNum;
    @BindView(R.id.btn_delete)
    RoundTextView btnDelete;
    @BindView(R.id.layout_history_bottom)
    LinearLayout layoutHistoryBottom;

    /**
     * Stays null until setRecyclerHistorySpace runs in onViewCreated; the presenter callbacks that
     * use it rely on that order.
     */
    HistoryPackageAdapter historyPackageAdapter = null;

    /**
     * EventBus throws if one subscriber registers twice, so the isRegistered check guards the
     * call.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_package, container, false);
    }

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenter(getActivity(), this);
    }

    /**
     * Recycler setup has to come before getData, because the reply is written into the adapter;
     * showLoading holds the loading state until the presenter picks a layout.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRecyclerHistorySpace(view);
        showLoading();
        getData();
    }

    /**
     * The adapter is set on the recycler before the refresh listener, so onRefresh never fires
     * without a list to fill.
     */
    private void setRecyclerHistorySpace(View view) {
        setSwipeRefreshLayout(recyclerHistoryPackage);
        recyclerHistoryPackage.setLayoutManager(new LinearLayoutManager(getActivity()));
        initBtnToTop(view, recyclerHistoryPackage.getRecyclerView());
        historyPackageAdapter = new HistoryPackageAdapter(getActivity(),this);
        initRecyclerArrayAdapter(getActivity(),historyPackageAdapter);
        setScrollEvent(recyclerHistoryPackage.getRecyclerView(), false);
        recyclerHistoryPackage.setAdapter(historyPackageAdapter);
        historyPackageAdapter.setDeleteHistoryListener(this);
        recyclerHistoryPackage.setRefreshListener(this);
    }

    //<editor-fold desc="初始化数据 刷新 加载更多">
    /**
     * 初始化数据
     */
    @Override
    protected void getData() {
        // Mode 1 is the first page; the reply replaces whatever the adapter holds.
        mvpPresenter.getHistoryDataReq(1,23);
    }


    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Mode 2 is a refresh: if the reply has 12 items, the list ends with those 12.
        mvpPresenter.getHistoryDataReq(2,23);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
       // Mode 3 adds a page: 21 rows on screen plus 21 returned gives 42.
       mvpPresenter.getHistoryDataReq(3,23);
    }
    //</editor-fold>


    @Override
    public void hasLogin() {

    }

    /**
     * Worked case: what=2 with 3 items leaves 3 rows; what=3 with 3 items keeps the current rows
     * and adds 3 more.
     */
    @Override
    public void getDataSuccess(int what, List<HistoryBean> responseList) {
        if (what == 1 || what == 2){
            historyPackageAdapter.clear();
        }
        historyPackageAdapter.addAll(responseList);
    }

    /**
     * Because onRefresh is called in code rather than by a swipe, the spinner is switched on here;
     * stopRefresh switches it off.
     */
    @Override
    public void deleteSuccess() {
        recyclerHistoryPackage.setRefreshing(true);
        onRefresh();
    }

    /**
     * 删除item
     */
    @Override
    public void deleteHistoryItem(int position, HistoryBean historyBean) {
        Set<HistoryBean> deleteList = new HashSet<>();
        deleteList.add(historyBean);
        showProgressDialog("\u522a\u9664\u4e2d...");
    }

    @Override
    public void onCheckedChange(boolean isChecked) {

    }

    @Override
    public void hideLoad() {
           // Closes the progress dialog opened for delete or clear.
           dismissProgressDialog();
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void showLayoutLoad() {
        showLoading();
    }

    @Override
    public void showLayoutContent() {
        showContent();
    }

    /**
     * The content layout must be shown before the recycler can display its empty view.
     */
    @Override
    public void showLayoutEmpty() {
        showContent();
        recyclerHistoryPackage.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }


    @Override
    public void stopRefresh() {
        recyclerHistoryPackage.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // No more pages: load more is stopped for this adapter.
        historyPackageAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // A page failed to load: load more is paused, not ended.
        historyPackageAdapter.pauseMore();
    }

    /**
     * 清空
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HistoryEvent event) {
        // Delivered on the main thread, which allows the dialog; codes 21 and 1 belong to the
        // other history fragments and are skipped here.
        if (event.getWhat() == 23){
            showProgressDialog("清空中...");
            mvpPresenter.cleanHistoryData(23);
        }
    }


    @Override
    public void notificationUpdate(int type) {
    }

    /**
     * Unregistration prevents events from reaching this fragment after destroy; the check skips it
     * if the fragment is not registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
