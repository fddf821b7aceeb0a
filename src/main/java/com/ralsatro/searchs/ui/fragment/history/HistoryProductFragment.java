/*
 * Shows a paged history list whose list code depends on the softAndHard flag: true sends 1 and
 * false sends 20 with every request. Mode codes are 1 for the first load, 2 for refresh and 3 for
 * load more; getDataSuccess replaces the adapter contents for the first two and appends for the
 * third. The flag is set through getInstance and reread from the arguments in onCreate, before
 * onViewCreated builds the recycler and requests the first page. A HistoryEvent with code 1 asks
 * the presenter to clear list 1. The fragment also reports deletes and load states back through
 * the HistoryView callbacks.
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
import com.ralsatro.searchs.ui.adapter.history.HistoryProductAdapter;
import com.ralsatro.searchs.ui.adapter.listener.DeleteHistoryListener;
import com.ralsatro.searchs.ui.adapter.listener.OnCheckListener;
import com.ralsatro.searchs.ui.base.BaseHistoryFragment;
import com.ralsatro.searchs.utils.MyToast;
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
 * 历史记录
 */
public class HistoryProductFragment extends BaseHistoryFragment<HistoryPresenter> implements HistoryView, DeleteHistoryListener, OnCheckListener {

    /**
     * These view fields are filled and later nulled by the matching view binding; only the
     * recycler and the adapter are used by the code here.
     */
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
    @BindView(R.id.recycler_history_product)
    EasyRecyclerView recyclerHistoryProduct;
    /**
     * Created in setRecyclerHistoryProduct; onViewClicked and the presenter callbacks expect it to
     * exist already.
     */
    private HistoryProductAdapter historyProductAdapter;
    /**
     * Chooses the list code sent with each request: true sends 1, false sends 20.
     */
    private boolean softAndHard;


    /**
     * softAndHard is stored as a field and in the arguments bundle. A fragment recreated by
     * the system through the no-argument constructor restores it in onCreate.
     */
    public static HistoryProductFragment getInstance(boolean softAndHard) {
        HistoryProductFragment historyProductFragment = new HistoryProductFragment();
        historyProductFragment.softAndHard = softAndHard;
        Bundle args = new Bundle();
        args.putBoolean("softAndHard", softAndHard);
        historyProductFragment.setArguments(args);
        return historyProductFragment;
    }

    /**
     * If the key is missing, getBoolean falls back to the field's current value, so the flag is
     * left as it was.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            softAndHard = getArguments().getBoolean("softAndHard", softAndHard);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_product, container, false);
    }

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenter(getActivity(),this);
    }

    /**
     * initUI runs before getData so the adapter is ready when getDataSuccess arrives; showLoading
     * stays until a showLayout callback.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
        showLoading();
        getData();
    }

    /**
     * Delegates all setup to setRecyclerHistoryProduct.
     */
    @Override
    protected void initUI(View view) {
        setRecyclerHistoryProduct(view);
    }


    /**
     * The refresh listener is set last, after the adapter is attached, so onRefresh always has a
     * list to refill.
     */
    private void setRecyclerHistoryProduct(View view) {
        setSwipeRefreshLayout(recyclerHistoryProduct);
        recyclerHistoryProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
        initBtnToTop(view, recyclerHistoryProduct.getRecyclerView());
        historyProductAdapter = new HistoryProductAdapter(getActivity(),this);
        initRecyclerArrayAdapter(getActivity(),historyProductAdapter);
        setScrollEvent(recyclerHistoryProduct.getRecyclerView(), false);
        recyclerHistoryProduct.setAdapter(historyProductAdapter);
        historyProductAdapter.setDeleteHistoryListener(this);
        recyclerHistoryProduct.setRefreshListener(this);
    }

    @Override
    public void changeMode(boolean softAndHard) {
    }


    /**
     * Only btn_delete is handled. When the adapter has at least one selected entry, the progress
     * dialog is shown; with none, a toast appears at the top of R.id.layout_content.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_delete:
                if (historyProductAdapter.getSelectHistoryBeen().size() > 0) {
                    showProgressDialog("\u522a\u9664\u4e2d...");
                } else {
                    MyToast.showTopToast(getActivity(), R.id.layout_content, "您还没有选中商品");
                }
                break;
        }
    }


    //<editor-fold desc="初始化数据 刷新 加载更多">

    /**
     * 初始化数据
     */
    @Override
    protected void getData() {
        // With softAndHard true this sends (1, 1); with false it sends (1, 20). onRefresh and
        // onLoadMore repeat the same choice, so every page of one fragment queries the same list.
        if (softAndHard) {
            mvpPresenter.getHistoryDataReq(1, 1);
        }else {
            mvpPresenter.getHistoryDataReq(1, 20);
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Mode 2 clears on reply, so the rows shown afterwards are exactly the refreshed page.
        if (softAndHard) {
            mvpPresenter.getHistoryDataReq(2, 1);
        }else {
            mvpPresenter.getHistoryDataReq(2, 20);
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Mode 3 appends: 20 rows plus a returned page of 20 gives 40.
        if (softAndHard) {
            mvpPresenter.getHistoryDataReq(3, 1);
        }else {
            mvpPresenter.getHistoryDataReq(3, 20);
        }
    }

    //</editor-fold>

    @Override
    public void getDataSuccess(int what, List<HistoryBean> responseList) {
        // Example: what=1 with 4 items gives 4 rows; what=3 with 4 items keeps the existing rows
        // and adds 4.
        if (what == 1 || what == 2) {
            historyProductAdapter.clear();
        }
        historyProductAdapter.addAll(responseList);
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
    public void deleteSuccess() {
        // The spinner is shown manually because onRefresh is called from code; stopRefresh hides
        // it when the presenter answers.
        recyclerHistoryProduct.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onCheckedChange(boolean isChecked) {

    }

    @Override
    public void hasLogin() {

    }

    @Override
    public void hideLoad() {
        // Closes the dialog opened by delete, clear or onViewClicked.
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

    @Override
    public void showLayoutEmpty() {
        // showContent must come first, or the recycler's empty view stays hidden under the loading
        // state.
        showContent();
        recyclerHistoryProduct.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }


    @Override
    public void stopRefresh() {
        recyclerHistoryProduct.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Load more is stopped once the presenter has no further pages.
        historyProductAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // After a failed page, load more is paused rather than ended.
        historyProductAdapter.pauseMore();
    }

    /**
     * 清空
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HistoryEvent event) {
        // Only code 1 starts a clear, whatever softAndHard is; the MAIN thread mode lets the
        // dialog be shown directly.
        if (event.getWhat() == 1) {
            showProgressDialog("清空中...");
            mvpPresenter.cleanHistoryData(1);
        }
    }


    @Override
    public void notificationUpdate(int type) {
    }

    /**
     * Unregistering keeps EventBus from calling onEvent after destroy; the isRegistered check
     * skips it when the fragment is not registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
