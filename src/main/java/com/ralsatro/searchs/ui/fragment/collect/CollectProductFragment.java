/*
 * Shows the signed-in user's collected products in a pull-to-refresh list with an edit mode for
 * batch or single deletion, and switches to a grid of similar products when nothing is collected.
 * After the view is built, a login check either requests the collection list and the similar
 * products from the presenter or shows a login prompt. The presenter is given this fragment as its
 * CollectionView, and those callbacks here fill the adapter and switch between the content and
 * empty layouts. Selection lives in CollectProductAdapter; this fragment mirrors it into the
 * select-all checkbox and the selected count, and reloads on EventBus events received between
 * onCreate and onDestroy.
 */
package com.ralsatro.searchs.ui.fragment.collect;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.ralsatro.searchs.ui.adapter.collect.CollectProductAdapter;
import com.ralsatro.searchs.ui.adapter.collect.CollectSimilarAdapter;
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

public class CollectProductFragment extends BaseCollectFragment<CollectionPresenter> implements CollectionView,OnCheckListener,
        DeleteCollectListener {

    @BindView(R.id.recycler_collect_product)
    EasyRecyclerView recyclerCollectProduct;
    @BindView(R.id.checkbox_all_checked)
    SmoothCheckBox checkboxAllChecked;
    @BindView(R.id.text_total_num)
    TextView textTotalNum;
    @BindView(R.id.btn_delete)
    RoundTextView btnDelete;
    @BindView(R.id.layout_collect_bottom)
    LinearLayout layoutCollectBottom;
    @BindView(R.id.recycler_collect_empty)
    RecyclerView recyclerCollectEmpty;
    @BindView(R.id.layout_collect_empty)
    NestedScrollView layoutCollectEmpty;
    /**
     * isHaveFotter records whether the similar-products footer is attached, so loadNoMore adds it
     * only once; onRefresh clears it because a refresh result removes the footer.
     */
    boolean isHaveFotter,isFirst;
    private boolean isAllChecked;
    /**
     * Defaults to 1 and is changed only through getInstance.
     */
    private int softAndHard = 1;
    private boolean isEditMode = false;
    private CollectProductAdapter collectProductAdapter;
    private CollectSimilarAdapter similarAdapter;
    /**
     * Similar products from getSimlarSuccess; both the empty-layout grid and the list footer are
     * filled from this list when they are shown.
     */
    private List<ProductBean> data = new ArrayList<>();
    /**
     * Mirrors the collection list shown in the adapter; after a deletion its size decides whether
     * the empty layout replaces the list.
     */
    private List<CollectionBean> collectionBeenList = new ArrayList<>();
    private int totalNum;
    /**
     * Selection captured when delete is tapped, so the confirm listener sends the same set even if
     * the adapter changes while the dialog is open.
     */
    private Set<CollectionBean> selectCollectionBeen;

    /**
     * Confirm handler for batch deletion; it passes a null position, and deleteSuccess removes a
     * single row only when it gets a non-null index.
     */
    private DialogInterface.OnClickListener mOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            showProgressDialog("刪除中...");
            mvpPresenter.deleteCollectListReq(null, selectCollectionBeen);
        }
    };

    public static CollectProductFragment getInstance(int softAndHard) {
        CollectProductFragment fragment = new CollectProductFragment();
        fragment.softAndHard = softAndHard;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if a subscriber registers twice, so registration is guarded in case
        // onCreate runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater,
                                       @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collect_product, container, false);
    }

    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUI must run before checkLogin because the request results are written into
        // collectProductAdapter, which initUI creates.
        initUI(view);
        checkLogin();
    }

    @Override
    protected void initUI(View view) {
        // isEditMode starts false, but it keeps its value if the view is recreated, so the bottom
        // bar is restored to match.
        if (isEditMode) {
            layoutCollectBottom.setVisibility(View.VISIBLE);
        } else {
            layoutCollectBottom.setVisibility(View.GONE);
        }
        // This creates collectProductAdapter, so it has to come before the setEditMode call below.
        setRecyclerCollectProduct(view);
        collectProductAdapter.setEditMode(isEditMode);
        redirectProduct(view,getContext());
        initEmptyView();
    }


    private void initEmptyView() {
        recyclerCollectEmpty.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        similarAdapter = new CollectSimilarAdapter(getContext());
        // Scrolling is left to the enclosing NestedScrollView so the grid scrolls together with
        // the rest of the empty layout.
        recyclerCollectEmpty.setNestedScrollingEnabled(false);
        recyclerCollectEmpty.setAdapter(similarAdapter);
    }

    private void setRecyclerCollectProduct(View view) {
        setSwipeRefreshLayout(recyclerCollectProduct);
        recyclerCollectProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
        initBtnToTop(view, recyclerCollectProduct.getRecyclerView());
        collectProductAdapter = new CollectProductAdapter(getActivity(), this);
        initRecyclerArrayNomoreAdapter(getActivity(), collectProductAdapter);
        setScrollEvent(recyclerCollectProduct.getRecyclerView(), false);
        recyclerCollectProduct.setAdapter(collectProductAdapter);
        collectProductAdapter.setDeleteCollectListener(this);
        // Pull-down on the list calls onRefresh here.
        recyclerCollectProduct.setRefreshListener(this);
    }

    private void checkLogin() {
        // When logged out, a prompt is shown instead; hasLogin re-runs this check, so data loads
        // once login is reported.
        if (HomeApp.hasLogin) {
            showLoading();
            getData();
        } else {
            showLogin(getStringById(R.string.no_login_string), getStringById(R.string.to_login_hint), mLoginListener);
        }
    }

    private void setTextTotalNum() {
        // The count is read from the adapter's selected set, so it always matches the ticked rows.
        totalNum = collectProductAdapter.getSelectCollectionList().size();
        textTotalNum.setText("" + totalNum);
    }

    private void clearTextTotalNum() {
        totalNum = 0;
        textTotalNum.setText("" + totalNum);
    }

    @Override
    protected void getData() {
        // The first argument comes back as the index in getDataSuccess: 1 here replaces the list,
        // 2 is used by refresh, and 3 appends.
        mvpPresenter.getCollectionDataReq(1, 1);
        mvpPresenter.getSimilarProductReq();
    }

    @Override
    public void onResume() {
        super.onResume();
        isFirst=true;
    }

    @Override
    public void onRefresh() {
        // Refresh resets the count and footer flag, and index 2 makes getDataSuccess remove the
        // footer and replace the list.
        clearTextTotalNum();
        isHaveFotter = false;
        mvpPresenter.getCollectionDataReq(2, 1);
    }



    @Override
    public void onLoadMore() {
        // Collections are not paged, so any load-more request ends with the no-more footer.
        loadNoMore();
    }

    @OnClick({ R.id.checkbox_all_checked, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox_all_checked:
                // The checkbox state is flipped by hand from its current value, and the adapter
                // selection follows it.
                if (checkboxAllChecked.isChecked()) {
                    checkboxAllChecked.setChecked(false);
                    isAllChecked = false;
                    collectProductAdapter.unSelectAll();
                } else {
                    checkboxAllChecked.setChecked(true);
                    isAllChecked = true;
                    collectProductAdapter.selectAll();
                }
                setTextTotalNum();
                break;
            case R.id.btn_delete:
                // An empty selection shows a toast instead of the confirm dialog.
                selectCollectionBeen = collectProductAdapter.getSelectCollectionList();
                if (selectCollectionBeen.size() > 0) {
                    DialogUtils.showActionDialog(getActivity(), "提示", "您确定要删除收藏吗？", mOnClickListener);
                } else {
                    MyToast.showTopToast(getActivity(), R.id.layout_content, "您还没有选中商品");
                }
                break;
        }
    }

    @Override
    public void onCheckedChange(boolean isChecked) {
        // After a row toggles, select-all is ticked only when every item is selected; with 3 of 3
        // rows ticked it turns on, with 2 of 3 it stays off, and unticking any row always turns it
        // off.
        if (isChecked) {
            //全选的时候，设置同步
            if (collectProductAdapter.getSelectCollectionList().size() == collectProductAdapter.getAllData().size()) {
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
    public void deleteCollectItem(int position, CollectionBean collectionBean) {
        // A single-row delete wraps the item in its own set and passes its position, so
        // deleteSuccess removes just that row.
        Set<CollectionBean> selectCollectionBeen = new HashSet<>();
        selectCollectionBeen.add(collectionBean);
        showProgressDialog("刪除中...");
        mvpPresenter.deleteCollectListReq(position, selectCollectionBeen);
    }

    @Override
    public void changeMode(boolean isEdit) {
        isEditMode = isEdit;
        // Leaving edit mode only hides the bar; entering it clears any previous selection and
        // select-all so the count starts from zero.
        if (!isEditMode) {
            layoutCollectBottom.setVisibility(View.GONE);
        } else {
            isAllChecked = false;
            collectProductAdapter.unSelectAll();
            checkboxAllChecked.setChecked(false);
            layoutCollectBottom.setVisibility(View.VISIBLE);
        }
        collectProductAdapter.setEditMode(isEditMode);
    }

    /**
     * Delivered on the main thread: 1 reloads both lists, 11 only the similar products, and any
     * other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectEvent message) {
        int what = message.getWhat();
        switch (what) {
            case 1:
                getData();
                break;
            case 11:
                mvpPresenter.getSimilarProductReq();
                break;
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
        recyclerCollectProduct.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Stops the load-more indicator and attaches the similar-products footer unless
        // isHaveFotter says it is already there.
        collectProductAdapter.stopMore();
        if (!isHaveFotter) {
            collectProductAdapter.addFooter(footItemView);
        }
        KLog.i("size+++",data.size()+"");
        isHaveFotter = true;
        collectProductAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreFail() {
        collectProductAdapter.pauseMore();
    }

    @Override
    public void getDataSuccess(int index, List<CollectionBean> collectionList) {
        // Index 3 appends to both lists; 1 and 2 replace them. For example, 5 loaded items plus 5
        // arriving with index 3 gives 10, while index 2 leaves only the 5 new ones.
        if (index == 3) {
            collectionBeenList.addAll(collectionList);
        } else {
            // A fresh copy, so later removals in deleteSuccess leave the list passed in untouched.
            collectionBeenList = new ArrayList<>(collectionList);
        }
        if (index == 2) {
            // The footer added by an earlier loadNoMore is removed before a refresh repopulates
            // the list.
            collectProductAdapter.removeFooter(footItemView);
        }
        if (index == 1 || index == 2) {
            collectProductAdapter.clear();
        }
        collectProductAdapter.addAll(collectionList);
    }

    @Override
    public void getCollectNumList(List<Integer> nums) {

    }

    @Override
    public void deleteSuccess(Integer dataIndex) {
        // A non-null index means one row was deleted; when it is the only row, the adapter is
        // cleared instead of removing by position.
        if (dataIndex != null) {
            if (collectProductAdapter.getAllData().size() == 1) {
                collectProductAdapter.clear();
            } else {
                collectProductAdapter.remove(dataIndex.intValue());
            }
            collectionBeenList.remove(dataIndex.intValue());
        }
        // Any deletion resets selection, select-all and the count, since selected items may no
        // longer exist.
        collectProductAdapter.unSelectAll();
        isAllChecked = false;
        checkboxAllChecked.setChecked(false);
        setTextTotalNum();
        /*选项全部删除成功，刷新界面*/
        IntentUtils.notifyPersonalUpdate();
        callBack.notifyCollectNum();
        IntentUtils.notifyUpdateCollect(1);
        /*页面空布局处理*/
        if (collectionBeenList.size() == 0) {
            setEmptyView();
        }
        IntentUtils.notifyUpdateCollect(1);
    }

    @Override
    public void getSimlarSuccess(List<ProductBean> data) {
        // Stores the similar products and then requests the collection list again with index 1, so
        // the list is reloaded each time similar products arrive.
        this.data = data;
        mvpPresenter.getCollectionDataReq(1, 1);
    }

    @Override
    public void getSimlarBuildSuccess(List<BuildingDesign> buildingDesigns) {

    }

    @Override
    public void getSimlarSpaceSuccess(List<SpaceModelItem> models) {

    }

    @Override
    public void getSimlarPackageSuccess(List<SpaceGroupItem> packageItems) {

    }

    private void setContentView() {
        recyclerCollectProduct.setVisibility(View.VISIBLE);
        btnToTop.setVisibility(View.VISIBLE);
        layoutCollectEmpty.setVisibility(View.GONE);
    }

    /**
     * The similar grid is refilled from data each time the empty layout is shown, so it reflects
     * the latest similar products.
     */
    private void setEmptyView() {
        recyclerCollectProduct.setVisibility(View.GONE);
        btnToTop.setVisibility(View.GONE);
        layoutCollectEmpty.setVisibility(View.VISIBLE);
        similarAdapter.clear();
        similarAdapter.addAll(data);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * The footer inflates its own two-column grid, and each bind builds a new adapter filled from
     * the current data list.
     */
    RecyclerArrayAdapter.ItemView footItemView = new RecyclerArrayAdapter.ItemView() {
        @Override
        public View onCreateView(ViewGroup parent) {
            return LayoutInflater.from(getContext()).inflate(R.layout.layout_collection_similar, parent, false);
        }

        @Override
        public void onBindView(View headerView) {
            RecyclerView recyclerSimilar = (RecyclerView) headerView.findViewById(R.id.recycler_similar);
            recyclerSimilar.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            CollectSimilarAdapter collectSimilarAdapter = new CollectSimilarAdapter(getContext());
            recyclerSimilar.setAdapter(collectSimilarAdapter);
            collectSimilarAdapter.addAll(data);
        }
    };

}
