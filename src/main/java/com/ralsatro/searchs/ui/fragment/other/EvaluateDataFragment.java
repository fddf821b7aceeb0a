/*
 * Shows one type of evaluation records as a paged, pull-to-refresh list backed by EvaluateAdapter.
 * Every request goes through EvaluateDataPresenter with the current type and a state code: 1 for
 * the first load, 2 for a refresh, 3 for load-more. The presenter answers through the
 * EvaluateDataView callbacks, which switch between the loading, content, empty and error layouts
 * and fill or page the adapter. The list loads once when the view is created and again on every
 * later resume.
 */
package com.ralsatro.searchs.ui.fragment.other;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.order.ReturnSingle;
import com.ralsatro.searchs.presenter.order.EvaluateDataPresenter;
import com.ralsatro.searchs.ui.adapter.order.EvaluateAdapter;
import com.ralsatro.searchs.ui.base.BaseEvaluateFragment;
import com.ralsatro.searchs.view.EvaluateDataView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class EvaluateDataFragment extends BaseEvaluateFragment<EvaluateDataPresenter> implements EvaluateDataView {

    EasyRecyclerView recyclerReturnRecord;
    ImageView btnToTop;

    /**
     * Selects which records are requested and how EvaluateAdapter renders them; it comes from
     * getInstance and is kept in the arguments bundle.
     */
    private int type;
    /**
     * Set true right after the first load so the onResume that follows view creation does not load
     * a second time.
     */
    private boolean isFirst;
    Unbinder unbinder;
    private EvaluateAdapter adapter;

    /**
     * The type goes into the arguments bundle as well as the field, because the bundle is what
     * survives when the framework recreates the fragment through its no-argument constructor and
     * the field is reset.
     */
    public static EvaluateDataFragment getInstance(int type) {
        EvaluateDataFragment fragment = new EvaluateDataFragment();
        fragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_evaluate, container, false);
    }

    @Override
    protected EvaluateDataPresenter createPresenter() {
        return new EvaluateDataPresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bundle wins over the field, and the field is the fallback when the key is absent.
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
        // initUI must run before getData because the presenter's callbacks write into the adapter
        // created there.
        initUI(view);
        showLoading();
        getData();
        isFirst = true;
    }

    @Override
    protected void initUI(View view) {
        setRecycler(view);
    }

    /**
     * Builds the adapter with the current type, so the type must already be restored from the
     * arguments by the time this runs.
     */
    private void setRecycler(View view) {
        setSwipeRefreshLayout(recyclerReturnRecord);
        recyclerReturnRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        initBtnToTop(view, recyclerReturnRecord.getRecyclerView());
        setScrollEvent(recyclerReturnRecord.getRecyclerView(), false);
        adapter = new EvaluateAdapter(getActivity(), type);
        initRecyclerArrayAdapter(adapter);
        recyclerReturnRecord.setAdapter(adapter);
    }

    @Override
    protected void getData(){
        // State 1 tells the presenter this is the first load, so its results replace the list.
        mvpPresenter.getEvaluateDataReq(type, 1);
    }

    @Override
    public void onRefresh() {
        // State 2 marks a pull-to-refresh, which also replaces the list on success.
        mvpPresenter.getEvaluateDataReq(type, 2);
    }

    @Override
    public void onLoadMore() {
        // State 3 pages further, and its results are appended.
        mvpPresenter.getEvaluateDataReq(type, 3);
    }

    /**
     * For example, a load-more callback with state 3 and five items keeps the current rows and
     * adds five more.
     */
    @Override
    public void getDataSuccess(int state, List<ReturnSingle> data) {
        // 1 = first load, 2 = refresh: replace the list instead of appending
        if (state == 1 || state == 2) {
            adapter.clear();
        }
        adapter.addAll(data);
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
        // showContent runs first so the list container is visible before its empty view is shown.
        showContent();
        recyclerReturnRecord.showEmpty();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void stopRefresh() {
        recyclerReturnRecord.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Ends paging when the server has no more pages.
        adapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // Leaves paging paused after a failed page instead of ending it the way stopMore does.
        adapter.pauseMore();
    }

    /**
     * This callback and the three after it belong to EvaluateDataView, and this list has nothing
     * to do for them.
     */
    @Override
    public void getEvaluateNumList(List<Integer> list) {

    }

    @Override
    public void hasLogin() {

    }

    @Override
    public void notificationUpdate(int index) {

    }

    @Override
    public void showLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume isFirst is still true from onViewCreated, so nothing loads. Every
        // later resume, such as returning from another screen, shows the loading layout and
        // fetches page one again.
        if (!isFirst) {
            showLoading();
            getData();
        }
        isFirst = false;
    }
}
