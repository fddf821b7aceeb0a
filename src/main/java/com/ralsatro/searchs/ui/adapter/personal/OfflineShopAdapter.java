/*
 * Lists offline stores. Each row shows the store name and address, a three-column grid of store
 * pictures, a vertical list of working-time strings and a map image. Each holder builds its two
 * nested adapters once in its constructor, and setData clears and refills them on every bind. The
 * map image is loaded either as given or from a built URL. Tapping the address or the map hands
 * the store's navigation address to ChooseMapToThirdUtils when one is present.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.WarehousesInfo;
import com.ralsatro.searchs.utils.ChooseMapToThirdUtils;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 线下店列表
 */

public class OfflineShopAdapter extends RecyclerArrayAdapter<WarehousesInfo> {

    public OfflineShopAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NewsDetailsListViewHolder(viewGroup, R.layout.item_offline_shop);
    }

    /**
     * Holds the row's views plus two nested adapters tied to this holder. Because the adapters
     * outlive any single item, setData clears them before adding the new item's entries.
     */
    class NewsDetailsListViewHolder extends BaseViewHolder<WarehousesInfo> {

        private TextView tv_offline_name = $(R.id.tv_offline_name);
        private RecyclerView recycle_offline_pics = $(R.id.recycle_offline_pics);
        private TextView tv_offline_address = $(R.id.tv_offline_address);
        private ImageView iv_offline_map = $(R.id.iv_offline_map);
        private RecyclerView recycle_offline_weeks = $(R.id.recycle_offline_weeks);
        private OfflineShopWeeksAdapter weeksAdapter;
        private OfflineShopPicsAdapter picsAdapter;

        public NewsDetailsListViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            // Pictures use three columns. Auto-measure lets the nested list size itself to its
            // content inside the outer row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            gridLayoutManager.setSmoothScrollbarEnabled(true);
            gridLayoutManager.setAutoMeasureEnabled(true);
            recycle_offline_pics.setLayoutManager(gridLayoutManager);
            picsAdapter = new OfflineShopPicsAdapter(getContext());
            recycle_offline_pics.setAdapter(picsAdapter);

            // Working times stack vertically, one entry per line, with the same auto-measure
            // setup.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            recycle_offline_weeks.setLayoutManager(layoutManager);
            weeksAdapter = new OfflineShopWeeksAdapter(getContext());
            recycle_offline_weeks.setAdapter(weeksAdapter);
        }

        /**
         * Expects a non-null item whose picture list, working list, map picture and navigation
         * address are all non-null, since each is used without a check.
         */
        @Override
        public void setData(final WarehousesInfo data) {
            super.setData(data);

            tv_offline_name.setText(data.getWarehouseName());
            tv_offline_address.setText(data.getAddress());

             //店铺图片
            // Each nested list is always cleared, then refilled when the new list has entries.
            // An empty list leaves that adapter empty.
            picsAdapter.clear();
            if (data.getProductBigPics().size()>0){
                picsAdapter.addAll(data.getProductBigPics());
            }

            //工作日期
            weeksAdapter.clear();
            if (data.getWorkingStrs().size()>0){
                weeksAdapter.addAll(data.getWorkingStrs());
            }

            //地图
            //网上图片展示
            if (data.getMapPic().contains("http")){
                // A map value that contains "http" anywhere is loaded exactly as given.
                ImageLoader.loadOriginImage(data.getMapPic(), iv_offline_map, getContext());
            }else {
                // Any other value is treated as a stored path and expanded by
                // ImageUtil.spliceOriginImageUrl before loading; for example "map/1.png" becomes a
                // full URL. That URL is written to the debug log.
                String url = ImageUtil.spliceOriginImageUrl(data.getMapPic());
                Log.d("线下店","----线下店--map->"+url);
                ImageLoader.loadOriginImage(url, iv_offline_map, getContext());
            }

            // Both the address text and the map image open ChooseMapToThirdUtils with the same
            // navigation address. An empty address clears both listeners.
            if (!data.getNavigationAddress().isEmpty()){
                tv_offline_address.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The address is read at tap time from the item captured by this bind.
                        ChooseMapToThirdUtils.ChooseMapTothird(getContext(), data.getNavigationAddress());
                    }
                });
                iv_offline_map.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChooseMapToThirdUtils.ChooseMapTothird(getContext(), data.getNavigationAddress());
                    }
                });
            } else {
                tv_offline_address.setOnClickListener(null);
                iv_offline_map.setOnClickListener(null);
            }
        }
    }
}
