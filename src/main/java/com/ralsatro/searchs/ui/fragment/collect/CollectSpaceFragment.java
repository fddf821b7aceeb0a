/*
 * Shows the signed-in user's collected spaces in a pull-to-refresh list with an edit mode for
 * batch deletion, and shows a list of similar spaces when nothing is collected. On first display,
 * getData asks the presenter for similar spaces, and the collection request only starts once those
 * arrive; after onResume sets isFirst, later reloads go straight to the collection request. The
 * presenter answers through the CollectionView callbacks with a request type (1 first load, 2
 * refresh, 3 load more), and getDataSuccess uses that type to decide whether to clear the list
 * first. Selection, the select-all checkbox and the selected-count label are kept in step by
 * onViewClicked, onCheckedChange, changeMode and deleteSuccess.
 */
package com.ralsatro.searchs.ui.fragment.collect;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.building.BuildingDesign;
import com.ralsatro.searchs.entity.collection.CollectionBean;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.entity.space.SpaceGroupItem;
import com.ralsatro.searchs.entity.space.SpaceModelItem;
import com.ralsatro.searchs.event.CollectEvent;
import com.ralsatro.searchs.presenter.collect.CollectionPresenter;
import com.ralsatro.searchs.ui.adapter.collect.CollectSpaceAdapter;
import com.ralsatro.searchs.ui.adapter.listener.DeleteCollectListener;
import com.ralsatro.searchs.ui.adapter.listener.OnCheckListener;
import com.ralsatro.searchs.ui.adapter.space.SpaceListAdapter;
import com.ralsatro.searchs.ui.base.BaseCollectFragment;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.CollectionView;
import com.flyco.roundview.RoundTextView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏-空间
 */
public class CollectSpaceFragment extends BaseCollectFragment<CollectionPresenter> implements CollectionView, OnCheckListener, DeleteCollectListener {

    /**
     * Assigned by CollectSpaceFragment_ViewBinding from the inflated layout, which is why they are
     * package-visible; they are null before binding and again after unbind.
     */
    EasyRecyclerView recyclerCollectSpace;
    SmoothCheckBox checkboxAllChecked;
    TextView textTotalNum;
    RoundTextView btnDelete;
    LinearLayout layoutCollectBottom;
    RecyclerView recyclerCollectEmpty;
    NestedScrollView layoutCollectEmpty;

    /**
     * Holds the collected spaces and their selection state; it is created in initUI, so every
     * callback that touches it needs initUI to have run.
     */
    private CollectSpaceAdapter collectSpaceAdapter;
    /**
     * Feeds the empty-state list and is cleared and refilled from data each time setEmptyView
     * runs.
     */
    private SpaceListAdapter similarAdapter;

    //相似的空间
    private List<SpaceModelItem> data = new ArrayList<>();
    //全选
    private boolean isAllChecked;
    //是否编辑模式
    private boolean isEditMode = false;
    /**
     * Cached count of selected rows, written only by setTextTotalNum.
     */
    private int totalNum;

    /**
     * Snapshot of the selection taken when the delete button is pressed, then handed to the
     * presenter if the dialog is confirmed.
     */
    private Set<CollectionBean> selectCollectionBeen;
    /**
     * Last list delivered by getDataSuccess or, after a single-row delete, a copy of the adapter's
     * remaining rows; deleteSuccess reads its size to decide whether to show the empty view.
     */
    private List<CollectionBean> collectionBeenList = new ArrayList<>();
    //标记
    boolean isFirst;
    //是否已添加底部相似推荐模块
    boolean isHaveFotter;

    public CollectSpaceFragment() {
    }

    public static CollectSpaceFragment getInstance() {
        return new CollectSpaceFragment();
    }

    /**
     * Registers for CollectEvent; the isRegistered check avoids registering the same instance
     * twice, which EventBus rejects with an exception.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collect_space, container, false);
    }

    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter(getActivity(), this);
    }

    /**
     * initUI must run before checkLogin, because the login path can reach getData and the
     * presenter callbacks, which use the adapters created in initUI.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
        checkLogin();
    }

    /**
     * The list adapter is built before setEditMode is called on it, and the bottom bar's
     * visibility follows the current isEditMode.
     */
    @Override
    protected void initUI(View view) {
        if (isEditMode) {
            layoutCollectBottom.setVisibility(View.VISIBLE);
        } else {
            layoutCollectBottom.setVisibility(View.GONE);
        }
        setRecyclerCollectProduct(view);
        collectSpaceAdapter.setEditMode(isEditMode);
        redirectProduct(view, getContext());
        initEmptyView();
    }

    private void initEmptyView() {
        recyclerCollectEmpty.setLayoutManager(new LinearLayoutManager(getActivity()));
        similarAdapter = new SpaceListAdapter(getContext());
        // The empty-state list sits inside a NestedScrollView, so its own nested scrolling is
        // turned off to let the outer view scroll it as one piece.
        recyclerCollectEmpty.setNestedScrollingEnabled(false);
        recyclerCollectEmpty.setAdapter(similarAdapter);

    }

    private void setRecyclerCollectProduct(View view) {
        setSwipeRefreshLayout(recyclerCollectSpace);
        recyclerCollectSpace.setLayoutManager(new LinearLayoutManager(getActivity()));
        initBtnToTop(view, recyclerCollectSpace.getRecyclerView());
        // The adapter reports selection changes back through OnCheckListener, per-row deletes
        // reach deleteCollectItem, and pull-to-refresh reaches onRefresh.
        collectSpaceAdapter = new CollectSpaceAdapter(getActivity(), this);
        initRecyclerArrayNomoreAdapter(getActivity(), collectSpaceAdapter);
        recyclerCollectSpace.setAdapter(collectSpaceAdapter);
        collectSpaceAdapter.setDeleteCollectListener(this);
        recyclerCollectSpace.setRefreshListener(this);
    }

    /**
     * Without a login, a login prompt is shown instead of loading; hasLogin re-runs this check.
     */
    private void checkLogin() {
        if (HomeApp.hasLogin) {
            showLoading();
            getData();
        } else {
            showLogin(getStringById(R.string.no_login_string),getStringById(R.string.to_login_hint), mLoginListener);
        }
    }

    /**
     * The label shows how many rows are currently selected, for example "2" after ticking two
     * rows.
     */
    private void setTextTotalNum() {
        totalNum = collectSpaceAdapter.getSelectCollectionList().size();
        textTotalNum.setText(totalNum + "");
    }

    /**
     * isFirst is false only before the first onResume, so the first load requests similar spaces
     * and getSimlarSpaceSuccess then chains the type 1 collection request; later calls request
     * collections directly with type 1.
     */
    @Override
    protected void getData() {
        if (!isFirst) {
            mvpPresenter.getSimilarSpaceReq(4);
        } else {
            mvpPresenter.getCollectionDataReq(1, 16);
        }
    }

    /**
     * Clearing isHaveFotter lets loadNoMore add the similar-spaces footer again; getDataSuccess
     * removes the old footer for type 2.
     */
    @Override
    public void onRefresh() {
        isHaveFotter = false;
        mvpPresenter.getCollectionDataReq(2, 16);
    }

    /**
     * Type 3 results are appended to the existing rows rather than replacing them.
     */
    @Override
    public void onLoadMore() {
        mvpPresenter.getCollectionDataReq(3, 16);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox_all_checked:
                // The checkbox state is toggled here by hand and the adapter selection switched to
                // match, before the count label is refreshed.
                if (checkboxAllChecked.isChecked()) {
                    checkboxAllChecked.setChecked(false);
                    isAllChecked = false;
                    collectSpaceAdapter.unSelectAll();
                } else {
                    checkboxAllChecked.setChecked(true);
                    isAllChecked = true;
                    collectSpaceAdapter.selectAll();
                }
                setTextTotalNum();
                break;
            case R.id.btn_delete:
                selectCollectionBeen = collectSpaceAdapter.getSelectCollectionList();
                // An empty selection only shows a toast; otherwise deletion waits for the
                // confirmation dialog.
                if (selectCollectionBeen.size() > 0) {
                    DialogUtils.showActionDialog(getActivity(), "提示", "您确定要删除收藏吗？", mOnClickListener);
                } else {
                    MyToast.showTopToast(getActivity(),R.id.layout_content,"您还没有选中空间");
                }
                break;
        }
    }

    /**
     * 删除弹出框
     */
    private DialogInterface.OnClickListener mOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Deletes the set saved by the delete button; the null position tells deleteSuccess
            // not to remove a single row itself.
            showProgressDialog("刪除中...");
            mvpPresenter.deleteCollectListReq(null, selectCollectionBeen);
        }
    };

    /**
     * Select-all is ticked only when the selection covers every row: with 3 rows, checking the
     * third gives 3 == 3 and ticks it, while 2 of 3 leaves it clear; unchecking any row always
     * clears it.
     */
    @Override
    public void onCheckedChange(boolean isChecked) {
        if (isChecked) {
            if (collectSpaceAdapter.getSelectCollectionList().size() == collectSpaceAdapter.getAllData().size()) {
                isAllChecked = true;
                checkboxAllChecked.setChecked(true);
            } else {
                isAllChecked = false;
                checkboxAllChecked.setChecked(false);
            }
        } else {
            isAllChecked = false;
            checkboxAllChecked.setChecked(false);
        }
        setTextTotalNum();
    }

    /**
     * The row is wrapped in a one-element set and its position passed along, so deleteSuccess can
     * remove just that row.
     */
    @Override
    public void deleteCollectItem(int position, CollectionBean collectBeen) {
        Set<CollectionBean> set = new HashSet<>();
        set.add(collectBeen);
        showProgressDialog("刪除中...");
        mvpPresenter.deleteCollectListReq(position, set);
    }

    /**
     * Entering edit mode always starts with nothing selected; leaving it only hides the bottom bar
     * and leaves the adapter's selection as it is.
     */
    @Override
    public void changeMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        if (!this.isEditMode) {
            layoutCollectBottom.setVisibility(View.GONE);
        } else {
            isAllChecked = false;
            collectSpaceAdapter.unSelectAll();
            checkboxAllChecked.setChecked(false);
            layoutCollectBottom.setVisibility(View.VISIBLE);
        }
        collectSpaceAdapter.setEditMode(isEditMode);
    }

    @Override
    public void getCollectNumList(List<Integer> collectNumList) {

    }

    @Override
    public void getSimlarPackageSuccess(List<SpaceGroupItem> list) {
    }

    /**
     * Keeps the similar spaces for the empty view and the footer, then starts the type 1
     * collection request, so on first display the collection list loads only after this arrives.
     */
    @Override
    public void getSimlarSpaceSuccess(List<SpaceModelItem> list) {
        this.data = list;
        KLog.i("size---", data.size() + "");
        mvpPresenter.getCollectionDataReq(1, 16);
    }

    @Override
    public void getSimlarBuildSuccess(List<BuildingDesign> list) {

    }

    @Override
    public void getSimlarSuccess(List<ProductBean> data) {
    }

    /**
     * Delivered on the main thread; only an event whose getWhat is 16 reloads through getData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectEvent event) {
        if (event.getWhat() == 16) {
            getData();
        }
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    @Override
    public void hasLogin() {
        checkLogin();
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
        // Both this and showLayoutEmpty show the content layout; the empty variant swaps the
        // collection list for the similar-spaces list.
        showContent();
        setContentView();
    }

    @Override
    public void showLayoutEmpty() {
        showContent();
        setEmptyView();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void stopRefresh() {
        recyclerCollectSpace.setRefreshing(false);
    }

    /**
     * isHaveFotter keeps the footer from being added twice when the end of the list is reached
     * again; only onRefresh resets it.
     */
    @Override
    public void loadNoMore() {
        collectSpaceAdapter.stopMore();
        if (!isHaveFotter) {
            collectSpaceAdapter.addFooter(footItemView);
        }
        KLog.i("size+++", data.size() + "");
        isHaveFotter = true;
        collectSpaceAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreFail() {
        collectSpaceAdapter.pauseMore();
    }

    /**
     * Type 2 drops the footer, types 1 and 2 clear the rows before adding, and type 3 appends; for
     * example, a refresh returning 5 items leaves exactly those 5 rows.
     */
    @Override
    public void getDataSuccess(int type, List<CollectionBean> collectionBeenList) {
        this.collectionBeenList = collectionBeenList;
        if (type == 2) {
            collectSpaceAdapter.removeFooter(footItemView);
        }
        if (type == 1 || type == 2){
            collectSpaceAdapter.clear();
        }
        collectSpaceAdapter.addAll(collectionBeenList);
    }

    /**
     * With a position, removes that row, or clears the adapter if it was the last one, and
     * rebuilds collectionBeenList from what remains; a null position, from a batch delete, leaves
     * the rows untouched here. Either way the selection and select-all are reset, the count
     * refreshed, other screens notified, and the empty view shown if collectionBeenList is empty.
     */
    @Override
    public void deleteSuccess(Integer position) {
        if (position != null) {
            if (collectSpaceAdapter.getAllData().size() == 1) {
                collectSpaceAdapter.clear();
            } else {
                collectSpaceAdapter.remove(position.intValue());
            }
            collectionBeenList = new ArrayList<>(collectSpaceAdapter.getAllData());
        }
        collectSpaceAdapter.unSelectAll();
        isAllChecked = false;
        checkboxAllChecked.setChecked(false);
        setTextTotalNum();
        IntentUtils.notifyPersonalUpdate();
        callBack.notifyCollectNum();
        if (collectionBeenList.size() == 0) {
            setEmptyView();
        }
        IntentUtils.notifyUpdateCollect(16);
    }

    private void setContentView() {
        recyclerCollectSpace.setVisibility(View.VISIBLE);
        btnToTop.setVisibility(View.VISIBLE);
        layoutCollectEmpty.setVisibility(View.GONE);
    }

    /**
     * Swaps the collection list and back-to-top button for the similar-spaces layout, filled from
     * data.
     */
    private void setEmptyView() {
        recyclerCollectSpace.setVisibility(View.GONE);
        btnToTop.setVisibility(View.GONE);
        layoutCollectEmpty.setVisibility(View.VISIBLE);
        // Replaces whatever the adapter already holds with the current similar spaces.
        similarAdapter.clear();
        similarAdapter.addAll(data);
    }

    /**
     * Footer added by loadNoMore after the last collection row; each bind builds a fresh nested
     * list from data, so it shows the similar spaces last received.
     */
    RecyclerArrayAdapter.ItemView footItemView = new RecyclerArrayAdapter.ItemView() {
        @Override
        public View onCreateView(ViewGroup parent) {
            return LayoutInflater.from(getContext()).inflate(R.layout.layout_collection_similar, parent, false);
        }

        @Override
        public void onBindView(View headerView) {
            RecyclerView recyclerSimilar = (RecyclerView) headerView.findViewById(R.id.recycler_similar);
            recyclerSimilar.setLayoutManager(new LinearLayoutManager(getActivity()));
            SpaceListAdapter similarAdapter = new SpaceListAdapter(getContext());
            recyclerSimilar.setAdapter(similarAdapter);
            similarAdapter.addAll(data);
        }
    };

    /**
     * From here on, every getData call requests collections directly instead of similar spaces
     * first.
     */
    @Override
    public void onResume() {
        super.onResume();
        isFirst = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters to match onCreate, so no CollectEvent reaches the fragment after it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
