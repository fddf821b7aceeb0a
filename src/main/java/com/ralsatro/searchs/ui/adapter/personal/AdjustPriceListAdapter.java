/*
 * Builds the rows of the price adjustment list. Each AdjustPriceInfo shows a product image, name,
 * quantity, unit price and a computed total. Its change button opens a popup through
 * DialogUtils.showAdjustPopWindow. The context and the AdjustPriceListActivity given to the
 * constructor are stored, and both are passed to that popup together with the row's data.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.AdjustPriceInfo;
import com.ralsatro.searchs.ui.activity.personal.AdjustPriceListActivity;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 调价列表适配器
 */

public class AdjustPriceListAdapter extends RecyclerArrayAdapter<AdjustPriceInfo> {


    /**
     * The same object that is passed to super. It is kept in its own field so the click handler
     * can hand it to DialogUtils.
     */
    public Context context;
    private AdjustPriceListActivity adjustPriceListActivity;

    public AdjustPriceListAdapter(Context context, AdjustPriceListActivity adjustPriceListActivity) {
        super(context);
        this.context = context;
        this.adjustPriceListActivity = adjustPriceListActivity;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_adjust_price);
    }

    class CouponViewHolder extends BaseViewHolder<AdjustPriceInfo> {

        private ImageView iv_adjust_pic;
        private TextView tv_adjust_productName;
        private TextView tv_adjust_productNum;
        private TextView tv_adjust_productPrice;
        private TextView tv_adjust_num;
        private TextView tv_adjust_totalPrice;
        private TextView tv_adjust_change;

        public CouponViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            iv_adjust_pic = $(R.id.iv_adjust_pic);
            tv_adjust_productName = $(R.id.tv_adjust_productName);
            tv_adjust_productNum = $(R.id.tv_adjust_productNum);
            tv_adjust_productPrice = $(R.id.tv_adjust_productPrice);
            tv_adjust_num = $(R.id.tv_adjust_num);
            tv_adjust_totalPrice = $(R.id.tv_adjust_totalPrice);
            tv_adjust_change = $(R.id.tv_adjust_change);

        }

        @Override
        public void setData(final AdjustPriceInfo data) {
            super.setData(data);
            // With no picture, the image is cleared so a recycled row never shows the previous
            // product's image. Otherwise a URL built by ImageUtil.spliceSmallImageUrl is loaded
            // with the loader's default image.
            if (!TextUtils.isEmpty(data.getProductPic())) {
                ImageLoader.loadImageWithDefault(ImageUtil.spliceSmallImageUrl(data.getProductPic()), iv_adjust_pic, getContext());
            } else {
                iv_adjust_pic.setImageDrawable(null);
            }
            tv_adjust_productName.setText(data.getProductName());
            tv_adjust_productNum.setText("x" + data.getProductNum());
            // The stored price is shown as is, with only a "¥ " prefix and no scaling.
            tv_adjust_productPrice.setText("¥ " + data.getProductPrice());
            tv_adjust_num.setText("共：" + data.getProductNum() + "件");
            // The total is quantity times unit price. For example, quantity 3 and price 1250 give
            // 3750, shown as "¥ 3750".
            long l = data.getProductNum() * data.getProductPrice();
            tv_adjust_totalPrice.setText("¥ " + l);
            // The listener is replaced on every bind, so the popup always gets the data of the row
            // as it is now bound.
            tv_adjust_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtils.showAdjustPopWindow(context, adjustPriceListActivity, data);
                }
            });
        }
    }
}
