/*
 * Shows a pull-to-refresh, load-more list of history entries, fetched through a HistoryPresenter
 * that reports back through the HistoryView callbacks. The first load, a refresh and a load-more
 * each call getHistoryDataReq with code 1, 2 or 3 and the constant 22. getDataSuccess uses that
 * code to choose between replacing and appending. Between onCreate and onDestroy the fragment
 * listens on the default EventBus. A HistoryEvent whose what is 22 clears the history, and
 * deleteSuccess then refreshes the list.
 */
package com.ralsatro.searchs.ui.fragment.history;

import android.os.Bundle;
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
import com.ralsatro.searchs.ui.adapter.history.HistorySpaceAdapter;
import com.ralsatro.searchs.ui.adapter.listener.DeleteHistoryListener;
import com.ralsatro.searchs.ui.adapter.listener.OnCheckListener;
import com.ralsatro.searchs.ui.base.BaseHistoryFragment;
import com.ralsatro.searchs.view.HistoryView;
import com.flyco.roundview.RoundTextView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistorySpaceFragment extends BaseHistoryFragment<HistoryPresenter> implements HistoryView,
        OnCheckListener, DeleteHistoryListener {
    /**
     * Package-private so HistorySpaceFragment_ViewBinding can assign them. They must be set before
     * onViewCreated, which dereferences recyclerHistorySpace.
     */
    EasyRecyclerView recyclerHistorySpace;
    SmoothCheckBox checkboxAllChecked;
    LinearLayout itemAllChecked;
    TextView textTotalNum;
    RoundTextView btnDelete;
    LinearLayout layoutHistoryBottom;

    HistorySpaceAdapter historySpaceAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated view is returned without being added to
        // container.
        return inflater.inflate(R.layout.fragment_history_space, container, false);
    }

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRecyclerHistorySpace(view);
        showLoading();
        getData();
    }

    /**
     * The adapter is created before it is passed to initRecyclerArrayAdapter and set on the
     * recycler, so both steps receive the same instance. This fragment is registered for delete
     * and refresh callbacks.
     */
    private void setRecyclerHistorySpace(View view) {
        setSwipeRefreshLayout(recyclerHistorySpace);
        recyclerHistorySpace.setLayoutManager(new LinearLayoutManager(getActivity()));
        initBtnToTop(view, recyclerHistorySpace.getRecyclerView());
        historySpaceAdapter = new HistorySpaceAdapter(getActivity(), this);
        initRecyclerArrayAdapter(getActivity(), historySpaceAdapter);
        setScrollEvent(recyclerHistorySpace.getRecyclerView(), false);
        recyclerHistorySpace.setAdapter(historySpaceAdapter);
        historySpaceAdapter.setDeleteHistoryListener(this);
        recyclerHistorySpace.setRefreshListener(this);
    }

    @Override
    protected void getData() {
        mvpPresenter.getHistoryDataReq(1, 22);
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getHistoryDataReq(2, 22);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getHistoryDataReq(3, 22);
    }

    /**
     * Codes 1 and 2 clear the adapter before adding, so a first load or refresh replaces the list.
     * Code 3 appends, so a page of 10 after 20 shown rows gives 30. An empty list with code 2
     * leaves the adapter empty.
     */
    @Override
    public void getDataSuccess(int what, List<HistoryBean> historyBeanList) {
        if (what == 1 || what == 2) {
            historySpaceAdapter.clear();
        }
        historySpaceAdapter.addAll(historyBeanList);
    }

    /**
     * 清除完成
     */
    @Override
    public void deleteSuccess() {
        // The spinner is switched on here because onRefresh only sends the request. stopRefresh
        // turns it off later.
        recyclerHistorySpace.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onCheckedChange(boolean isChecked) {

    }

    @Override
    public void deleteHistoryItem(final int position, HistoryBean historyBean) {
        Set<HistoryBean> ids = new HashSet<>();
        ids.add(historyBean);
        showProgressDialog("\u522a\u9664\u4e2d...");
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void hasLogin() {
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
        // The page is switched to content first, so the recycler is on screen when it shows its
        // empty state.
        showContent();
        recyclerHistorySpace.showEmpty();
    }

    @Override
    public void showLayoutError(int what) {
        commFailResult(what);
    }

    @Override
    public void stopRefresh() {
        recyclerHistorySpace.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // stopMore ends loading more. pauseMore in loadMoreFail leaves it resumable instead.
        historySpaceAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        historySpaceAdapter.pauseMore();
    }

    @Override
    public void notificationUpdate(int type) {

    }

    /**
     * MAIN thread mode delivers the event on the UI thread, whatever thread posted it, so the
     * dialog can be shown directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HistoryEvent event){
        // Only an event carrying the same 22 that this fragment passes with every request is
        // handled. Any other value is ignored.
        if(event.getWhat() == 22){
            showProgressDialog("清空中...");
            mvpPresenter.cleanHistoryData(22);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
