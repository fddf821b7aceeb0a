/*
 * Shows a vertical list of a product's offline store addresses, read entirely from the
 * serializable "list" extra of the launching intent; onCreate reads that extra before it builds
 * the adapter around it.
 */
package com.ralsatro.searchs.ui.activity.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.product.OfflineWarehouseData;
import com.ralsatro.searchs.ui.adapter.product.StoreAdressAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：商品详情的线下门店地址列表，数据由详情页传入
 */
public class StoreAddressListActivity extends BaseLoadingActivity {
    /**
     * Starts empty so the adapter always gets a non-null list; it stays empty when the extra is
     * absent.
     */
    private List<OfflineWarehouseData> warehouseList = new ArrayList<>();
    private RecyclerView recycler_store_address;
    private StoreAdressAdapter storeAdressAdapter;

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
        if (bundle != null && bundle.getSerializable("list") != null) {
            // Unchecked cast: the extra must be a serializable List of OfflineWarehouseData.
            warehouseList = (List<OfflineWarehouseData>) bundle.getSerializable("list");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("门店地址", true);
        recycler_store_address = (RecyclerView) findViewById(R.id.recycler_store_address);
        recycler_store_address.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the list read in initData, so initData must run first.
        storeAdressAdapter = new StoreAdressAdapter(this, warehouseList);
        recycler_store_address.setAdapter(storeAdressAdapter);
    }
}
