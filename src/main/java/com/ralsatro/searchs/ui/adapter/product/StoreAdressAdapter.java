/*
 * Shows a list of offline stores, one row per OfflineWarehouseData. Each row has a map picture,
 * name, address, optional opening hours, and optional phone and navigation rows. Tapping the phone
 * row passes the contact number to AppUtil.intentPhoneCall, and tapping the navigation row passes
 * the navigation address to ChooseMapToThirdUtils. A row whose value is null or empty is hidden
 * rather than left blank.
 */
package com.ralsatro.searchs.ui.adapter.product;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.product.OfflineWarehouseData;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.ChooseMapToThirdUtils;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;

import java.util.List;

public class StoreAdressAdapter extends RecyclerView.Adapter<StoreAdressAdapter.ViewHolder> {
    /**
     * Must be non-null, since getItemCount reads its size directly. The reference is stored as
     * given, so changes the caller makes to the list show up on the next bind.
     */
    private List<OfflineWarehouseData> mList;
    private Context mContext;

    private int mposition=0;
    public StoreAdressAdapter(Context mContext,List<OfflineWarehouseData> mList) {
        this.mList=mList;
        this.mContext=mContext;
    }
    @Override
    public StoreAdressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_store_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A small-size URL is built from the map picture. When there is no picture the image is
        // cleared, so a recycled row does not keep the previous store's image.
        if(mList.get(position).getMapPic()!=null&&!TextUtils.isEmpty(mList.get(position).getMapPic())){
            String imageUrl = ImageUtil.spliceSmallImageUrl(mList.get(position).getMapPic());
            Log.d("图片", "----imageUrl--->" + imageUrl);
            ImageLoader.loadImageWithDefault(imageUrl,holder.iv_store_pic,mContext);
        }else {
            holder.iv_store_pic.setImageDrawable(null);
        }
        // Concatenating with "" turns the name into a String, so a null name shows as the text
        // "null".
        holder.tv_store_name.setText(""+mList.get(position).getWarehouseName());
        holder.tv_store_address.setText(mList.get(position).getAddress());

        if(mList.get(position).getOfficeHours()!=null&&!mList.get(position).getOfficeHours().isEmpty()){
            holder.tv_store_time.setVisibility(View.VISIBLE);
            // The hours are shown with one leading space in front of them.
            holder.tv_store_time.setText(" "+mList.get(position).getOfficeHours());
        }else {
            holder.tv_store_time.setVisibility(View.GONE);
        }

        // The listener is only attached when a number exists. When there is no number the row is
        // GONE, so it takes no taps even if an older listener remains from a recycled row.
        if(mList.get(position).getLinkManTel()!=null&&!mList.get(position).getLinkManTel().isEmpty()){
            holder.ll_store_phone.setVisibility(View.VISIBLE);
            holder.ll_store_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bind-time position is captured, but the number is read from the list at
                    // tap time.
                    String phone=mList.get(position).getLinkManTel();
                    AppUtil.intentPhoneCall(mContext,phone);
                }
            });
        }else{
            holder.ll_store_phone.setVisibility(View.GONE);
        }

        if(mList.get(position).getNavigationAddress()!=null&&!mList.get(position).getNavigationAddress().isEmpty()){
            holder.ll_store_path.setVisibility(View.VISIBLE);
            holder.ll_store_path.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The navigation address, not a phone number, is what gets passed on here.
                    String phone=mList.get(position).getNavigationAddress();
                    ChooseMapToThirdUtils.ChooseMapTothird(mContext, phone);
                }
            });
        }else {
            holder.ll_store_path.setVisibility(View.GONE);
        }
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the six views once at creation, so each bind can set them directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView iv_store_pic;
        private TextView tv_store_name;
        private TextView tv_store_address;
        private TextView tv_store_time;
        private LinearLayout ll_store_phone;
        private LinearLayout ll_store_path;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_store_pic=(ImageView)itemView.findViewById(R.id.iv_store_pic);
            tv_store_name=(TextView)itemView.findViewById(R.id.tv_store_name);
            tv_store_address=(TextView)itemView.findViewById(R.id.tv_store_address);
            tv_store_time=(TextView)itemView.findViewById(R.id.tv_store_time);
            ll_store_phone=(LinearLayout)itemView.findViewById(R.id.ll_store_phone);
            ll_store_path=(LinearLayout)itemView.findViewById(R.id.ll_store_path);

        }
    }
}
