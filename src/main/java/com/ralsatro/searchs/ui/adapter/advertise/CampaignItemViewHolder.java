/*
 * Caches the views of one product grid cell so CampaignPageAdapter's item binding can fill them
 * without repeating findViewById lookups. The three small image views are flags shown or hidden
 * from product fields, the name view is a TagTextView that takes text plus a tag list, and the
 * discount row is a LinearLayout shown or hidden as one unit with its own label and amount views.
 */
package com.ralsatro.searchs.ui.adapter.advertise;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.widget.TagTextView;

public class CampaignItemViewHolder extends RecyclerView.ViewHolder {
    ImageView imageProduct, iv_sample, iv_import, iv_promotion;
    TagTextView textProductName;
    TextView textProductPrice, textUnmemberPrice;
    TextView tv_discounted_price, tv_discounted_priceName;
    LinearLayout ll_discounted_price;

    public CampaignItemViewHolder(View itemView) {
        super(itemView);
        imageProduct = (ImageView) itemView.findViewById(R.id.image_product);
        iv_sample = (ImageView) itemView.findViewById(R.id.iv_sample);
        iv_import = (ImageView) itemView.findViewById(R.id.iv_import);
        iv_promotion = (ImageView) itemView.findViewById(R.id.iv_promotion);
        textProductName = (TagTextView) itemView.findViewById(R.id.text_product_name);
        // Member price text; the adapter fills it on every bind but then hides it, so the cell
        // shows only the non-member price.
        textProductPrice = (TextView) itemView.findViewById(R.id.text_product_price);
        textUnmemberPrice = (TextView) itemView.findViewById(R.id.text_product_unmemberprice);
        ll_discounted_price = (LinearLayout) itemView.findViewById(R.id.ll_discounted_price);
        tv_discounted_price = (TextView) itemView.findViewById(R.id.tv_discounted_price);
        tv_discounted_priceName = (TextView) itemView.findViewById(R.id.tv_discounted_priceName);
    }
}
