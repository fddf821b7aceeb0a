/*
 * Lists product packages, each row showing the package total and a three-column grid of its
 * products. The grid is filled by a new ProductGroupAdapter on every bind. The detail button opens
 * the group detail screen with that package's product list.
 */
package com.ralsatro.searchs.ui.adapter.product;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.combine.PackageItem;
import com.ralsatro.searchs.utils.IntentUtils;
import com.flyco.roundview.RoundTextView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 商品组合页界面适配器
 */

public class ProductGroupListAdapter extends RecyclerArrayAdapter<PackageItem> {

    public ProductGroupListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CaseHolder(parent, R.layout.group_list_item);
    }

    class CaseHolder extends BaseViewHolder<PackageItem> {
        RoundTextView textDetail = $(R.id.text_detail);
        EasyRecyclerView recyclerProductGroup = $(R.id.recycler_product_group);
        //价格总和
        TextView textSum = $(R.id.text_sum);

        public CaseHolder(ViewGroup parent, int resLayoutId) {
            super(parent, resLayoutId);
        }

        @Override
        public void setData(final PackageItem data) {
            super.setData(data);
            // The total is shown after "¥ ", e.g. 99 becomes "¥ 99".
            textSum.setText("¥ " + data.getPriceSum());
            // A fresh layout manager and adapter are set on every bind, so a recycled row shows
            // only this package's products and not those of an earlier one.
            recyclerProductGroup.setLayoutManager(new GridLayoutManager(getContext(), 3));

            final ProductGroupAdapter productGroupAdapter = new ProductGroupAdapter(getContext());
            recyclerProductGroup.setAdapter(productGroupAdapter);
            // The package's products fill the new inner adapter in list order.
            productGroupAdapter.addAll(data.getPackageProductItems());
            textDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click passes the package's full product list, not the items shown in the
                    // grid.
                    IntentUtils.redirectToGroupDetail(getContext(),data.getPackageProductItems());
                }
            });
        }
    }
}
