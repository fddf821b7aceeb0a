/*
 * Shows a two-column staggered list of combo entries that ComboPresenter loads. After the view is
 * created, the fragment builds the list, shows the loading layout and asks the presenter for data
 * with request type 1. Pull-to-refresh asks again with type 2. The presenter answers through the
 * ComboView callbacks: getComboListSucceed fills the adapter, and the other callbacks switch the
 * refresh, load-more and page-layout states, mostly by forwarding to BaseLoadFragment helpers.
 */
package com.ralsatro.searchs.ui.fragment.combo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.combo.ComboListInfo;
import com.ralsatro.searchs.entity.home.HomeForumItem;
import com.ralsatro.searchs.presenter.combo.ComboPresenter;
import com.ralsatro.searchs.ui.adapter.combo.ComboAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadFragment;
import com.ralsatro.searchs.view.ComboView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class ComboFragment extends BaseLoadFragment<ComboPresenter> implements ComboView {

    private EasyRecyclerView recycler_combo;

    private HomeForumItem forumItemData;

    private ComboAdapter comboAdapter;

    /**
     * Builds the fragment and passes in the forum item through its field rather than through a
     * Bundle.
     */
    public static ComboFragment getInstance(int currentSelectPosition, HomeForumItem forumItemData) {
        ComboFragment comboFragment = new ComboFragment();
        comboFragment.forumItemData = forumItemData;
        return comboFragment;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_home_combo, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list and its adapter must exist before getData runs, because the presenter's success
        // callback writes straight into comboAdapter.
        initUI(view);
        // The loading layout goes up before the request, so it stays visible until the presenter
        // switches to content, empty or error.
        showLayoutLoad();
        getData();
    }

    @Override
    protected ComboPresenter createPresenter() {
        return new ComboPresenter(getContext(), this);
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        recycler_combo = (EasyRecyclerView) view.findViewById(R.id.recycler_combo);
        setRecyclerCombo(view);
    }

    /**
     * Sets up the list and keeps its scroll position. The position is read from any layout manager
     * that is already attached and restored after the new manager and adapter are in place. On the
     * first call no manager exists yet, so the position stays 0.
     */
    private void setRecyclerCombo(View view) {
        int scrollPosition = 0;
        if (recycler_combo.getRecyclerView().getLayoutManager() != null) {
            scrollPosition = ((LinearLayoutManager) recycler_combo.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
        }
        setSwipeRefreshLayout(recycler_combo);
        recycler_combo.setRefreshListener(this);
        // Two columns that stack vertically. Items have different heights, so each column fills on
        // its own.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns to close
        // gaps left after scrolling or data changes.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycler_combo.setLayoutManager(layoutManager);
        // The back-to-top button and the scroll listener both act on the inner RecyclerView, not
        // on the EasyRecyclerView wrapper.
        initBtnToTop(view, recycler_combo.getRecyclerView());
        setScrollEvent(recycler_combo.getRecyclerView(), true);
        comboAdapter = new ComboAdapter(getActivity());
        recycler_combo.setAdapter(comboAdapter);
        recycler_combo.scrollToPosition(scrollPosition);
    }

    // request type 1: first load
    @Override
    protected void getData() {
        mvpPresenter.getPlatterListJSON(1);
    }

    // request type 2: refresh
    @Override
    public void onRefresh() {
        mvpPresenter.getPlatterListJSON(2);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * On a refresh (type 2) the old items are cleared first, so the new list replaces them. Any
     * other type appends. For example, 10 items followed by a refresh that returns 8 leaves 8
     * items, not 18.
     */
    @Override
    public void getComboListSucceed(int type, List<ComboListInfo> comboListInfos) {
        if (type == 2) {
            comboAdapter.clear();
        }
        comboAdapter.addAll(comboListInfos);
    }

    @Override
    public void stopRefresh() {
        // Hides the pull-to-refresh spinner once a refresh request has finished.
        recycler_combo.setRefreshing(false);
    }


    @Override
    public void loadNoMore() {
        // stopMore tells the adapter there are no further pages, while pauseMore below only halts
        // loading after a failure.
        comboAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        comboAdapter.pauseMore();
    }


    @Override
    public void showLoad() {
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
        // The empty layout is shown with an empty message string.
        showEmptyOrder("");
    }

    @Override
    public void showLayoutError(int stateCode) {
        // The request's state code goes to the base class, which picks the error layout.
        commFailResult(stateCode);
    }
}
