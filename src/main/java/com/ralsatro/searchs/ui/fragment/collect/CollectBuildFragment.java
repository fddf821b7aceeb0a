/*
 * Lists the user's collected buildings with pull-to-refresh, load-more, single-row delete and an
 * edit mode for multi-select delete. Similar buildings are shown when the collection is empty or
 * fully loaded. The fragment sends requests to CollectionPresenter, which answers through
 * CollectionView callbacks such as getDataSuccess, deleteSuccess and loadNoMore. On the first load
 * it fetches similar buildings first, and their arrival triggers the first collection request, so
 * both the empty view and the footer have suggestions to show. A CollectEvent with what 17 reloads
 * the data.
 */
package com.ralsatro.searchs.ui.fragment.collect;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.ralsatro.searchs.ui.adapter.building.BuildingListAdapter;
import com.ralsatro.searchs.ui.adapter.collect.CollectBuildAdapter;
import com.ralsatro.searchs.ui.adapter.listener.DeleteCollectListener;
import com.ralsatro.searchs.ui.adapter.listener.OnCheckListener;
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

public class CollectBuildFragment extends BaseCollectFragment<CollectionPresenter> implements
        CollectionView, OnCheckListener, DeleteCollectListener {

    EasyRecyclerView recyclerCollectBuild;
    SmoothCheckBox checkboxAllChecked;
    TextView textTotalNum;
    RoundTextView btnDelete;
    LinearLayout layoutCollectBottom;
    RecyclerView recyclerCollectEmpty;
    NestedScrollView layoutCollectEmpty;

    private CollectBuildAdapter collectBuildAdapter;

    /**
     * Mirrors the select-all checkbox; each path that changes the checkbox sets this flag to the
     * same value.
     */
    private boolean isAllChecked;
    /**
     * Snapshot of the adapter's selection taken when delete is tapped; the confirm listener sends
     * this set, not the live selection.
     */
    private Set<CollectionBean> selectCollectionBeen;
    /**
     * Read by initUI, so a rebuilt view shows the bottom bar and adapter mode that match the last
     * changeMode.
     */
    private boolean isEditMode = false;
    /**
     * False until the first onResume; while false, getData fetches similar buildings before the
     * collection, and afterwards it requests the collection directly.
     */
    boolean isFirst;

    private BuildingListAdapter buildingAdapter;
    /**
     * Similar buildings from the last getSimlarBuildSuccess; feeds both the empty view and the
     * no-more footer.
     */
    private List<BuildingDesign> data = new ArrayList<>();
    private int totalNum;
    private List<CollectionBean> collectionBeenList = new ArrayList<>();
    /**
     * Set once the no-more footer is added, so loadNoMore never adds it twice; onRefresh clears
     * it.
     */
    boolean isHaveFotter;

    public static CollectBuildFragment getInstance() {
        return new CollectBuildFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because EventBus throws when a subscriber that is already registered registers
        // again.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs when the dialog is confirmed; a null position tells deleteSuccess this was a batch
     * delete, so it removes no single row.
     */
    private DialogInterface.OnClickListener mOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            showProgressDialog("刪除中...");
            mvpPresenter.deleteCollectListReq(null, selectCollectionBeen);
        }
    };

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collect_build, container, false);
    }

    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
        // Runs after initUI, so the presenter callbacks find both adapters already created.
        checkLogin();
    }

    @Override
    protected void initUI(View view) {
        if (isEditMode) {
            layoutCollectBottom.setVisibility(View.VISIBLE);
        } else {
            layoutCollectBottom.setVisibility(View.GONE);
        }
        // Creates collectBuildAdapter, which the next line and every later callback use, so the
        // order here matters.
        setRecyclerCollectProduct(view);
        collectBuildAdapter.setEditMode(isEditMode);
        //跳转到需要的位置
        redirectProduct(view, getContext());
        /*------猜你喜欢-----*/
        initEmptyView();
    }

    /**
     * Must run before any setEmptyView call, because that method fills buildingAdapter.
     */
    private void initEmptyView() {
        recyclerCollectEmpty.setLayoutManager(new LinearLayoutManager(getActivity()));
        buildingAdapter = new BuildingListAdapter(getContext());
        recyclerCollectEmpty.setNestedScrollingEnabled(false);
        recyclerCollectEmpty.setAdapter(buildingAdapter);
    }

    private void setRecyclerCollectProduct(View view) {
        setSwipeRefreshLayout(recyclerCollectBuild);
        recyclerCollectBuild.setLayoutManager(new LinearLayoutManager(getActivity()));
        initBtnToTop(view, recyclerCollectBuild.getRecyclerView());
        collectBuildAdapter = new CollectBuildAdapter(getActivity(), this);
        // 无更多数据的样式回调
        initRecyclerArrayNomoreAdapter(getActivity(), collectBuildAdapter);
        recyclerCollectBuild.setAdapter(collectBuildAdapter);
        collectBuildAdapter.setDeleteCollectListener(this);
        // Pull-to-refresh calls onRefresh on this fragment.
        recyclerCollectBuild.setRefreshListener(this);
    }

    private void checkLogin() {
        // When logged out, a login prompt is shown, and hasLogin re-runs this check later.
        if (HomeApp.hasLogin) {
            getData();
        } else {
            showLogin(getStringById(R.string.no_login_string), getStringById(R.string.to_login_hint), mLoginListener);
        }
    }

    private void setTextTotalNum() {
        // The badge shows the adapter's current selection size, e.g. 3 ticked rows show "3".
        totalNum = collectBuildAdapter.getSelectCollectionList().size();
        textTotalNum.setText(totalNum + "");
    }

    @Override
    protected void getData() {
        // Called from onViewCreated before the first onResume, so the first call takes the
        // similar-buildings branch; getSimlarBuildSuccess then issues the type 1 request.
        if (!isFirst) {
            mvpPresenter.getSimilarBuildingReq(3);
        } else {
            mvpPresenter.getCollectionDataReq(1, 17);
        }
    }

    @Override
    public void onRefresh() {
        // Type 2 reloads from scratch; clearing the flag lets loadNoMore add the footer again
        // after getDataSuccess removes it.
        isHaveFotter = false;
        mvpPresenter.getCollectionDataReq(2, 17);
    }

    @Override
    public void onLoadMore() {
        // Type 3 appends the next page to the rows already shown.
        mvpPresenter.getCollectionDataReq(3,17);
    }


    /**
     * Reached through the debounced click listeners that the view binding sets on the checkbox and
     * the delete button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox_all_checked: // 全选和反选
                // The checkbox is flipped by hand from its current state, and the adapter
                // selection and the count follow it.
                if (checkboxAllChecked.isChecked()) {
                    checkboxAllChecked.setChecked(false);
                    isAllChecked = false;
                    collectBuildAdapter.unSelectAll();
                } else {
                    checkboxAllChecked.setChecked(true);
                    isAllChecked = true;
                    collectBuildAdapter.selectAll();
                }
                setTextTotalNum();
                break;
            case R.id.btn_delete: // 删除
                selectCollectionBeen = collectBuildAdapter.getSelectCollectionList();
                // With nothing selected, a toast is shown instead of the confirm dialog.
                if(selectCollectionBeen.size() > 0) {
                    DialogUtils.showActionDialog(getActivity(), "提示", "您确定要删除收藏吗？", mOnClickListener);
                } else {
                    MyToast.showTopToast(getActivity(), R.id.layout_content, "您还没有选中楼盘");
                }
                break;
        }
    }

    @Override
    public void onCheckedChange(boolean isChecked) {
        // A newly checked row turns select-all on only when every row is selected, e.g. 5 of 5; 4
        // of 5 leaves it off, and any uncheck turns it off.
        if (isChecked) {
            // 判断数量是否相等
            if (collectBuildAdapter.getSelectCollectionList().size() == collectBuildAdapter.getAllData().size()) {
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
        // 更新选中数量
        setTextTotalNum();
    }

    @Override
    public void deleteCollectItem(int position, CollectionBean collectionBean) {
        // Single-row delete sends a one-element set plus the row position, which deleteSuccess
        // uses to remove only that row.
        Set<CollectionBean> cbSet = new HashSet<>();
        cbSet.add(collectionBean);
        showProgressDialog("刪除中...");
        mvpPresenter.deleteCollectListReq(position, cbSet);
    }

    @Override
    public void changeMode(boolean isEditMode) {
        // Entering edit mode always starts with nothing selected; leaving it only hides the bottom
        // bar, and the adapter mode follows in both cases.
        this.isEditMode = isEditMode;
        if (!isEditMode) {
            layoutCollectBottom.setVisibility(View.GONE);
        } else {
            isAllChecked = false;
            collectBuildAdapter.unSelectAll();
            checkboxAllChecked.setChecked(false);
            layoutCollectBottom.setVisibility(View.VISIBLE);
        }
        collectBuildAdapter.setEditMode(isEditMode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectEvent event) {
        // Only event code 17 reloads; events with any other code are ignored.
        if (event.getWhat() == 17) {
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
        showContent();
        setContentView();
    }

    @Override
    public void showLayoutEmpty() {
        showContent();
        setEmptyView();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void stopRefresh() {
        recyclerCollectBuild.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Stops load-more, adds the similar-buildings footer at most once, then redraws so the
        // footer appears.
        collectBuildAdapter.stopMore();
        if(!isHaveFotter) {
            collectBuildAdapter.addFooter(footItemView);
        }
        KLog.i("size+++", data.size() + "");
        isHaveFotter = true;
        collectBuildAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreFail() {
        // Pauses load-more instead of stopping it, so further pages stay possible.
        collectBuildAdapter.pauseMore();
    }

    @Override
    public void getCollectNumList(List<Integer> list) {

    }

    @Override
    public void getDataSuccess(int type, List<CollectionBean> list) {
        // Holds every row loaded so far, in adapter order.
        if(type ==2) {
            collectBuildAdapter.removeFooter(footItemView);
        }
        // Types 1 and 2 replace the list, while type 3 appends, e.g. 20 loaded rows plus a page of
        // 10 give 30.
        if (type == 1 || type ==2) {
            collectBuildAdapter.clear();
            collectionBeenList = new ArrayList<>();
        }
        collectionBeenList.addAll(list);
        collectBuildAdapter.addAll(list);
    }


    @Override
    public void deleteSuccess(Integer position) {
        // position is null for a batch delete, so only a single-row delete removes its own row
        // here.
        if (position != null) {
            if(collectBuildAdapter.getAllData().size() == 1) {
                collectBuildAdapter.clear();
            } else {
                collectBuildAdapter.remove(position);
            }
            // intValue selects List.remove(int); passing the Integer would call remove(Object) and
            // search for an equal element instead.
            collectionBeenList.remove(position.intValue());
        }
        // After any delete, the selection, the select-all flag and the count are reset.
        collectBuildAdapter.unSelectAll();
        isAllChecked = false;
        checkboxAllChecked.setChecked(false);
        setTextTotalNum();
        // 刷新个人中心
        IntentUtils.notifyPersonalUpdate();
        callBack.notifyCollectNum();
        // When no rows remain, the similar-buildings empty view replaces the list.
        if(collectionBeenList.size() ==0){
            setEmptyView();
        }
        IntentUtils.notifyUpdateCollect(17);
    }

    private void setContentView() {
        recyclerCollectBuild.setVisibility(View.VISIBLE);
        btnToTop.setVisibility(View.VISIBLE);
        layoutCollectEmpty.setVisibility(View.GONE);
    }

    private void setEmptyView() {
        recyclerCollectBuild.setVisibility(View.GONE);
        btnToTop.setVisibility(View.GONE);
        layoutCollectEmpty.setVisibility(View.VISIBLE);
        // Refills the suggestions from data, which is still empty if the similar buildings have
        // not arrived.
        buildingAdapter.clear();
        buildingAdapter.addAll(data);
        KLog.i("size---", data.size()+"");
    }

    @Override
    public void getSimlarSuccess(List<ProductBean> list) {

    }

    @Override
    public void getSimlarSpaceSuccess(List<SpaceModelItem> data) {

    }

    @Override
    public void getSimlarPackageSuccess(List<SpaceGroupItem> data) {

    }

    @Override
    public void getSimlarBuildSuccess(List<BuildingDesign> data) {
        // Stores the suggestions first and only then asks for the collection, so the empty view
        // and the footer can use them.
        this.data = data;
        KLog.i("size---", this.data.size()+"");
        mvpPresenter.getCollectionDataReq(1, 17);
    }
    /**
     * Footer shown after the last page; each bind builds a new adapter from the current data list.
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
            BuildingListAdapter buildingListAdapter = new BuildingListAdapter(getContext());
            recyclerSimilar.setAdapter(buildingListAdapter);
            buildingListAdapter.addAll(data);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // After the first resume, getData goes straight to the collection request.
        isFirst = true;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the destroyed fragment no longer receives CollectEvents.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
