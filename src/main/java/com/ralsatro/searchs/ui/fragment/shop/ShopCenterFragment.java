/*
 * Shows a two-column grid of products for one supplier, brand and product series, and lets the
 * user re-sort it by price. Every request goes through the presenter's getSearchProductListReq
 * with the same filter fields plus a load type: 1 for the first load, 2 for refresh and
 * re-sorting, 3 for loading more. The presenter answers through the view callbacks. These fill the
 * adapter, end refreshing, stop or pause load-more, and switch between the loading, content, empty
 * and error layouts. orderType is the state the user changes, and each later request reads its
 * current value.
 */
package com.ralsatro.searchs.ui.fragment.shop;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.shop.ProductsListData;
import com.ralsatro.searchs.presenter.shop.ShopCenterFragmentPresenter;
import com.ralsatro.searchs.ui.adapter.shop.ShopCenterAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadFragment;
import com.ralsatro.searchs.view.base.ShopCenterFragmentView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class ShopCenterFragment extends BaseLoadFragment<ShopCenterFragmentPresenter> implements ShopCenterFragmentView, View.OnClickListener {

    private EasyRecyclerView recyclerShop;
    private ShopCenterAdapter shopAdapter;
    private long supplierId;
    private String productSeriesId;
    private long brandId;
    private TextView tv_shop_ren;
    private TextView tv_shop_price;
    private ImageView iv_shop_state;
    private LinearLayout ll_shop_price;
    private String keyWord;
    /**
     * Starts at 3, so the first load and every refresh use the default order until the price
     * header is tapped.
     */
    private Integer orderType = 3;// 1 升序 2 降序 3 默认

    /**
     * Arguments are set on the fields of the new instance and kept in the fragment arguments, so
     * they are restored when the system recreates it. Every request below reads the fields.
     */
    public static ShopCenterFragment getInstance(long supplierId, String productSeriesId, long brandId) {
        ShopCenterFragment centerFragment = new ShopCenterFragment();
        centerFragment.supplierId = supplierId;
        centerFragment.productSeriesId = productSeriesId;
        centerFragment.brandId = brandId;
        Bundle args = new Bundle();
        args.putLong("supplierId", supplierId);
        args.putString("productSeriesId", productSeriesId);
        args.putLong("brandId", brandId);
        centerFragment.setArguments(args);
        return centerFragment;
    }

    @Override
    protected ShopCenterFragmentPresenter createPresenter() {
        return new ShopCenterFragmentPresenter(getContext(), this);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shopcenter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read again here, before initUI and getData, so that after recreation the
        // first request uses the restored filters and not the default field values of the new
        // instance.
        Bundle args = getArguments();
        if (args != null) {
            supplierId = args.getLong("supplierId");
            productSeriesId = args.getString("productSeriesId");
            brandId = args.getLong("brandId");
        }
        initUI(view);
        // The full-page loading layout is shown before the request starts; the presenter later
        // replaces it through showLayoutContent, showLayoutEmpty or showLayoutError.
        showLayoutLoad();
        getData();
    }

    /**
     * 初始化View
     *
     * @param view
     */
    @Override
    protected void initUI(View view) {
        super.initUI(view);
        recyclerShop = view.findViewById(R.id.recycler_shop);
        tv_shop_ren = view.findViewById(R.id.tv_shop_ren);
        tv_shop_price = view.findViewById(R.id.tv_shop_price);
        iv_shop_state = view.findViewById(R.id.iv_shop_state);
        ll_shop_price = view.findViewById(R.id.ll_shop_price);
        setRecycler(view);
        tv_shop_ren.setOnClickListener(this);
        ll_shop_price.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both headers share this listener and are told apart by view id; each tap sends a load
        // type 2 request, so the grid reloads in the new order.
        switch (view.getId()) {
            case R.id.tv_shop_ren:
                tv_shop_ren.setTextColor(getResources().getColor(R.color.colorAccent));
                tv_shop_price.setTextColor(getResources().getColor(R.color.grey700));
                iv_shop_state.setImageResource(R.drawable.price_default);
                // Tapping the sales header always returns to the default order 3 and resets the
                // price arrow, whatever the price state was.
                orderType = 3;
                mvpPresenter.getSearchProductListReq(2, supplierId, brandId, keyWord, productSeriesId, orderType);
                break;
            case R.id.ll_shop_price:
                tv_shop_ren.setTextColor(getResources().getColor(R.color.grey700));
                tv_shop_price.setTextColor(getResources().getColor(R.color.colorAccent));
                // The price header cycles through the orders: from default 3 or descending 2 it
                // goes to ascending 1, and from 1 it goes to 2. Example: three taps from the start
                // give 1, 2, 1, with the arrow up, down, up.
                if (orderType == 1) {
                    orderType = 2;
                    iv_shop_state.setImageResource(R.drawable.price_down);
                } else if (orderType == 2) {
                    orderType = 1;
                    iv_shop_state.setImageResource(R.drawable.price_up);
                } else if (orderType == 3) {
                    orderType = 1;
                    iv_shop_state.setImageResource(R.drawable.price_up);
                }
                mvpPresenter.getSearchProductListReq(2, supplierId, brandId, keyWord, productSeriesId, orderType);
                break;
        }

    }

    /**
     * 初始化 RecyclerView
     *
     * @param view
     */
    private void setRecycler(View view) {
        // Pull-to-refresh on this list calls onRefresh through the listener set at the end of this
        // method.
        setSwipeRefreshLayout(recyclerShop);
        GridLayoutManager staggeredGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerShop.setLayoutManager(staggeredGridLayoutManager);
        shopAdapter = new ShopCenterAdapter(getActivity());
        initRecyclerArrayAdapter(shopAdapter);
        recyclerShop.setAdapter(shopAdapter);
        recyclerShop.setRefreshListener(this);
    }

    @Override
    protected void getData() {
        super.getData();
        // 发送 网络 请求
        mvpPresenter.getSearchProductListReq(1, supplierId, brandId, keyWord, productSeriesId, orderType);
    }

    @Override
    public void onRefresh() {
        // 发送刷新 网络 请求
        mvpPresenter.getSearchProductListReq(2, supplierId, brandId, keyWord, productSeriesId, orderType);
    }

    @Override
    public void onLoadMore() {
        // 发送加载更多 网络 请求
        mvpPresenter.getSearchProductListReq(3, supplierId, brandId, keyWord, productSeriesId, orderType);
    }

    @Override
    public void getDataSuccess(List<ProductsListData> shopCenter) {
        // Each delivered list replaces the adapter's contents: the old items are cleared first,
        // then the new ones are added in the order received.
        shopAdapter.clear();
        shopAdapter.addAll(shopCenter);
    }

    @Override
    public void stopRefresh() {
        recyclerShop.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Called when the presenter reports there is nothing more to load; pauseMore below is used
        // instead when a load-more request fails.
        shopAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        shopAdapter.pauseMore();
    }

    /**
     * Left empty, so this fragment shows no extra indicator when the presenter calls showLoad;
     * hideLoad still dismisses any progress dialog.
     */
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
        // Empty results show the list's own empty view and not a page-level empty layout.
        recyclerShop.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

}
