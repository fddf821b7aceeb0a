/*
 * Builds a substation page with an advertising banner, a horizontal grid of categories, a row of
 * tabs and a two-column product list. getData asks the presenter for the substation data by
 * labelId. Its callback fills the banner, categories and tabs, checks the first tab and then
 * requests that tab's products by layoutTagId. Tapping a tab moves the checked mark, clears the
 * products and requests the new tab's list. Pull-to-refresh reloads the whole page, and load-more
 * appends further products for the current layoutTagId. layoutTagId and tabList are the shared
 * state that ties the tab row to the product requests.
 */
package com.ralsatro.searchs.ui.fragment.substation;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.entity.newHome.SubstationData;
import com.ralsatro.searchs.entity.substation.SubstationInfo;
import com.ralsatro.searchs.entity.substation.TitleInfo;
import com.ralsatro.searchs.presenter.substation.SubstationPresenter;
import com.ralsatro.searchs.ui.adapter.substation.SubstationCategoryAdapter;
import com.ralsatro.searchs.ui.adapter.substation.SubstationProductAdapter;
import com.ralsatro.searchs.ui.adapter.substation.SubstationTabAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadFragment;
import com.ralsatro.searchs.ui.widget.banner.HomeAdvertiseBanner;
import com.ralsatro.searchs.view.newHome.SubstationView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewSubstationFragment extends BaseLoadFragment<SubstationPresenter> implements SubstationView,
        SwipeRefreshLayout.OnRefreshListener {

    private HomeAdvertiseBanner banner_advertise;
    private RecyclerView recycle_forum;
    private RecyclerView recycle_tab;
    private EasyRecyclerView recycler_product;
    /**
     * Tag of the currently checked tab; set when data arrives or a tab is tapped, and read by
     * onLoadMore.
     */
    private long layoutTagId;
    SubstationCategoryAdapter categoryAdapter;
    SubstationTabAdapter substationTabAdapter;
    SubstationProductAdapter substationProductAdapter;
    /**
     * After data arrives this refers to the same list as substationInfo.getK(). The checked flags
     * set in the tab click listener are therefore on the same TitleInfo objects the tab adapter
     * was given.
     */
    List<TitleInfo> tabList = new ArrayList<>();
    /**
     * Stays 0 when the arguments hold no label.
     */
    long labelId;
    SubstationInfo substationInfo;
    private SubstationData substationData;

    /**
     * Only substationData is kept. Its label id is stored in the arguments, so initUI can read it
     * after the fragment is recreated.
     */
    public static NewSubstationFragment getInstance(int supplierId, SubstationData substationData) {
        NewSubstationFragment fragment = new NewSubstationFragment();
        fragment.substationData = substationData;
        Bundle args = new Bundle();
        args.putString("labelId", substationData.getLabelId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_new_substation, container, false);
    }

    @Override
    protected SubstationPresenter createPresenter() {
        return new SubstationPresenter(getContext(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
        showLayoutLoad();
        getData();
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        banner_advertise = view.findViewById(R.id.banner_advertise);
        recycle_forum = view.findViewById(R.id.recycle_forum);
        recycle_tab = view.findViewById(R.id.recycle_tab);
        recycler_product = view.findViewById(R.id.recycler_product);
        String label = getArguments() != null ? getArguments().getString("labelId") : null;
        // A null or empty label leaves labelId unchanged; a label that is not a decimal number
        // makes Long.valueOf throw NumberFormatException.
        if (label != null && !label.isEmpty()) {
            labelId = Long.valueOf(label);
        }
        // All three adapters are created here, so initUI has to run before getData, whose
        // callbacks use them.
        setRecycleForum();
        setRecycleTab();
        setRecyclerProduct(view);
    }

    @Override
    protected void getData() {
        super.getData();
        // 发送 网络 请求
        mvpPresenter.getShowSearchAppSubstationData(labelId);
    }

    @Override
    public void getShowSearchAppSubstationData(SubstationInfo info) {
        substationInfo = info;

        // With one advert the banner starts with auto-scroll off, so a single image stays still;
        // two or more adverts scroll automatically. With no adverts the banner is left untouched.
        if (info.getA()!=null&& info.getA().size()>0) {
            if (info.getA().size() == 1){
                banner_advertise.setSource(info.getA()).setAutoScrollEnable(false).startScroll();
            }else {
                banner_advertise.setSource(info.getA()).startScroll();
            }
        }

        if (info.getCt().size() > 0) {
            categoryAdapter.clear();
            categoryAdapter.addAll(info.getCt());
            // The category adapter is attached only once categories arrive; until then the
            // category row has no adapter.
            recycle_forum.setAdapter(categoryAdapter);
        }

        if (info.getK().size() > 0) {
            // The first tab's products are loaded at once. That tab is marked checked and its tag
            // becomes layoutTagId. The product list is cleared before the request because load
            // type 1 appends rather than replaces.
            tabList = info.getK();
            substationTabAdapter.clear();
            substationTabAdapter.addAll(info.getK());
            //加载第一项的商品
            layoutTagId = info.getK().get(0).getLayoutTagId();
            info.getK().get(0).setChecked(true);
            substationProductAdapter.clear();
            mvpPresenter.getListProductsByLayoutTagId(1, layoutTagId);
        }

    }

    @Override
    public void getListProductsByLayoutTagId(int loadType, List<GoodItem> listProductsByLayoutTagId) {
        // Load type 2 replaces the list; types 1 and 3 append to it. Callers of type 1 clear the
        // adapter before requesting, so only load-more (3) grows a list that already has items.
        if (loadType == 2) {
            substationProductAdapter.clear();
        }
        substationProductAdapter.addAll(listProductsByLayoutTagId);
    }

    /**
     * 设置 分站 分类
     */
    private void setRecycleForum() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle_forum.setLayoutManager(layoutManager);
        categoryAdapter = new SubstationCategoryAdapter(getActivity());
    }

    //tab标签栏
    private void setRecycleTab() {
        LinearLayoutManager tabLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        tabLayoutManager.setInitialPrefetchItemCount(4);
        tabLayoutManager.setSmoothScrollbarEnabled(true);
        tabLayoutManager.setAutoMeasureEnabled(true);
        recycle_tab.setLayoutManager(tabLayoutManager);
        substationTabAdapter = new SubstationTabAdapter(getActivity());
        recycle_tab.setAdapter(substationTabAdapter);
        substationTabAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // After the loop only the tapped tab is checked; notifyDataSetChanged then rebinds
                // the row so the new checked state is drawn.
                for (int i = 0; i < tabList.size(); i++) {
                    if (i == position) {
                        tabList.get(i).setChecked(true);
                    } else {
                        tabList.get(i).setChecked(false);
                    }
                }
                substationTabAdapter.notifyDataSetChanged();
                // The tag is read from substationInfo, which holds the same tab list as tabList,
                // so position picks the tab that was tapped.
                layoutTagId = substationInfo.getK().get(position).getLayoutTagId();
                showProgressDialog("加载中...");
                // Clearing before the type 1 request keeps the previous tab's products from
                // staying above the new ones. The progress dialog is closed by hideLoad when the
                // presenter calls it.
                substationProductAdapter.clear();
                mvpPresenter.getListProductsByLayoutTagId(1, layoutTagId);
            }
        });
    }

    /**
     * 设置 商品列表
     */

    private void setRecyclerProduct(View view) {
        // If a layout manager is already set, its first visible position is kept and restored by
        // scrollToPosition at the end; otherwise scrollIndex stays 0.
        int scrollIndex = 0;
        if (recycler_product.getRecyclerView().getLayoutManager() != null) {
            scrollIndex = ((LinearLayoutManager) recycler_product.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
        }
        setSwipeRefreshLayout(recycler_product);
        recycler_product.setRefreshListener(this);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the staggered grid does not move items between columns to close
        // gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycler_product.setLayoutManager(staggeredGridLayoutManager);
        initBtnToTop(view, recycler_product.getRecyclerView());
        setScrollEvent(recycler_product.getRecyclerView(), true);
        substationProductAdapter = new SubstationProductAdapter(getActivity());
        initRecyclerArrayAdapter(substationProductAdapter);
        recycler_product.setAdapter(substationProductAdapter);
        recycler_product.scrollToPosition(scrollIndex);
    }

    @Override
    public void onRefresh() {
        // Refresh reloads the whole page and not only the products; its callback checks the first
        // tab again and reloads that tab's products.
        mvpPresenter.getShowSearchAppSubstationData(labelId);
    }

    @Override
    public void onLoadMore() {
        // Load-more stays on the current tab: it sends a type 3 request for layoutTagId, and the
        // callback appends the results.
        mvpPresenter.getListProductsByLayoutTagId(3, layoutTagId);
    }

    @Override
    public void stopRefresh() {
        recycler_product.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        substationProductAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        substationProductAdapter.pauseMore();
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
        showEmptyOrder("");
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
