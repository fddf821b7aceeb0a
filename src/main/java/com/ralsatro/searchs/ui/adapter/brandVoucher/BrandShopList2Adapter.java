/*
 * Shows one row per ProductInMembersData with a name, a tappable phone number and an address with
 * a button that hands the address to a map chooser. onCreateViewHolder inflates item_brand_shop
 * into a ViewHolder, and onBindViewHolder fills it from mList at the given position. The phone and
 * address sections are hidden when their source field is null or empty. The list passed to the
 * constructor is kept by reference, so whoever changes it must notify the adapter.
 */
package com.ralsatro.searchs.ui.adapter.brandVoucher;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.product.ProductInMembersData;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.ChooseMapToThirdUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandShopList2Adapter extends RecyclerView.Adapter<BrandShopList2Adapter.ViewHolder> {
    private Context mContext;
    /**
     * The constructor always overwrites this empty list, so a null list argument makes
     * getItemCount throw.
     */
    private List<ProductInMembersData> mList=new ArrayList<>();

    public BrandShopList2Adapter(Context context, List<ProductInMembersData> list) {
        mList = list;
        mContext=context;
    }

    @Override
    public BrandShopList2Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_brand_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BrandShopList2Adapter.ViewHolder holder, final int position) {
        // The empty-string prefix turns the value into a String, so a null company name is shown
        // as the text "null".
        holder.tv_brandShop_name.setText(""+mList.get(position).getCompanyName());
        // Rows are recycled, so both branches must set visibility; without the else branch a row
        // with no phone could show the phone section left over from a previous row.
        if(mList.get(position).getTelephone()!=null&&!mList.get(position).getTelephone().isEmpty()){
            holder.ll_brandShop_phone.setVisibility(View.VISIBLE);
            holder.tv_line1.setVisibility(View.VISIBLE);
            holder.tv_brandShop_phone.setText(""+mList.get(position).getTelephone());
            holder.tv_brandShop_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The number is read again at click time through the position captured when
                    // the row was bound.
                    String phoneNumber = mList.get(position).getTelephone();
                    AppUtil.intentPhoneCall(mContext, phoneNumber);
                }
            });
        }else {
            holder.ll_brandShop_phone.setVisibility(View.GONE);
            holder.tv_line1.setVisibility(View.GONE);
        }
        // Only the address detail is checked; province, city and area are concatenated without
        // separators or null checks, so province "A", city "B", area "C" and detail "D" give
        // "ABCD".
        if(mList.get(position).getAddressDetail()!=null&&!mList.get(position).getAddressDetail().isEmpty()){
            holder.ll_brandShop_address.setVisibility(View.VISIBLE);
            holder.ll_line2.setVisibility(View.VISIBLE);
            holder.tv_brandShop_go.setVisibility(View.VISIBLE);
            ProductInMembersData data=mList.get(position);
            String province=data.getProvince();
            String city=data.getCity();
            String area=data.getArea();
            String address=province+city+area+data.getAddressDetail();
            holder.tv_brandShop_address.setText(""+address);
            holder.tv_brandShop_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The address is rebuilt exactly as the displayed text was, so the map chooser
                    // receives the same string the user sees.
                    ProductInMembersData data=mList.get(position);
                    String province=data.getProvince();
                    String city=data.getCity();
                    String area=data.getArea();
                    String address=province+city+area+data.getAddressDetail();
                    ChooseMapToThirdUtils.ChooseMapTothird(mContext,address);
                }
            });
        }else {
            holder.ll_brandShop_address.setVisibility(View.GONE);
            holder.ll_line2.setVisibility(View.GONE);
            holder.tv_brandShop_go.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up each child view once per holder, so binding does not call findViewById for every
     * row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_brandShop_name;
        private TextView tv_brandShop_phone;
        private TextView tv_brandShop_address;
        private TextView tv_brandShop_go;
        private LinearLayout ll_brandShop_phone;
        private TextView tv_line1;
        private LinearLayout ll_brandShop_address;
        private TextView ll_line2;
        public ViewHolder(View view) {
            super(view);
            tv_brandShop_name= (TextView) view.findViewById(R.id.tv_brandShop_name);
            tv_brandShop_phone= (TextView) view.findViewById(R.id.tv_brandShop_phone);
            tv_brandShop_address= (TextView) view.findViewById(R.id.tv_brandShop_address);
            tv_brandShop_go= (TextView) view.findViewById(R.id.tv_brandShop_go);
            ll_brandShop_phone= (LinearLayout) view.findViewById(R.id.ll_brandShop_phone);
            tv_line1= (TextView) view.findViewById(R.id.tv_line1);
            ll_brandShop_address= (LinearLayout) view.findViewById(R.id.ll_brandShop_address);
            ll_line2= (TextView) view.findViewById(R.id.ll_line2);
        }
    }
}
