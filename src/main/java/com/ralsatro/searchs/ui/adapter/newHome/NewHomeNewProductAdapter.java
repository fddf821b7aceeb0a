/*
 * Presents GoodItem products as new-product cards that share the hot-product card layout.
 * RecyclerArrayAdapter inflates a row in OnCreateViewHolder and fills it in setData with the
 * picture, space-free name, retail price and an optional discount row. Tapping a card opens the
 * product page for its id, with -1 as the second argument.
 */
package com.ralsatro.searchs.ui.adapter.newHome;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class NewHomeNewProductAdapter extends RecyclerArrayAdapter<GoodItem> {


    public NewHomeNewProductAdapter(Context context) {
        super(context);

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int i) {


        return new BannerViewHolder(parent, R.layout.item_home_new_hot);
    }

    class BannerViewHolder extends BaseViewHolder<GoodItem> {

        ImageView iv_home_product_pic;
        TextView  tv_home_product_name;
        TextView  tv_home_product_price;
        LinearLayout ll_home_product_vipPrice;
        TextView tv_home_product_vipPrice;

        public BannerViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);

            iv_home_product_pic = $(R.id.iv_home_product_pic);
            tv_home_product_name = $(R.id.tv_home_product_name);
            tv_home_product_price = $(R.id.tv_home_product_price);
            ll_home_product_vipPrice = $(R.id.ll_home_product_vipPrice);
            tv_home_product_vipPrice = $(R.id.tv_home_product_vipPrice);

        }

        @Override
        public void setData(final GoodItem data) {
            super.setData(data);

            // With an empty picture path no image is loaded and the view is cleared.
            if (!TextUtils.isEmpty(data.getProductPic())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceListImageUrl(data.getProductPic()), iv_home_product_pic, getContext());
            } else {
                iv_home_product_pic.setImageDrawable(null);
            }

            // replace strips each ASCII space, so "Silk Scarf Blue" shows as "SilkScarfBlue"; the
            // name must be non-null.
            tv_home_product_name.setText(data.getProductName().replace(" ", ""));

            // The retail price is appended to a fixed prefix in its default string form.
            tv_home_product_price.setText("零售价 ¥ "+data.getProductPrice());
            // Only a discount strictly above zero reveals its row. Because rows are recycled, the
            // else branch must hide it again for items without one.
            if(data.getVoucherDiscountPrice()>0){
                ll_home_product_vipPrice.setVisibility(View.VISIBLE);
                tv_home_product_vipPrice.setText(data.getVoucherDiscountPrice() + "");
            }else{
                ll_home_product_vipPrice.setVisibility(View.GONE);
            }

            // A new listener per bind holds the current item, so a tap opens the product now on
            // screen.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    IntentUtils.redirectToProduct(getContext(), data.getProductId(), -1);

                }
            });
        }
    }
}
