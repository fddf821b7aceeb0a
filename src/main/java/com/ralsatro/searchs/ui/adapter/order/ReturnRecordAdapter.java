/*
 * Shows each ReturnRecord as a row with its application time, return status text, product name,
 * price, quantity and thumbnail, and keeps the product detail line hidden. Tapping a row opens the
 * return detail page for that record's reject id through IntentUtils.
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
import com.ralsatro.searchs.entity.returns.ReturnRecord;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.flyco.roundview.RoundTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 退货记录适配器
 */

public class ReturnRecordAdapter extends RecyclerArrayAdapter<ReturnRecord> {

    public ReturnRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses return_record_item, whatever the view type.
        return new ReturnRecordHolder(parent, R.layout.return_record_item);
    }

    class ReturnRecordHolder extends BaseViewHolder<ReturnRecord> {
        TextView textApplyTime, textOrderStatus, textProductName, textProductDetail, textProductPrice, textProductNum;
        ImageView imageSmallGoods;
        RoundTextView btnReturnProduct;

        public ReturnRecordHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);

            textApplyTime = $(R.id.text_apply_time);
            textOrderStatus = $(R.id.text_order_status);
            imageSmallGoods = $(R.id.image_small_goods);
            textProductName = $(R.id.text_product_name);
            textProductDetail = $(R.id.text_product_detail);
            textProductPrice = $(R.id.text_product_price);
            textProductNum = $(R.id.text_product_num);
            btnReturnProduct = $(R.id.btn_return_product);
        }

        @Override
        public void setData(final ReturnRecord data) {
            super.setData(data);
            // The creation timestamp is multiplied by 1000 as a long before formatting, so a value
            // in seconds such as 1,700,000,000 becomes 1,700,000,000,000 milliseconds; the L
            // suffix keeps the product out of int arithmetic, where it would overflow.
            textApplyTime.setText(DateUtils.timeStampToMinute(data.getCreatedTimestamp() * 1000L));
            textOrderStatus.setText(StringUtils.RecorderState(data.getStatusRp()));
            textProductName.setText(data.getProductName());
            textProductDetail.setVisibility(View.GONE);
            // Appending "" turns the number into a String, so setText shows it as text rather than
            // taking an int as a string resource id.
            textProductPrice.setText(data.getProductPrice() + "");
            textProductNum.setText(data.getNum() + "");
            // A null or empty picture skips the load and clears the ImageView.
            if (!TextUtils.isEmpty(data.getProductPic())) {
                // The thumbnail URL is built from the stored picture path by
                // ImageUtil.spliceSmallImageUrl before it is loaded.
                ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(data.getProductPic()), imageSmallGoods, getContext());
            } else {
                imageSmallGoods.setImageDrawable(null);
            }

            // A new listener is set on each bind, replacing the one from the holder's previous
            // row. It captures this bind's data, so a tap opens the record currently shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectToReturnDetail(getContext(), data.getRejectId());
                }
            });
        }
    }

}
