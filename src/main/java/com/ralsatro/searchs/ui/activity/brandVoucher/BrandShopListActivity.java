/*
 * Shows a list of brand stores that the caller already fetched and passed in the intent extras as
 * a Serializable under "list", so no request or loading state is involved here. onCreate reads the
 * list in initData before initUI binds it to the RecyclerView.
 */
package com.ralsatro.searchs.ui.activity.brandVoucher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.product.ProductInMembersData;
import com.ralsatro.searchs.ui.adapter.brandVoucher.BrandShopListAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadingActivity;

import java.util.ArrayList;
import java.util.List;

public class BrandShopListActivity extends BaseLoadingActivity {
    /**
     * Starts as an empty list so the adapter still gets a list when the intent has no extras; if
     * extras exist but lack "list", getSerializable returns null and that null is stored.
     */
    private List<ProductInMembersData> brandShopList = new ArrayList<>();
    private RecyclerView recycler_store_address;
    private BrandShopListAdapter brandShopListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_store_address);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            brandShopList = (List<ProductInMembersData>) bundle.getSerializable("list");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("品牌店铺地址", true);
        recycler_store_address = (RecyclerView) findViewById(R.id.recycler_store_address);
        initRecycler();
    }

    private void initRecycler() {
        recycler_store_address.setLayoutManager(new LinearLayoutManager(this));
        brandShopListAdapter = new BrandShopListAdapter(this, brandShopList);
        recycler_store_address.setAdapter(brandShopListAdapter);
    }
}
