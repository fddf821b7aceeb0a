/*
 * Feeds shop cards into an easyrecyclerview list. Every view type gets a CaseCenterListViewHolder
 * built on item_city_buy_shop, which finds its views once when created and is then rebound through
 * setData for each CompanyInfo it shows. setData fills the picture, name and tag text, and shows
 * each of the three business-hour lines only when that line has text. The outer context is shared
 * with every holder, which uses it to build the layout manager for its nested product list.
 */
package com.ralsatro.searchs.ui.adapter.newHome2;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.newHome2.CompanyInfo;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class CityBuyShopAdapter extends
        RecyclerArrayAdapter<CompanyInfo> {

    /**
     * Kept for the inner holders, which need a Context before any data is bound.
     */
    private Context context;

    public CityBuyShopAdapter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CaseCenterListViewHolder(parent, R.layout.item_city_buy_shop);
    }

    class CaseCenterListViewHolder extends BaseViewHolder<CompanyInfo> {
        ShopGoodsAdapter shopGoodsAdapter = new ShopGoodsAdapter(context);

        List<String> tags = new ArrayList<>();

        ImageView iv_shop_pic;
        TextView tv_shop_name;
        TextView tv_shop_type;
        TextView tv_shop_time1;
        TextView tv_shop_time2;
        TextView tv_shop_time3;
        RecyclerView recycle_product;

        /**
         * View lookups happen here once rather than in setData, because a holder is reused for
         * many rows.
         */
        public CaseCenterListViewHolder(ViewGroup parent, int res) {
            super(parent, res);

            iv_shop_pic = (ImageView) $(R.id.iv_shop_pic);
            tv_shop_name = (TextView) $(R.id.tv_shop_name);
            tv_shop_type = (TextView) $(R.id.tv_shop_type);
            tv_shop_time1 = (TextView) $(R.id.tv_shop_time1);
            tv_shop_time2 = (TextView) $(R.id.tv_shop_time2);
            tv_shop_time3 = (TextView) $(R.id.tv_shop_time3);
            recycle_product = (RecyclerView) $(R.id.recycle_product);

            // A LinearLayoutManager built with only a context lays items out vertically. It is
            // attached once per holder, not on every bind.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recycle_product.setLayoutManager(layoutManager);

        }

        @Override
        public void setData(CompanyInfo data) {
            super.setData(data);
            // An empty or null picture path clears the image view, so it does not keep whatever
            // it last showed.
            if (!TextUtils.isEmpty(data.getCompanyPicPath())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getCompanyPicPath()), iv_shop_pic, CaseCenterListViewHolder.this.getContext());
            } else {
                iv_shop_pic.setImageDrawable(null);
            }

            tv_shop_name.setText(data.getCompanyName());
            // getTags is shown exactly as it is returned, with no formatting here.
            tv_shop_type.setText(data.getTags());
            // Each hours line is handled on its own. For example, hours1 "9:00-21:00", hours2 null
            // and hours3 "" leave only the first line visible. Setting GONE keeps a recycled
            // holder from showing the previous shop's hours and frees the space that line would
            // take.
            if(data.getBusinessHours1()!=null&&!data.getBusinessHours1().isEmpty()){
                tv_shop_time1.setText(data.getBusinessHours1());
                tv_shop_time1.setVisibility(View.VISIBLE);
            }else{
                tv_shop_time1.setVisibility(View.GONE);
            }

            if(data.getBusinessHours2()!=null&&!data.getBusinessHours2().isEmpty()){
                tv_shop_time2.setText(data.getBusinessHours2());
                tv_shop_time2.setVisibility(View.VISIBLE);
            }else{
                tv_shop_time2.setVisibility(View.GONE);
            }
            if(data.getBusinessHours3()!=null&&!data.getBusinessHours3().isEmpty()){
                tv_shop_time3.setText(data.getBusinessHours3());
                tv_shop_time3.setVisibility(View.VISIBLE);
            }else{
                tv_shop_time3.setVisibility(View.GONE);
            }

        }

    }


}
