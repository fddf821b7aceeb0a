/*
 * Lists sub-orders that can still be returned, one card per ReturnOrder with an order header (id,
 * creation time, consign status) and a product line. A tap on the card opens the product page for
 * that product and its minutia id. The return button opens the apply-return screen for the order
 * item product. StringUtils and DateUtils turn status codes and timestamps into display text.
 */
package com.ralsatro.searchs.ui.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.bdsdk.utils.StringUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.returns.ReturnOrder;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.flyco.roundview.RoundTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 可退货子单Adapter
 */
public class ReturnOrderAdapter extends RecyclerArrayAdapter<ReturnOrder>{

    public ReturnOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(parent,R.layout.return_order_item);
    }

    class ProductViewHolder extends BaseViewHolder<ReturnOrder> {

        TextView textOrderId;
        TextView textOrderTime;
        TextView textOrderStatus;

        ImageView imageSmallGoods;
        TextView textProductName;
        TextView textProductDetail;
        TextView textProductPrice;
        TextView textProductNum;

        RoundTextView btnReturnProduct;

        public ProductViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);

            textOrderId = (TextView) $(R.id.text_head_order_id);
            textOrderTime = (TextView) $(R.id.text_head_order_time);
            textOrderStatus = (TextView) $(R.id.text_head_order_status);

            imageSmallGoods = (ImageView) $(R.id.image_small_goods);
            textProductName = (TextView) $(R.id.text_product_name);
            textProductDetail = (TextView) $(R.id.text_product_detail);
            textProductPrice = (TextView) $(R.id.text_product_price);
            textProductNum = (TextView) $(R.id.text_product_num);

            btnReturnProduct = (RoundTextView) $(R.id.btn_return_product);
        }

        @Override
        public void setData(final ReturnOrder data) {
            super.setData(data);

            // Concatenating with "" makes the id a string, so setText shows it as text.
            textOrderId.setText(data.getPurchaseOrderId() + "");
            // The timestamp is formatted to the minute by DateUtils.timeStampToMinute, and the
            // consign status code is mapped to a label by StringUtils.ReturnState.
            textOrderTime.setText(DateUtils.timeStampToMinute(data.getCreatedTimestamp()));
            textOrderStatus.setText(StringUtils.ReturnState(data.getConsignStatus()));

            textProductName.setText(data.getProductName());
            // The detail line is the goods-type text, a space, then the SKU brief; a null brief
            // leaves the type and a trailing space.
            textProductDetail.setText(StringUtils.GoodType(data.getSpotGoods()) + " "
                    + (data.getSkuBrief() == null ? "" : data.getSkuBrief()));
            // Price and quantity are also made into strings by concatenation before display.
            textProductPrice.setText(data.getRealUnitPrice() + "");
            textProductNum.setText(data.getProductNum() + "");

            // With no picture path nothing is loaded and the image is cleared, so a recycled row
            // does not keep its earlier image.
            if (!TextUtils.isEmpty(data.getProductPic())) {

                ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(data.getProductPic()),
                        imageSmallGoods, getContext());
            } else {
                imageSmallGoods.setImageDrawable(null);
            }

            // A tap on the card opens the product page with both the product id and the minutia
            // id.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    IntentUtils.redirectToProduct(getContext(), data.getProductId(), data.getProductMinutiaId());
                }
            });

            btnReturnProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Passes the order item product id and false as the final flag to the
                    // apply-return screen.
                    IntentUtils.redirectToApplyReturn(getContext(), data.getOrderItemProductId(),false);
                }
            });
        }
    }
}
