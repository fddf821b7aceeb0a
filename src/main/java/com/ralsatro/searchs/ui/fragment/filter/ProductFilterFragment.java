/*
 * Filter panel shown in the activity's drawer. The adapter reports price range, rating and shop
 * type through listener methods, and the fragment stores these in fields. Confirm collects the
 * selected and category attributes from the adapter, sends everything to the host's
 * SingleFilterCallBack, and closes the drawer; reset clears the prices, resets the adapter and
 * calls SingleResetCallBack. The host activity must implement both callbacks and contain
 * drawer_layout and drawer_content. With type FROM_CHANNEL, items flagged as category are removed
 * before they are shown.
 */
package com.ralsatro.searchs.ui.fragment.filter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.callback.SingleFilterCallBack;
import com.ralsatro.searchs.callback.SingleResetCallBack;
import com.ralsatro.searchs.entity.filter.Attribute;
import com.ralsatro.searchs.entity.filter.PropItem;
import com.ralsatro.searchs.ui.adapter.filter.ProductFilterAdapter;
import com.ralsatro.searchs.ui.adapter.listener.filter.PriceFilterListener;
import com.ralsatro.searchs.ui.adapter.listener.filter.PriceStarFilterListener;
import com.ralsatro.searchs.ui.adapter.listener.filter.ShopTypeFilterListener;
import com.ralsatro.searchs.ui.base.BaseFragment;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProductFilterFragment extends BaseFragment implements View.OnClickListener, PriceFilterListener, ShopTypeFilterListener, PriceStarFilterListener {

    //筛选类型
    public static final int FROM_PRODUCT = 1;//商品筛选
    public static final int FROM_CHANNEL = 2;//栏目筛选

    /**
     * Holds the most recently created instance; onDestroy clears it only while it still points at
     * the fragment being destroyed.
     */
    private static ProductFilterFragment productFilterFragment;
    private RecyclerView filterRecyclerView;
    private DrawerLayout mDrawerLayout;
    private RelativeLayout drawerContent;
    private RoundTextView resetFilterButton;
    private RoundTextView confirmFilterButton;

    private ProductFilterAdapter filterAdapter;
    SingleFilterCallBack productFilterCallBack;
    SingleResetCallBack productResetCallBack;
    private List<PropItem> propItems = new ArrayList<>();
    private Set<Attribute> selectAttributes = new HashSet<>();
    private String minPrice = "";//价格筛选小价
    private String maxPrice = "";//价格筛选大价
    private int priceStar = 0;//评分筛选
    private int shopType = 0;//店铺类型筛选

    protected FragmentActivity activity;
    private int type;//来源类型


    public static ProductFilterFragment getInstance(int type) {
        productFilterFragment = new ProductFilterFragment();
        // type is set on the new instance and also kept in the arguments for recreation.
        productFilterFragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        productFilterFragment.setArguments(args);
        return productFilterFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The argument wins over the field, so the type survives when the system recreates the
            // fragment and the field is back at 0.
            type = getArguments().getInt("type", type);
        }
        return inflater.inflate(R.layout.fragment_product_filter, container, false);
    }

    private void setFilterRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        filterRecyclerView.setLayoutManager(layoutManager);
        filterAdapter = new ProductFilterAdapter(getActivity());
        filterAdapter.setPriceFilterListener(this);
        filterAdapter.setShopTypeFilterListener(this);
        filterAdapter.setPriceStarFilterListener(this);
        filterRecyclerView.setAdapter(filterAdapter);
    }

    /**
     * Must be called after onViewCreated, because filterAdapter is created there and is null
     * before that.
     */
    public void filterLoadComplete(List<PropItem> propItems) {
        this.propItems = propItems;
        if (type == FROM_CHANNEL) {//栏目筛选
            removeCategory();//栏目筛选不显示分类属性
        }
        filterAdapter.setPropItemList(this.propItems);
    }

    public void clearSelectAttributes() {
        filterAdapter.clearSelectAttributes();
    }

    private void removeCategory() {
        // After a removal, i-- is needed because the next item shifts into index i. For [A(cat),
        // B(cat), C], A is removed and i returns to 0, then B is removed, and C is kept. Items are
        // removed from the same list object passed to filterLoadComplete.
        for (int i = 0; i < propItems.size(); i++) {
            PropItem propItem = propItems.get(i);
            if (propItem.getIsCategory() == 1) {//分类属性
                propItems.remove(propItem);
                i--;
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Both casts run before super; a host missing either interface throws ClassCastException.
        productFilterCallBack = (SingleFilterCallBack) activity;
        productResetCallBack = (SingleResetCallBack) activity;
        super.onAttach(activity);
    }

    @Override
    public void onDestroy() {
        if (productFilterFragment == this) {
            productFilterFragment = null;
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        setFilterRecyclerView();
    }

    private void initView(View view) {
        // The drawer views come from the activity's layout, not this fragment's view.
        mDrawerLayout = getActivity().findViewById(R.id.drawer_layout);
        drawerContent = getActivity().findViewById(R.id.drawer_content);
        confirmFilterButton = view.findViewById(R.id.btn_confirm_filter);
        resetFilterButton = view.findViewById(R.id.btn_reset_filter);
        filterRecyclerView = view.findViewById(R.id.recycler_product_filter);
        confirmFilterButton.setOnClickListener(this);
        resetFilterButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_filter://确定筛选
                // The adapter's current selection is read only at confirm time, so choices made
                // since the last confirm are sent together.
                selectAttributes = filterAdapter.getSelectAttributes();
                productFilterCallBack.filterByAttribute(minPrice, maxPrice, selectAttributes, filterAdapter.getCategoryAttribute(), shopType, priceStar);
                mDrawerLayout.closeDrawer(drawerContent);
                break;
            case R.id.btn_reset_filter://重置
                // Only the price strings are cleared here; the adapter resets the other choices
                // through resetData.
                minPrice = "";
                maxPrice = "";
                filterAdapter.resetData();//重置
                // Scrolls the list back to the top so the cleared options start from the first
                // item.
                filterRecyclerView.scrollToPosition(0);
                productResetCallBack.Reset();
                break;
        }
    }

    @Override
    public void onPriceFilter(String minPrice, String maxPrice) {//价格筛选
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    @Override
    public void onPriceStarFilter(String star) {//评级筛选
        // Integer.valueOf throws NumberFormatException on non-numeric text; the result is unboxed
        // into the int field.
        priceStar = Integer.valueOf(star);
    }

    @Override
    public void onShopTypeFilter(String shopTypeValue) {//店铺类型筛选
         shopType = Integer.valueOf(shopTypeValue);
    }
}
