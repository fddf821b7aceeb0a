/*
 * Shows warehouses in an EasyRecyclerView RecyclerArrayAdapter, which holds the items; this class
 * only supplies the row holder. Each row shows the warehouse name, an address built from city,
 * office area and address, and a map image. Tapping a row opens the store detail screen for that
 * warehouse.
 */
package com.ralsatro.searchs.ui.adapter.other;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.warehouse.WareHouse;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class WareHouseAdapter extends RecyclerArrayAdapter<WareHouse> {

    public WareHouseAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new WareHouseHolder(parent, R.layout.warehouse_list_item);
    }

    class WareHouseHolder extends BaseViewHolder<WareHouse> {

        /**
         * The library's $ helper looks up these views in warehouse_list_item when the holder is
         * built.
         */
        ImageView imageMap = $(R.id.image_map);
        TextView textWarehouseName = $(R.id.text_warehouse_name);
        TextView textWarehouseAddress = $(R.id.text_warehouse_address);

        public WareHouseHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final WareHouse data) {
            super.setData(data);

            textWarehouseName.setText(data.getWarehouseName());
            // The three parts are joined with no separator; a city "A", area "B" and address "C"
            // display as "ABC".
            String address = data.getCity() + data.getOfficeArea() + data.getAddress();
            textWarehouseAddress.setText(address);

            // If the map picture is null or empty, the image is cleared so a recycled holder does
            // not keep another warehouse's map.
            if (!TextUtils.isEmpty(data.getMapPic())) {
                ImageLoader.loadImageWithDefault(ImageUtil.spliceBigImageUrl(data.getMapPic()), imageMap, getContext());
            } else {
                imageMap.setImageDrawable(null);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cast requires the holder's context to be an Activity; any other context
                    // type throws a ClassCastException on tap.
                    IntentUtils.redirectToStoreDetail((Activity) getContext(), data);
                }
            });
        }
    }
}
