/*
 * Fills a grid of package products, each cell showing the name, a "¥ " price, an " x" quantity and
 * a small image. Tapping a cell cancels the notification detail and then opens the product page.
 * ProductGroupListAdapter creates one of these for every package row, as the grid inside that row.
 */
package com.ralsatro.searchs.ui.adapter.product;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.combine.PackageProductItem;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 商品组网格适配器
 */

public class ProductGroupAdapter extends RecyclerArrayAdapter<PackageProductItem> {


    public ProductGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Each cell inflates group_grid_item; there is a single view type.
        return new CaseHolder(parent, R.layout.group_grid_item);
    }

    class CaseHolder extends BaseViewHolder<PackageProductItem> {
        ImageView imageProduct = $(R.id.image_product);
        TextView textProductName = $(R.id.text_product_name);
        //价格 需要记得显示出来
        TextView textProductPrice = $(R.id.text_product_price);
        TextView textProductNum = $(R.id.text_product_num);

        public CaseHolder(ViewGroup parent, int resLayoutId) {
            super(parent, resLayoutId);
        }

        @Override
        public void setData(final PackageProductItem data) {
            super.setData(data);
            textProductName.setText(data.getProductName());
            // The price is concatenated after "¥ ", so a price of 12.5 reads "¥ 12.5".
            textProductPrice.setText("¥ " + data.getProductPrice());
            // Visibility is set on every bind, so the price shows whatever state the layout starts
            // in.
            textProductPrice.setVisibility(View.VISIBLE);
            // The leading space separates the count from the name, e.g. 2 becomes " x2".
            textProductNum.setText(" x" + data.getProductNum());
            // With an empty path, no image load is started and the recycled cell's image is cleared.
            if (!TextUtils.isEmpty(data.getProductPic())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(data.getProductPic()), imageProduct, getContext());
            } else {
                imageProduct.setImageDrawable(null);
            }


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The notification detail is cancelled before navigating, so the redirect runs
                    // after it.
                    IntentUtils.cancelNotifyDetail(getContext());
                    // Passes -1L as the second argument, where ProductGroupDetailAdapter passes
                    // the item's getProductMinutiaId().
                    IntentUtils.redirectToProduct(getContext(), data.getProductId(), -1L);
                }
            });
        }
    }
}
