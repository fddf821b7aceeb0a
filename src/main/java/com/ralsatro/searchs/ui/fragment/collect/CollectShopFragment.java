/*
 * Shows the signed-in user's saved shop items in a list that can be refreshed and paged, with an
 * edit mode for selecting and deleting several at once, plus a grid of similar products shown as a
 * list footer or as the empty-state view. Loading goes through the presenter: getData may first
 * fetch similar products of type 1 or 2, chosen by softAndHard, and getSimlarSuccess then requests
 * the collection itself. Collection results arrive in getDataSuccess tagged 1 for first load, 2
 * for refresh and 3 for load more. Selection state lives in CollectShopAdapter, while this
 * fragment mirrors it in the select-all checkbox and the count text. Single and batch deletes both
 * end in deleteSuccess, which updates the list, resets the selection and posts update
 * notifications.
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
import com.ralsatro.searchs.entity.collection.CollectionShopItemBean;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.entity.space.SpaceGroupItem;
import com.ralsatro.searchs.entity.space.SpaceModelItem;
import com.ralsatro.searchs.event.CollectEvent;
import com.ralsatro.searchs.presenter.collect.CollectionShopPresenter;
import com.ralsatro.searchs.ui.adapter.collect.CollectShopAdapter;
import com.ralsatro.searchs.ui.adapter.collect.CollectSimilarAdapter;
import com.ralsatro.searchs.ui.adapter.listener.DeleteCollectShopListener;
import com.ralsatro.searchs.ui.adapter.listener.OnCheckListener;
import com.ralsatro.searchs.ui.base.BaseCollectFragment;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.base.CollectionShopView;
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
 * Serves as the presenter's view callbacks, the adapter's check listener and its per-row delete
 * listener, so all three feed the same fields here.
 */
public class CollectShopFragment extends BaseCollectFragment<CollectionShopPresenter> implements CollectionShopView, OnCheckListener,DeleteCollectShopListener {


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
     * Starts false, so initUI hides the bottom bar on the first layout.
     */
    private boolean isEditMode = false;
    private boolean isAllChecked;
    private int totalNum;
    /**
     * Similar products from the last getSimlarSuccess, read by both the footer grid and the
     * empty-state grid; it stays an empty list until the first similar-products reply.
     */
    private List<ProductBean> data = new ArrayList<>();
    private CollectShopAdapter collectShoptAdapter;
    /**
     * Snapshot of the adapter's selection taken when delete is tapped; the dialog listener sends
     * this same set, so it must be set before the dialog is shown.
     */
    private Set<CollectionShopItemBean> selectCollectionBeen;
    /**
     * Rows as received from the presenter: replaced on first load and refresh, appended on load
     * more, and reduced by single-row deletes.
     */
    private List<CollectionShopItemBean> collectionBeenList = new ArrayList<>();
    /**
     * isFirst stays false until the first onResume, so the first getData goes through the
     * similar-products request; isHaveFotter stops the footer being added twice and is cleared on
     * refresh.
     */
    boolean isFirst, isHaveFotter;
    private int softAndHard;
    private CollectSimilarAdapter similarAdapter;

    /**
     * The value is kept in this field and in the arguments Bundle. Any value other than 1
     * requests similar products of type 2.
     */
    public static CollectShopFragment getInstance(int softAndHard) {
        CollectShopFragment collectShopFragment = new CollectShopFragment();
        collectShopFragment.softAndHard = softAndHard;
        Bundle args = new Bundle();
        args.putInt("softAndHard", softAndHard);
        collectShopFragment.setArguments(args);
        return collectShopFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading back from the arguments keeps the value across fragment recreation, where the
        // field set in getInstance would be lost.
        if (getArguments() != null) {
            // The current field is the default, so a missing key keeps whatever getInstance
            // stored.
            softAndHard = getArguments().getInt("softAndHard", softAndHard);
        }
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collect_product, container, false);
    }

    @Override
    protected CollectionShopPresenter createPresenter() {
        return new CollectionShopPresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUI must run before checkLogin, because the load callbacks use the adapters created
        // there.
        initUI(view);
        checkLogin();
    }

    @Override
    protected void initUI(View view) {
        if (isEditMode) {
            layoutCollectBottom.setVisibility(View.VISIBLE);
        } else {
            layoutCollectBottom.setVisibility(View.GONE);
        }
        // Creates collectShoptAdapter, so it has to come before the setEditMode call below.
        setRecyclerCollectProduct(view);
        collectShoptAdapter.setEditMode(isEditMode);
        redirectProduct(view, getContext());
        // Must run before setEmptyView can be reached from showLayoutEmpty or deleteSuccess, since
        // that method fills similarAdapter.
        initEmptyView();
    }

    private void initEmptyView() {
        recyclerCollectEmpty.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        similarAdapter = new CollectSimilarAdapter(getContext());
        recyclerCollectEmpty.setNestedScrollingEnabled(false);
        recyclerCollectEmpty.setAdapter(similarAdapter);
    }

    private void setRecyclerCollectProduct(View view) {
        setSwipeRefreshLayout(recyclerCollectProduct);
        recyclerCollectProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
        initBtnToTop(view, recyclerCollectProduct.getRecyclerView());
        collectShoptAdapter = new CollectShopAdapter(getActivity(), this);
        initRecyclerArrayNomoreAdapter(getActivity(), collectShoptAdapter);
        setScrollEvent(recyclerCollectProduct.getRecyclerView(), false);
        recyclerCollectProduct.setAdapter(collectShoptAdapter);
        collectShoptAdapter.setDeleteCollectListener(this);
        // Pull-to-refresh lands in onRefresh below.
        recyclerCollectProduct.setRefreshListener(this);
    }

    /**
     * 登陆判断
     */
    private void checkLogin() {
        // When signed out, the login prompt is shown instead; hasLogin later calls back here to
        // load.
        if (HomeApp.hasLogin) {
            showLoading();
            getData();
        } else {
            showLogin(getStringById(R.string.no_login_string), getStringById(R.string.to_login_hint), mLoginListener);
        }
    }

    /**
     * 设置合计数量和选中个数
     */
    private void setTextTotalNum() {
        // The count is re-read from the adapter each time, so it stays right after selectAll,
        // unSelectAll and single toggles.
        totalNum = collectShoptAdapter.getSelectCollectionList().size();
        textTotalNum.setText(totalNum + "");
    }

    /**
     * 全不选时
     */
    private void clearTextTotalNum() {
        totalNum = 0;
        textTotalNum.setText(totalNum + "");
    }

    /**
     * 获取收藏数据 shopping   1:软装 2:硬装
     */
    @Override
    protected void getData() {
//        1:软装  2:硬装
        if (!isFirst) {
            // First path, while isFirst is false: fetch similar products; getSimlarSuccess then
            // requests the collection with type 1, so both grids have data once rows arrive.
            if (softAndHard == 1) {
                mvpPresenter.getSimilarProductReq(1);
            } else {

                mvpPresenter.getSimilarProductReq(2);
            }

        } else {
            // After the first onResume the collection is reloaded directly with type 1, keeping
            // the similar products already held in data.
            mvpPresenter.getCollectionShopDataReq(1);
        }


    }

    @Override
    public void onRefresh() {
        // The count is zeroed because the refreshed rows replace the old ones and their selection;
        // isHaveFotter is cleared because the type 2 reply removes the footer, which lets
        // loadNoMore add it again.
        clearTextTotalNum();
        isHaveFotter = false;
        mvpPresenter.getCollectionShopDataReq(2);
    }

    @Override
    public void onLoadMore() {
        // Type 3 makes getDataSuccess append to the list instead of replacing it.
        mvpPresenter.getCollectionShopDataReq(3);
    }

    @OnClick({R.id.checkbox_all_checked, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox_all_checked:
                // Toggles from the checkbox's current state, sets it explicitly, pushes select-all
                // or unselect-all to the adapter, and then re-reads the count.
                if (checkboxAllChecked.isChecked()) {
                    checkboxAllChecked.setChecked(false);
                    isAllChecked = false;
                    collectShoptAdapter.unSelectAll();
                } else {
                    checkboxAllChecked.setChecked(true);
                    isAllChecked = true;
                    collectShoptAdapter.selectAll();
                }
                setTextTotalNum();
                break;
            case R.id.btn_delete:
                // Kept in a field so the dialog listener deletes exactly what was selected at this
                // tap; an empty selection only shows a toast.
                selectCollectionBeen = collectShoptAdapter.getSelectCollectionList();
                if (selectCollectionBeen.size() > 0) {
                    DialogUtils.showActionDialog(getActivity(), "提示", "您确定要删除收藏吗？", mOnClickListener);

                } else {
                    MyToast.showTopToast(getActivity(), R.id.layout_content, "您还没有选中商品");

                }
                break;
        }
    }

    private DialogInterface.OnClickListener mOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            showProgressDialog("\u522a\u9664\u4e2d...");
            // The null position tells deleteSuccess this was a batch, so it removes no single row
            // by index.
            mvpPresenter.deleteCollectShopListReq(null, selectCollectionBeen);
        }
    };

    @Override
    public void onCheckedChange(boolean isChecked) {
        if (isChecked) {
            // A check ticks the select-all box only when every row is selected: for example, 3
            // selected of 3 rows ticks it, while 2 of 3 leaves it clear. Any uncheck clears it.
            if (collectShoptAdapter.getSelectCollectionList().size() == collectShoptAdapter.getAllData().size()) {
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
    public void deleteCollectShopItem(int position, CollectionShopItemBean bean) {
        // A one-element set lets single and batch deletes share one presenter call, with the
        // position passed on for deleteSuccess.
        Set<CollectionShopItemBean> set = new HashSet<>();
        set.add(bean);
        showProgressDialog("\u522a\u9664\u4e2d...");
        mvpPresenter.deleteCollectShopListReq(position, set);
    }

    /**
     * 切换模式
     */
    @Override
    public void changeMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        if (!this.isEditMode) {
            layoutCollectBottom.setVisibility(View.GONE);
        } else {
            // Entering edit mode starts from an empty selection; leaving edit mode only hides the
            // bar and keeps the adapter's selection.
            isAllChecked = false;
            collectShoptAdapter.unSelectAll();
            checkboxAllChecked.setChecked(false);
            layoutCollectBottom.setVisibility(View.VISIBLE);
        }
        collectShoptAdapter.setEditMode(this.isEditMode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectEvent collectEvent) {
        switch (collectEvent.getWhat()) {
//            添加收藏夹提醒  1:软装  2:硬装
            case 11:
                // Refreshes only the similar products, but its success handler then reloads the
                // collection with type 1 as well.
                if (softAndHard == 1) {
                    mvpPresenter.getSimilarProductReq(1);
                } else {
                    mvpPresenter.getSimilarProductReq(2);
                }
                break;
            case 20:
                // Reloads through getData, so the path taken depends on isFirst.
                getData();
                break;
        }
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * 登陆成功
     */
    @Override
    public void hasLogin() {
        // Reruns the login check, which now loads the data because the user is signed in.
        checkLogin();
    }

    @Override
    public void getCollectNumList(List<Integer> list) {

    }

    @Override
    public void getSimlarSuccess(List<ProductBean> data) {
        // Stored before the rows are requested, so the footer and the empty grid bind this list;
        // for example, 4 similar products show as two rows of two in either grid.
        this.data = data;
        KLog.i("size---", data.size() + "");
        mvpPresenter.getCollectionShopDataReq(1);
    }

    @Override
    public void getSimlarSpaceSuccess(List<SpaceModelItem> data) {

    }

    @Override
    public void getSimlarBuildSuccess(List<BuildingDesign> data) {
    }

    @Override
    public void getSimlarPackageSuccess(List<SpaceGroupItem> data) {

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
        // Switches from the empty layout back to the list and the scroll-to-top button.
        setContentView();
    }

    @Override
    public void showLayoutEmpty() {
        showContent();
        setEmptyView();
    }

    @Override
    public void showLayoutError(int error) {
        commFailResult(error);

    }

    @Override
    public void stopRefresh() {
        recyclerCollectProduct.setRefreshing(false);

    }

    @Override
    public void showLoad() {

    }

    @Override
    public void loadNoMore() {
        // Stops load-more and adds the similar-products footer only once; later calls just refresh
        // the adapter until onRefresh clears the flag.
        collectShoptAdapter.stopMore();
        if (!isHaveFotter) {
            collectShoptAdapter.addFooter(footItemView);
        }
        KLog.i("size+++", data.size() + "");
        isHaveFotter = true;
        collectShoptAdapter.notifyDataSetChanged();

    }

    @Override
    public void loadMoreFail() {
        collectShoptAdapter.pauseMore();
    }

    @Override
    public void getDataSuccess(int type, List<CollectionShopItemBean> list) {
        // Type 3 appends: 10 rows followed by a 5-row page gives 15 in collectionBeenList, and the
        // adapter gets the 5 new rows added below. Types 1 and 2 replace both the list and the
        // adapter content, and type 2 also drops the footer.
        if (type == 3) {
            collectionBeenList.addAll(list);
        } else {
            collectionBeenList = new ArrayList<>(list);
        }
        if (type == 2) {
            collectShoptAdapter.removeFooter(footItemView);
        }
        if (type == 1 || type == 2) {
            collectShoptAdapter.clear();
        }
        collectShoptAdapter.addAll(list);
        for (CollectionShopItemBean item:list
             ) {
            KLog.i("收藏件----",item.getProductName());
        }

    }

    /**
     * Footer added by loadNoMore: a two-column grid of the products in data.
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

            // A new adapter is made on each bind and filled from data as it stands at bind time.
            CollectSimilarAdapter similarAdapter = new CollectSimilarAdapter(getContext());
            recyclerSimilar.setAdapter(similarAdapter);
            similarAdapter.addAll(data);
        }
    };

    @Override
    public void deleteSuccess(Integer position) {
        // A non-null position means a single-row delete from deleteCollectShopItem; the batch path
        // passes null and leaves the rows in place here.
        if (position != null) {
            // With one row left, the adapter is cleared instead of having a row removed by index.
            if (collectShoptAdapter.getAllData().size() == 1) {
                collectShoptAdapter.clear();
            } else {

                collectShoptAdapter.remove((int) position);
            }
            // The cast to int makes List.remove remove by index rather than look for an equal
            // Integer object.
            collectionBeenList.remove((int) position);
        }
        // Every delete ends with nothing selected and the count read back from the adapter.
        collectShoptAdapter.unSelectAll();
        isAllChecked = false;
        checkboxAllChecked.setChecked(false);
        setTextTotalNum();
        IntentUtils.notifyPersonalUpdate();
        callBack.notifyCollectNum();
        IntentUtils.notifyUpdateCollect(20);
        // Emptiness is judged from collectionBeenList, the rows loaded by getDataSuccess,
        // with the deleted row taken out.
        if (collectionBeenList.size() == 0) {
            setEmptyView();
        }
        IntentUtils.notifyUpdateCollect(20);

    }

    private void setContentView() {
        recyclerCollectProduct.setVisibility(View.VISIBLE);
        btnToTop.setVisibility(View.VISIBLE);
        layoutCollectEmpty.setVisibility(View.GONE);

    }

    private void setEmptyView() {
        recyclerCollectProduct.setVisibility(View.GONE);
        btnToTop.setVisibility(View.GONE);
        layoutCollectEmpty.setVisibility(View.VISIBLE);
        // Cleared first so that repeated empty states don't stack duplicate copies of data.
        similarAdapter.clear();
        similarAdapter.addAll(data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // From here on, getData skips the similar-products request.
        isFirst = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so no events reach the fragment after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
