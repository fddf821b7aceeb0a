/*
 * Shows the user's collected groups in a refreshable, paged list, with an edit mode for selecting
 * several items and deleting them, and shows a list of similar groups when nothing is collected.
 * Loading goes through the presenter: getData fetches similar groups first while isFirst is false,
 * and only then requests the collection page; later calls request the page directly. The presenter
 * answers through the CollectionView methods, which rebuild the adapter contents, switch between
 * the list and the empty layout, and manage one footer. Selection lives in the adapter, and the
 * fragment mirrors it in the select-all checkbox, the count text and isAllChecked.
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
import com.ralsatro.searchs.ui.adapter.collect.CollectGroupAdapter;
import com.ralsatro.searchs.ui.adapter.listener.DeleteCollectListener;
import com.ralsatro.searchs.ui.adapter.listener.OnCheckListener;
import com.ralsatro.searchs.ui.adapter.space.SpaceGroupListAdapter;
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

public class CollectGroupFragment extends BaseCollectFragment<CollectionPresenter> implements CollectionView, OnCheckListener, DeleteCollectListener {
    EasyRecyclerView recyclerCollectSpace;
    SmoothCheckBox checkboxAllChecked;
    TextView textTotalNum;
    RoundTextView btnDelete;
    LinearLayout layoutCollectBottom;
    RecyclerView recyclerCollectEmpty;
    NestedScrollView layoutCollectEmpty;
    /**
     * isFirst stays false until the first onResume and decides whether getData fetches similar
     * groups before the collection page. isHaveFotter records whether footItemView is attached, so
     * loadNoMore adds it at most once per refresh cycle.
     */
    boolean isFirst, isHaveFotter;
    private boolean isEditMode = false;
    private int totalNum;
    private boolean isAllChecked;
    private CollectGroupAdapter collectGroupAdapter;
    /**
     * A copy of the adapter's selection taken when delete is tapped; the confirm listener sends
     * this set, so it must be assigned before the dialog can appear.
     */
    private Set<CollectionBean> selectCollectionBeen;
    /**
     * Similar groups from the last similar-group result, shown both in the empty layout and in the
     * footer.
     */
    private List<SpaceGroupItem> data = new ArrayList<>();
    /**
     * Mirrors the collection items the adapter has received, and is used to decide when the list
     * has become empty after a delete.
     */
    private List<CollectionBean> collectionBeenList = new ArrayList<>();
    private SpaceGroupListAdapter similarAdapter;

    public static CollectGroupFragment getInstance() {
        return new CollectGroupFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check is needed because EventBus rejects registering a subscriber that
        // is already registered.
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

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views and adapters are set up before checkLogin, because the request callbacks write
        // into collectGroupAdapter and similarAdapter.
        initUI(view);
        checkLogin();
    }

    @Override
    protected void initUI(View inflate) {
        // The bottom bar with select-all and delete is visible only in edit mode.
        if (isEditMode) {
            layoutCollectBottom.setVisibility(View.VISIBLE);
        } else {
            layoutCollectBottom.setVisibility(View.GONE);
        }
        // This must run before setEditMode below, because it creates collectGroupAdapter; swapping
        // the two would call a null adapter.
        setRecyclerCollectProduct(inflate);
        collectGroupAdapter.setEditMode(isEditMode);
        redirectProduct(inflate, getContext());
        // Creates similarAdapter, which setEmptyView later clears and refills.
        initEmptyView();
    }

    private void initEmptyView() {
        recyclerCollectEmpty.setLayoutManager(new LinearLayoutManager(getActivity()));
        similarAdapter = new SpaceGroupListAdapter(getContext());
        recyclerCollectEmpty.setNestedScrollingEnabled(false);
        recyclerCollectEmpty.setAdapter(similarAdapter);
    }

    private void setRecyclerCollectProduct(View inflate) {
        setSwipeRefreshLayout(recyclerCollectSpace);
        recyclerCollectSpace.setLayoutManager(new LinearLayoutManager(getActivity()));
        initBtnToTop(inflate, recyclerCollectSpace.getRecyclerView());
        collectGroupAdapter = new CollectGroupAdapter(getActivity(), this);
        initRecyclerArrayNomoreAdapter(getActivity(), collectGroupAdapter);
        recyclerCollectSpace.setAdapter(collectGroupAdapter);
        collectGroupAdapter.setDeleteCollectListener(this);
        // Pull-to-refresh calls back into onRefresh on this fragment.
        recyclerCollectSpace.setRefreshListener(this);
    }

    private void checkLogin() {
        // Without login, a login prompt is shown and no request is made; hasLogin runs this check
        // again.
        if (HomeApp.hasLogin) {
            showLoading();
            getData();
        } else {
            showLogin(getStringById(R.string.no_login_string), getStringById(R.string.to_login_hint), mLoginListener);
        }
    }

    private void setTextTotalNum() {
        // The count is read from the adapter's selection set, not tracked step by step, so it
        // stays correct after selectAll, unSelectAll and deletes.
        totalNum = collectGroupAdapter.getSelectCollectionList().size();
        textTotalNum.setText("" + totalNum);
    }

    @Override
    protected void getData() {
        // Before the first onResume, the similar-group request goes first and
        // getSimlarPackageSuccess then sends the collection request with mode 1. After onResume
        // the collection request is sent directly. For example, the first view creation takes the
        // longer path, while a CollectEvent after resume only reloads the collection.
        if (!isFirst) {
            mvpPresenter.getSimilarGroupReq(5);
        } else {
            mvpPresenter.getCollectionDataReq(1, 19);
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the flag lets loadNoMore add the footer again, since getDataSuccess removes it
        // for mode 2.
        isHaveFotter = false;
        // Mode 2 makes getDataSuccess replace the list and drop the footer, while mode 3 in
        // onLoadMore appends.
        mvpPresenter.getCollectionDataReq(2, 19);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getCollectionDataReq(3, 19);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox_all_checked:
                // The select-all checkbox is flipped by hand from its current state, and the
                // adapter selection follows it.
                if (checkboxAllChecked.isChecked()) {
                    checkboxAllChecked.setChecked(false);
                    isAllChecked = false;
                    collectGroupAdapter.unSelectAll();
                } else {
                    checkboxAllChecked.setChecked(true);
                    isAllChecked = true;
                    collectGroupAdapter.selectAll();
                }
                setTextTotalNum();
                break;
            case R.id.btn_delete:
                // Takes a copy of the selection now; mOnClickListener sends this set after the
                // user confirms.
                selectCollectionBeen = collectGroupAdapter.getSelectCollectionList();
                // Deleting waits for confirmation in the dialog; with nothing selected, only a
                // toast is shown.
                if (selectCollectionBeen.size() > 0) {
                    DialogUtils.showActionDialog(getActivity(), "提示", "您确定要删除收藏吗？", mOnClickListener);
                } else {
                    MyToast.showTopToast(getActivity(), R.id.layout_content, "您还没有选中组合");
                }
                break;
            default:
                break;
        }
    }

    private DialogInterface.OnClickListener mOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            showProgressDialog("刪除中...");
            // A null position tells deleteSuccess that this is a batch delete, so it skips
            // removing a single row and only resets the selection.
            mvpPresenter.deleteCollectListReq(null, selectCollectionBeen);
        }
    };

    @Override
    public void onCheckedChange(boolean isChecked) {
        // The master checkbox is ticked only when every adapter item is selected. For example, 3
        // of 3 selected ticks it, while 2 of 3 or any uncheck clears it.
        if (isChecked) {
            // 判断是否是全选
            if (collectGroupAdapter.getSelectCollectionList().size() == collectGroupAdapter
                    .getAllData().size()) {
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

    @Override
    public void getCollectNumList(List<Integer> numList) {

    }

    @Override
    public void deleteCollectItem(int position, CollectionBean collectionBean) {
        // A single item goes through the same batch request as a one-element set, along with its
        // position so deleteSuccess can remove just that row.
        Set<CollectionBean> deleteList = new HashSet<>();
        deleteList.add(collectionBean);
        showProgressDialog("刪除中...");
        mvpPresenter.deleteCollectListReq(position, deleteList);
    }

    @Override
    public void changeMode(boolean isMode) {
        isEditMode = isMode;
        // Entering edit mode always starts with an empty selection; leaving it only hides the bar.
        // The adapter is told the new mode in both cases.
        if (!isEditMode) {
            layoutCollectBottom.setVisibility(View.GONE);
        } else {
            isAllChecked = false;
            collectGroupAdapter.unSelectAll();
            checkboxAllChecked.setChecked(false);
            layoutCollectBottom.setVisibility(View.VISIBLE);
        }
        collectGroupAdapter.setEditMode(isEditMode);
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
        // Closes the progress dialog opened by the delete paths.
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
        // Content and empty states both use the base content state; only whether the list or the
        // empty layout is visible differs.
        showContent();
        setEmptyView();
    }

    @Override
    public void showLayoutError(int error) {
        commFailResult(error);
    }


    @Override
    public void stopRefresh() {
        recyclerCollectSpace.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        collectGroupAdapter.stopMore();
        // The footer shows similar groups below the last page; the flag stops repeated no-more
        // callbacks from stacking it.
        if (!isHaveFotter) {
            collectGroupAdapter.addFooter(footItemView);
        }
        KLog.i("size+++", "" + data.size());
        isHaveFotter = true;
        // Rebinds all rows so the newly added footer is drawn.
        collectGroupAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreFail() {
        collectGroupAdapter.pauseMore();
    }

    @Override
    public void getDataSuccess(int mode, List<CollectionBean> collectionBeenList) {
        // Modes 1 and 2 replace both the mirror list and the adapter contents; any other mode,
        // such as the 3 sent by load-more, appends. For example, a refresh returning 10 items
        // leaves 10, and a following load-more of 5 makes 15.
        if (mode == 1 || mode == 2) {
            this.collectionBeenList = new ArrayList<>();
        }
        this.collectionBeenList.addAll(collectionBeenList);
        if (mode == 2) {
            // A refresh drops the no-more footer, to match isHaveFotter being reset in onRefresh.
            collectGroupAdapter.removeFooter(footItemView);
        }
        if (mode == 1 || mode == 2) {
            collectGroupAdapter.clear();
        }
        collectGroupAdapter.addAll(collectionBeenList);
    }

    @Override
    public void deleteSuccess(Integer deleteItem) {
        if (deleteItem != null) {
            // With one row left, the adapter is cleared instead of removing by position.
            if (collectGroupAdapter.getAllData().size() == 1) {
                collectGroupAdapter.clear();
            } else {
                collectGroupAdapter.remove(deleteItem);
            }
            // The int cast picks remove(int index); passing the Integer would call remove(Object),
            // look for an equal element and remove nothing from a list of CollectionBean.
            collectionBeenList.remove((int) deleteItem);
        }
        // After any delete, single or batch, the selection and select-all state are reset and the
        // count is refreshed.
        collectGroupAdapter.unSelectAll();
        isAllChecked = false;
        checkboxAllChecked.setChecked(false);
        setTextTotalNum();
        IntentUtils.notifyPersonalUpdate();
        callBack.notifyCollectNum();
        // Switches to the empty layout once the mirror list has no items left.
        if (collectionBeenList.size() == 0) {
            setEmptyView();
        }
        IntentUtils.notifyUpdateCollect(19);
    }

    @Override
    public void getSimlarSuccess(List<ProductBean> simlarProduct) {
    }

    @Override
    public void getSimlarSpaceSuccess(List<SpaceModelItem> simlarSpace) {
    }

    @Override
    public void getSimlarBuildSuccess(List<BuildingDesign> simlarBuild) {
    }

    @Override
    public void getSimlarPackageSuccess(List<SpaceGroupItem> simlarPackage) {
        // Stored before the collection request, so the empty layout and the footer built from it
        // see this result.
        this.data = simlarPackage;
        KLog.i("size---", "" + data.size());
        // Chains the requests: on the first load path, the collection page is loaded only after
        // similar groups arrive.
        mvpPresenter.getCollectionDataReq(1, 19);
    }

    private void setContentView() {
        recyclerCollectSpace.setVisibility(View.VISIBLE);
        btnToTop.setVisibility(View.VISIBLE);
        layoutCollectEmpty.setVisibility(View.GONE);
    }

    private void setEmptyView() {
        recyclerCollectSpace.setVisibility(View.GONE);
        btnToTop.setVisibility(View.GONE);
        layoutCollectEmpty.setVisibility(View.VISIBLE);
        // Cleared before refilling so that repeated calls do not duplicate similar groups.
        similarAdapter.clear();
        similarAdapter.addAll(data);
    }

    /**
     * Footer added by loadNoMore; each bind builds a new nested list and adapter from the current
     * data.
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
            SpaceGroupListAdapter similarAdapter = new SpaceGroupListAdapter(getContext());
            recyclerSimilar.setAdapter(similarAdapter);
            similarAdapter.addAll(data);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // After the first resume, getData skips the similar-group request, so later reloads reuse
        // the stored data.
        isFirst = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matches the guarded register in onCreate, so no events reach a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectEvent event) {
        // Only events carrying 19, the same value this fragment passes in its collection requests,
        // trigger a reload; other values are ignored.
        if (event.getWhat() == 19) {
            getData();
        }
    }

    public boolean isEditMode() {
        return isEditMode;
    }
}
