/*
 * Shows the list of combination packages passed through the Intent extras under "packageData".
 * onCreate binds the RecyclerView with ButterKnife, reads the list in initData and sets the
 * toolbar in initUI. setRecy then attaches a vertical list adapter and fills it.
 */
package com.ralsatro.searchs.ui.activity.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.combine.PackageItem;
import com.ralsatro.searchs.ui.adapter.product.ProductGroupListAdapter;
import com.ralsatro.searchs.ui.base.SwipeBackActivity;

import java.util.List;

/**
 * 说明：组合套餐列表
 */
public class GroupListActivity extends SwipeBackActivity {
    RecyclerView recyclerProductGroup;

    private ProductGroupListAdapter adapter;

    private List<PackageItem> packageItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);
        // Binding has to come before setRecy, which uses recyclerProductGroup.
        ButterKnife.bind(this);
        initData();
        initUI();
        setRecy();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Stays null when the Intent has no extras; setRecy passes whatever was read to the
            // adapter.
            packageItems = (List<PackageItem>) bundle.getSerializable("packageData");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("组合套餐", true);
    }
    private void setRecy() {
        recyclerProductGroup.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProductGroupListAdapter(this);
        recyclerProductGroup.setAdapter(adapter);
        adapter.addAll(packageItems);
    }
}
