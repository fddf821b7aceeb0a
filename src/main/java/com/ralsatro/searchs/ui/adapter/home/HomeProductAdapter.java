/*
 * Binds ProductInForum entries into card rows that show the name, the membership price, the
 * regular price and a picture. Tapping a card opens a product list for the entry's target.
 * RecyclerArrayAdapter owns the data list, OnCreateViewHolder makes one holder per row, and
 * setData fills that holder each time it is bound.
 */
package com.ralsatro.searchs.ui.adapter.home;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.home.ProductInForum;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class HomeProductAdapter extends RecyclerArrayAdapter<ProductInForum> {
    public HomeProductAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(parent, R.layout.home_product_item);
    }

    class ProductViewHolder extends BaseViewHolder<ProductInForum> {
        CardView layoutProductItem;
        ImageView imageProduct;
        TextView textProductName;
        TextView textProductPrice;
        TextView textUnMemberPrice;

        public ProductViewHolder(ViewGroup parent, @LayoutRes int layoutid) {
            super(parent, layoutid);
            // Views are looked up once here and then reused on every rebind of this recycled
            // holder.
            layoutProductItem = $(R.id.layout_product_item);
            imageProduct = $(R.id.image_product);
            textProductName = $(R.id.text_product_name);
            textProductPrice = $(R.id.text_product_price);
            textUnMemberPrice = $(R.id.text_product_unmemberprice);
        }

        @Override
        public void setData(final ProductInForum data) {
            super.setData(data);
            textProductName.setText(data.getTargetName());
            // Concatenating with an empty string turns the numeric price into its text form.
            textProductPrice.setText(data.getMemberShipPrice() + "");
            textUnMemberPrice.setText(data.getPrice() + "");
            // When there is no picture address the drawable is cleared, so a recycled holder does
            // not keep showing the previous product's image.
            if (!TextUtils.isEmpty(data.getPicAddress()))
                ImageLoader.loadImageWithDefault(ImageUtil.spliceLikeImageUrl
                        (data.getPicAddress()), imageProduct, getContext());
            else
                imageProduct.setImageDrawable(null);

            layoutProductItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The target id goes in the second argument as a string, with the first
                    // argument empty and 1 as the third; the banner adapter puts its id in the
                    // first slot instead.
                    IntentUtils.redirectProductList(getContext(), "" , "" +
                            data.getTargetId(), 1, null);
                }
            });
        }
    }
}
