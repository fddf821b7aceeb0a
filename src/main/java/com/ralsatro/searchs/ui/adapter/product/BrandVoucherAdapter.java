/*
 * Shows brand vouchers as a list of text rows. RecyclerArrayAdapter asks OnCreateViewHolder for
 * each row, which builds a BannerViewHolder from the voucher item layout, and setData fills its
 * single text view from each voucher's content.
 */
package com.ralsatro.searchs.ui.adapter.product;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.product.BrandVouchersData;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class BrandVoucherAdapter extends RecyclerArrayAdapter<BrandVouchersData> {

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(parent,R.layout.item_product_brand_voucher);
    }

    public BrandVoucherAdapter(Context context) {
        super(context);
    }




    class BannerViewHolder extends  BaseViewHolder<BrandVouchersData>{

        TextView tv_product_voucherName;

        public BannerViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            tv_product_voucherName = $(R.id.tv_product_voucherName);

        }


        @Override
        public void setData(BrandVouchersData banners) {
            super.setData(banners);

            // All spaces are removed, not only the ones at the ends, so "Save 10 now" shows as
            // "Save10now".
            tv_product_voucherName.setText(banners.getBrandVoucherContent().replace(" ", ""));

        }
    }

}
