/*
 * Renders GoodItem products as grid cards. OnCreateViewHolder inflates the product grid layout,
 * and setData fills the price texts, badge icons, the name with optional tags, a discount row and
 * a square picture. The discount row switches source on the promote-sales value. Each view's
 * content or visibility is set on every path, so recycled cards carry nothing from earlier items.
 * A tap opens the product page by id.
 */
package com.ralsatro.searchs.ui.adapter.newHome;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.ui.widget.TagTextView;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewHomeProductAdapter extends RecyclerArrayAdapter<GoodItem> {


    public NewHomeProductAdapter(Context context) {
        super(context);

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int i) {


        return new ProductViewHolder(parent, R.layout.product_grid_item);
    }

    class ProductViewHolder extends BaseViewHolder<GoodItem> {
        /**
         * 商品图片布局
         */
        ImageView imageProduct;
        /**
         * 商品类型
         */
        ImageView iv_sample, iv_import;

        ImageView iv_promotion;
        /**
         * 商品名字
         */
        TagTextView textProductName;
        /**
         * 会员价格
         */
        TextView textProductPrice;

        /**
         * 非会员价
         */
        TextView textUnmemberPrice;

        /**
         * 优惠价格布局
         */
        LinearLayout ll_discounted_price;
        /**
         * 优惠价钱
         */
        TextView tv_discounted_price;
        TextView tv_discounted_priceName;

        /**
         * This list is reused by the holder on every bind instead of being reallocated, so setData
         * must clear it first or tags would pile up across rebinds.
         */
        List<String> tags = new ArrayList<>();


        public ProductViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
            imageProduct = $(R.id.image_product);
            iv_sample = $(R.id.iv_sample);
            iv_import = $(R.id.iv_import);
            iv_promotion = $(R.id.iv_promotion);
            textProductName = $(R.id.text_product_name);
            textProductPrice = $(R.id.text_product_price);
            textUnmemberPrice = $(R.id.text_product_unmemberprice);
            ll_discounted_price = $(R.id.ll_discounted_price);
            tv_discounted_price = $(R.id.tv_discounted_price);
            tv_discounted_priceName = $(R.id.tv_discounted_priceName);
        }

        @Override
        public void setData(final GoodItem data) {
            super.setData(data);
            // 会员价:
            textProductPrice.setText(getContext().getResources().getString(R.string.rmb_text_string) + data.getMemberShipPrice());
            // The member price text is filled but hidden, so of the two price lines only the
            // retail price is visible.
            textProductPrice.setVisibility(View.GONE);
            // 原价:
            textUnmemberPrice.setText(getContext().getResources().getString(R.string.rmb_text_string) + data.getProductPrice());

            //是否显示试样
            if (data.getIsDisplaySampleNum() > 0) {
                iv_sample.setVisibility(View.VISIBLE);
            } else {
                iv_sample.setVisibility(View.GONE);
            }

            tags.clear();
            //是否包邮
            if (data.getFreeShipping() == 1) {
                tags.add("包邮");
            }

            textProductName.setContentAndTag(data.getProductName().replace(" ", ""), tags);

            // Only an import value of exactly 2 shows the import icon.
            if (data.getIsImport() == 2) {
                iv_import.setVisibility(View.VISIBLE);
            } else {
                iv_import.setVisibility(View.GONE);
            }

            //当商品是促销的时候不显示正常商品的折扣价需要显示当前的特惠
            if(data.getPromoteSales()  == 2){
                iv_promotion.setVisibility(View.VISIBLE);
            }else {
                iv_promotion.setVisibility(View.GONE);
            }

            // A promote-sales value of 2 selects the promotion price and its label; anything else
            // falls back to the voucher discount. In either case a price of zero or less hides the
            // row, e.g. flag 2 with promotion price 0 hides it even when a voucher discount
            // exists.
            if (data.getPromoteSales() == 2) {
                if(data.getPromotionPrice()>0){
                    tv_discounted_priceName.setText("促销价");
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_price.setText(data.getPromotionPrice() + "");
                }else{
                    ll_discounted_price.setVisibility(View.GONE);
                }
            } else {
                if(data.getVoucherDiscountPrice()>0){
                    tv_discounted_priceName.setText("会员价");
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_price.setText(data.getVoucherDiscountPrice() + "");
                }else{
                    ll_discounted_price.setVisibility(View.GONE);
                }
            }

            //商品图片
            if (!TextUtils.isEmpty(data.getProductPic())) {

                // The picture is sized to a square half the screen wide, e.g. 1080 / 2 = 540
                // pixels, so two cards fit across. An empty path only clears the image and keeps
                // any earlier size.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels / 2, getContext().getResources().getDisplayMetrics().widthPixels / 2);
                imageProduct.setLayoutParams(params);
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getProductPic()), imageProduct, getContext());
            } else {
                imageProduct.setImageDrawable(null);
            }

            // The listener is rebuilt per bind so it opens the product currently bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectToProduct(getContext(), data.getProductId(), -1);
                }
            });
        }

    }
}
