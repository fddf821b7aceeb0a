/*
 * Shows GoodItem products as rows of name and price from one row layout for every view type.
 * Binding writes each field only when it holds a usable value. The rows have no click handling.
 */
package com.ralsatro.searchs.ui.adapter.newHome2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ShopGoodsAdapter extends RecyclerArrayAdapter<GoodItem> {
    public ShopGoodsAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(parent, R.layout.item_shop_goods);
    }
    public Context mContext;
    class CategoryViewHolder extends BaseViewHolder<GoodItem> {
        private TextView tv_shop_goodsPrice;
        private TextView tv_shop_goodsName;
        public CategoryViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            tv_shop_goodsPrice = $(R.id.tv_shop_goodsPrice);
            tv_shop_goodsName = $(R.id.tv_shop_goodsName);
        }

        @Override
        public void setData(final GoodItem data) {
            super.setData(data);
            // A null or empty product name leaves the name view as it was, which for a recycled
            // holder is the previous item's name.
            if(data.getProductName() != null && !data.getProductName().isEmpty()){
                tv_shop_goodsName.setText(data.getProductName());
            }
            // The price is shown only when it is above zero, with a yuan sign put in front through
            // string concatenation. A zero or negative price leaves the old text in place.
            if(data.getProductPrice() > 0){
                tv_shop_goodsPrice.setText("￥"+data.getProductPrice());
            }
        }
    }
}
