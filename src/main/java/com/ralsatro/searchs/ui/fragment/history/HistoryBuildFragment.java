/*
 * Shows one paged history list in an EasyRecyclerView and acts as the HistoryView that
 * HistoryPresenter reports back to. Every request passes a mode code and the list code 21. The
 * mode code is 1 for the first load, 2 for a refresh and 3 for load more, and getDataSuccess uses
 * it to decide whether to replace or extend the adapter contents. Pull-to-refresh, load more and a
 * successful delete all lead back to getHistoryDataReq. A HistoryEvent carrying 21, received over
 * EventBus between onCreate and onDestroy, asks the presenter to clear this list.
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
import com.ralsatro.searchs.ui.adapter.history.HistoryBuildAdapter;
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
 * 方案记录-历史
 */
public class HistoryBuildFragment extends BaseHistoryFragment<HistoryPresenter> implements HistoryView,OnCheckListener,DeleteHistoryListener{


    /**
     * These view fields are filled by HistoryBuildFragment_ViewBinding from the inflated layout
     * and set back to null when it unbinds.
     */
    @BindView(R.id.recycler_history_build)
    EasyRecyclerView recyclerHistoryBuild;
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
     * Created in setRecyclerHistoryBuild; every presenter callback that touches it assumes
     * onViewCreated has already run.
     */
    HistoryBuildAdapter historyBuildAdapter;

    /**
     * Registration is guarded because EventBus rejects registering the same subscriber twice;
     * onDestroy undoes it with the same check.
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
        return inflater.inflate(R.layout.fragment_history_build, container, false);
    }

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenter(getActivity(), this);
    }

    /**
     * The adapter must exist before getData, because the presenter's reply lands in
     * getDataSuccess, which writes to it; showLoading covers the screen until a showLayout
     * callback replaces it.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRecyclerHistoryBuild(view);
        showLoading();
        getData();
    }

    /**
     * The adapter is attached before the refresh listener, so a pull gesture that reaches
     * onRefresh finds an adapter to refill.
     */
    private void setRecyclerHistoryBuild(View view) {
        setSwipeRefreshLayout(recyclerHistoryBuild);
        recyclerHistoryBuild.setLayoutManager(new LinearLayoutManager(getActivity()));
        initBtnToTop(view, recyclerHistoryBuild.getRecyclerView());
        historyBuildAdapter = new HistoryBuildAdapter(getActivity(),this);
        initRecyclerArrayAdapter(getActivity(),historyBuildAdapter);
        setScrollEvent(recyclerHistoryBuild.getRecyclerView(), false);
        recyclerHistoryBuild.setAdapter(historyBuildAdapter);
        historyBuildAdapter.setDeleteHistoryListener(this);
        recyclerHistoryBuild.setRefreshListener(this);
    }

    //<editor-fold desc="初始化数据 刷新 加载更多">
    /**
     * 初始化数据
     */
    @Override
    protected void getData() {
        // Mode 1 marks the first page, and its reply clears the adapter before adding.
        mvpPresenter.getHistoryDataReq(1,21);
    }


    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Mode 2 also clears on reply, so a refresh returning 8 items leaves exactly 8 rows.
        mvpPresenter.getHistoryDataReq(2,21);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Mode 3 appends: with 20 rows shown and 21 returned, the list grows to 41.
        mvpPresenter.getHistoryDataReq(3,21);
    }
    //</editor-fold>

    @Override
    public void hasLogin() {

    }

    /**
     * With what=1 and 5 items, the adapter is cleared and then gets 5 rows; with what=3 and 5
     * items, the existing rows stay and 5 are added. Any code other than 1 or 2 appends.
     */
    @Override
    public void getDataSuccess(int what, List<HistoryBean> responseList) {
        if (what == 1 || what == 2){
            historyBuildAdapter.clear();
        }
        historyBuildAdapter.addAll(responseList);
    }

    /**
     * The refresh spinner is turned on by hand because onRefresh is called directly, not by a
     * gesture; stopRefresh turns it off when the presenter reports back.
     */
    @Override
    public void deleteSuccess() {
        recyclerHistoryBuild.setRefreshing(true);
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

    /**
     * Dismisses the progress dialog shown while deleting or clearing.
     */
    @Override
    public void hideLoad() {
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
     * showContent runs first so the recycler is visible when it switches to its empty view.
     */
    @Override
    public void showLayoutEmpty() {
        showContent();
        recyclerHistoryBuild.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }


    @Override
    public void stopRefresh() {
        recyclerHistoryBuild.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Ends load more for this list once the presenter reports no further pages.
        historyBuildAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // Pauses load more after a failed page instead of ending it.
        historyBuildAdapter.pauseMore();
    }

    /**
     * 清空
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HistoryEvent event) {
        // MAIN thread mode delivers this on the UI thread, so showing the dialog here is allowed;
        // events with 23 or 1 are meant for the other history fragments and are ignored.
        if (event.getWhat() == 21){
            showProgressDialog("清空中...");
            mvpPresenter.cleanHistoryData(21);
        }
    }


    @Override
    public void notificationUpdate(int type) {
    }

    /**
     * Unregistering stops onEvent from reaching a destroyed fragment; the isRegistered check keeps
     * this from running when no registration exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
