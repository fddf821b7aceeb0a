/*
 * Lists ProductInMembersData entries with the account as the row title, a phone number that starts
 * a call when tapped, and a full address whose go button opens a map chooser. Rows are inflated
 * from item_brand_shop, and onBindViewHolder fills them from the list at the bound position. It
 * hides the phone or address section when the value is null or empty. The constructor stores the
 * caller's list itself, so getItemCount follows that list's size.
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

public class BrandShopListAdapter extends RecyclerView.Adapter<BrandShopListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Replaced by the constructor argument; passing null makes getItemCount fail with a
     * NullPointerException.
     */
    private List<ProductInMembersData> mList=new ArrayList<>();

    public BrandShopListAdapter(Context context, List<ProductInMembersData> list) {
        mList = list;
        mContext=context;
    }

    @Override
    public BrandShopListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_brand_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BrandShopListAdapter.ViewHolder holder, final int position) {
        // The row title comes from getAccount; a null account becomes the text "null" through the
        // string concatenation.
        holder.tv_brandShop_name.setText(""+mList.get(position).getAccount());
        // Null and empty numbers are treated the same, and the else branch resets visibility on
        // recycled rows.
        if(mList.get(position).getTelephone()!=null&&!mList.get(position).getTelephone().isEmpty()){
            holder.ll_brandShop_phone.setVisibility(View.VISIBLE);
            holder.tv_line1.setVisibility(View.VISIBLE);
            holder.tv_brandShop_phone.setText(""+mList.get(position).getTelephone());
            holder.tv_brandShop_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks up the number at click time with the position captured during binding,
                    // then hands it to AppUtil to start the call.
                    String phoneNumber = mList.get(position).getTelephone();
                    AppUtil.intentPhoneCall(mContext, phoneNumber);
                }
            });
        }else {
            holder.ll_brandShop_phone.setVisibility(View.GONE);
            holder.tv_line1.setVisibility(View.GONE);
        }
        // The section is gated on getAllAddress alone, but the shown text prefixes it with
        // province, city and area, e.g. "A" + "B" + "C" + "D" gives "ABCD".
        if(mList.get(position).getAllAddress()!=null&&!mList.get(position).getAllAddress().isEmpty()){
            holder.ll_brandShop_address.setVisibility(View.VISIBLE);
            holder.ll_line2.setVisibility(View.VISIBLE);
            holder.tv_brandShop_go.setVisibility(View.VISIBLE);
            ProductInMembersData data=mList.get(position);
            String province=data.getProvince();
            String city=data.getCity();
            String area=data.getArea();
            String address=province+city+area+data.getAllAddress();
            holder.tv_brandShop_address.setText(""+address);
            holder.tv_brandShop_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the same concatenation as the displayed text so the map chooser gets
                    // an identical address.
                    ProductInMembersData data=mList.get(position);
                    String province=data.getProvince();
                    String city=data.getCity();
                    String area=data.getArea();
                    String address=province+city+area+data.getAllAddress();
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
     * Holds the row's views, found once when the holder is created.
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
