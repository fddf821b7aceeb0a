/*
 * Shows products as either a grid or a list. isGrid chooses both the view type and the layout that
 * CaseHolder inflates, and setAdapterIsGird flips it and rebinds every row. CaseHolder.setData
 * fills in prices, a free-shipping name tag, the sample, promotion and import badges, and an image
 * sized to half the screen width. It picks the promotion or member discount row and sets a click
 * listener that opens the product.
 */
package com.ralsatro.searchs.ui.adapter.product;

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

public class ProductAdapter extends RecyclerArrayAdapter<GoodItem> {

    private boolean isGrid;

    public ProductAdapter(Context context, boolean isGrid) {
        super(context);
        this.isGrid = isGrid;
    }

    public void setAdapterIsGird(boolean isGrid) {
        this.isGrid = isGrid;
        // The view type changes with the flag, so the rows are rebuilt from the other layout
        // rather than reused.
        notifyDataSetChanged();
    }

    @Override
    public int getViewType(int position) {
        // A separate type for each mode keeps a holder inflated from the list layout from being
        // reused in grid mode, and the reverse.
        return isGrid ? 1 : 0;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // This reads isGrid instead of viewType. Both come from the same field, so they agree.
        if (isGrid) {
            return new CaseHolder(parent,R.layout.product_grid_item);
        }
        return new CaseHolder(parent,R.layout.product_list_item);
    }



    class CaseHolder extends  BaseViewHolder<GoodItem>{
        ImageView imageProduct;
        ImageView iv_sample,iv_import,iv_promotion;
        TagTextView textProductName;
        TextView textProductPrice,textUnmemberPrice,tv_discounted_price,tv_discounted_priceName;
        LinearLayout ll_discounted_price;
        /**
         * The holder reuses this list and clears it on each bind, so tags from an earlier product
         * do not carry over.
         */
        List<String> tags = new ArrayList<>();

        public CaseHolder(ViewGroup parent, int res) {
            super(parent, res);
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
        public void setData(GoodItem data) {
            super.setData(data);
            // 价格
                textProductPrice.setText(getContext().getResources().getString(com.ralsatro.searchs.R.string.rmb_text_string) + data.getMemberShipPrice());
                // The member price is written but its view is hidden. The non-member price and the
                // discount row below are what show.
                textProductPrice.setVisibility(View.GONE);

            textUnmemberPrice.setText(getContext().getResources().getString(com.ralsatro.searchs.R.string.rmb_text_string) + data.getProductPrice());

            //名称标签
            tags.clear();
            // Only a value of exactly 1 adds the 包邮 tag.
            if (data.getFreeShipping()==1){
                tags.add("包邮");
            }
            textProductName.setContentAndTag(data.getProductName().replace(" ", ""),tags);

            // 是否显示样品
            if(data.getIsDisplaySampleNum()>0){
                iv_sample.setVisibility(View.VISIBLE);
            }else{
                iv_sample.setVisibility(View.GONE);
            }


            //促销标志
            if(data.getPromoteSales()==2){
                iv_promotion.setVisibility(View.VISIBLE);
            }else{
                iv_promotion.setVisibility(View.GONE);
            }

            // 进口标志
            if(data.getIsImport()==2){
                iv_import.setVisibility(View.VISIBLE);
            }else{
                iv_import.setVisibility(View.GONE);
            }



            //网络图片加载
            if (!TextUtils.isEmpty(data.getProductPic())) {
                // The cast requires the image's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) imageProduct.getLayoutParams();
                int screenWdith = getContext().getResources().getDisplayMetrics().widthPixels;
                // The integer division runs before the float conversion, so a width of 1081 gives
                // 540. With waterfall size 400×600, the height becomes 540 / 400 × 600 = 810,
                // which keeps the picture's aspect ratio.
                float halfWidth = screenWdith / 2;
                imageLayoutParams.width = (int) halfWidth;
                int tempheight = (int) (((halfWidth + 0.0f) / (data.getWaterfallWidth())) * (data.getWaterfallHeight()));
                imageLayoutParams.height = tempheight;
                imageProduct.setLayoutParams(imageLayoutParams);

                String imageUrl = data.getProductPic();
                String endUrl = ImageUtil.spliceFlowImageUrl(imageUrl);
                ImageLoader.loadOriginImage(endUrl,imageProduct,getContext());

            } else {
                // The old picture is cleared so a recycled holder does not show it; the size from
                // an earlier bind is left as it was.
                imageProduct.setImageDrawable(null);
            }

            //价格展示
            if(data.getPromoteSales()==2){


                if (data.getPromotionPrice()>0){
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("促销价");
                    tv_discounted_price.setText(""+data.getPromotionPrice());

                }else{
                    ll_discounted_price.setVisibility(View.GONE);
                }


            }else {//会员价格

                // The label is set even when the row ends up hidden.
                tv_discounted_priceName.setText("会员价");
                if (data.getVoucherDiscountPrice()>0){
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_price.setText(""+data.getVoucherDiscountPrice());
                }else {
                    ll_discounted_price.setVisibility(View.GONE);
                }



            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // data is the item bound here, so each row opens its own product id; -1L is
                    // passed as given.
                    IntentUtils.redirectToProduct(getContext(),data.getProductId(),-1L);
                }
            });
        }
    }

}
