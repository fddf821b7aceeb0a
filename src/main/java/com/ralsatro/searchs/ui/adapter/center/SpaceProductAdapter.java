/*
 * Binds each SpaceProductInfo in the list to one row of item_space_product. RecyclerArrayAdapter
 * holds the data and asks OnCreateViewHolder for a CaseHolder. The holder looks up its views once
 * and then fills them again in setData each time a row is bound or reused. Tapping anywhere on a
 * row opens that product's page through IntentUtils.
 */
package com.ralsatro.searchs.ui.adapter.center;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.center.SpaceProductInfo;
import com.ralsatro.searchs.ui.widget.TagTextView;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的商品列表
 */

public class SpaceProductAdapter extends RecyclerArrayAdapter<SpaceProductInfo> {

    public SpaceProductAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout id is passed in the viewType slot of CaseHolder's constructor, and
        // BaseViewHolder inflates it into parent.
        return new CaseHolder(parent, R.layout.item_space_product);
    }

    /**
     * Each holder keeps the views of one row and is reused across positions, so setData has to
     * reset every view it touches.
     */
    class CaseHolder extends BaseViewHolder<SpaceProductInfo> {
        private ImageView image_product;//商品图
        private TagTextView tv_space_productName;//商品名称
        private TextView tv_space_productNum;//商品编号
        private TextView tv_space_productPrice;//零售价
        private TextView tv_discounted_price;//优惠价
        private LinearLayout ll_discounted_price;//优惠价
        private LinearLayout ll_space_all;
        List<String> tags = new ArrayList<>();

        public CaseHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
            image_product = $(R.id.image_product);
            tv_space_productName = $(R.id.tv_space_productName);
            tv_space_productNum = $(R.id.tv_space_productNum);
            tv_space_productPrice = $(R.id.tv_space_productPrice);
            tv_discounted_price = $(R.id.tv_discounted_price);
            ll_discounted_price = $(R.id.ll_discounted_price);
            ll_space_all = $(R.id.ll_space_all);
        }

        @Override
        public void setData(final SpaceProductInfo data) {
            super.setData(data);
            // Only a non-empty picture path is turned into a preview URL by ImageUtil. Otherwise
            // the drawable is cleared so a reused row does not keep the previous item's image.
            if (!TextUtils.isEmpty(data.getProductPic())) {
                ImageLoader.loadOriginImage(ImageUtil.splicePreviewImageUrl(data.getProductPic()), image_product, getContext());
            } else {
                image_product.setImageDrawable(null);
            }
            tv_space_productName.setText(data.getProductName());
            tv_space_productNum.setText("商品编号 " + data.getProductCode());
            // Builds text such as "零售价  12.5元/件" from a price of 12.5 and a unit of "件". Values
            // are concatenated as they come, with no formatting.
            tv_space_productPrice.setText("零售价  " + data.getProductPrice() + "元/" + data.getUnit());
            // The coupon price row is shown only for a value above zero. Zero or a negative value
            // hides it with GONE so it takes no space.
            if (data.getPostCouponPrice() > 0) {
                ll_discounted_price.setVisibility(View.VISIBLE);
                tv_discounted_price.setText(data.getPostCouponPrice() + "元/" + data.getUnit());
            } else {
                ll_discounted_price.setVisibility(View.GONE);
            }
            // A new listener is set on every bind. It captures the data being bound, so a reused
            // row opens its current product, with -1 as the third argument.
            ll_space_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectToProduct(getContext(), data.getProductId(), -1);
                }
            });
        }
    }
}
