/*
 * Drives a fixed three-row case page: a banner of advertising images, a title row whose link opens
 * CaseCenterActivity, and one row hosting a nested one-column list of recommended designs. Each
 * row's position equals its view-type code, so positions 0, 1 and 2 map to the banner, the title
 * and the case list. Data arrives through the two setters, and each one swaps its list and redraws
 * all rows.
 */
package com.ralsatro.searchs.ui.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.advertise.AdvertisingItem;
import com.ralsatro.searchs.entity.center.DesignsInfo;
import com.ralsatro.searchs.ui.activity.center.CaseCenterActivity;
import com.ralsatro.searchs.ui.adapter.center.CaseCenterListAdapter;
import com.ralsatro.searchs.ui.widget.banner.HomeAdvertiseBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * HomeCaseAdapter: 案例
 */
public class HomeCaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * These values double as row positions, because onBindViewHolder switches on the position and
     * relies on getItemViewType returning the same number.
     */
    public static final int TYPE_ADVERTISE = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_CASE = 2;

    private Context context;
    private long categoryTagId;
    private List<AdvertisingItem> productImageUrls;
    private List<DesignsInfo> recommendDesigns;

    /**
     * Replaces the banner list by reference and redraws all three rows.
     */
    public void setProductImageUrls(List<AdvertisingItem> productImageUrls) {
        this.productImageUrls = productImageUrls;
        notifyDataSetChanged();
    }

    public void setRecommendDesignsList(List<DesignsInfo> recommendDesigns) {
        this.recommendDesigns = recommendDesigns;
        notifyDataSetChanged();
    }

    /**
     * Uses the parent for layout params but passes false for attach, because RecyclerView adds the
     * item view itself.
     */
    private View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_ADVERTISE:
                viewHolder = new BannerViewHolder(inflate(parent, R.layout.home_banner_module));
                break;
            case TYPE_TITLE:
                viewHolder = new Title1ViewHolder(inflate(parent, R.layout.synthesize_title1));
                break;
            case TYPE_CASE:
                viewHolder = new RecommendProductViewHolder(inflate(parent, R.layout.synthesize_list_recommend));
                break;
            default:
                throw new IllegalArgumentException("Wrong type!");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switching on position works because getItemCount is 3 and each position's type code
        // equals the position, so position 1 is TYPE_TITLE.
        switch (position) {
            case TYPE_ADVERTISE:
                onBindBannerViewHolder((BannerViewHolder) holder);
                break;
            case TYPE_TITLE:
                onBindTitle1ViewHolder((Title1ViewHolder) holder);
                break;
            case TYPE_CASE:
                onBindRecommendViewHolder((RecommendProductViewHolder) holder);
                break;
        }
    }

    /**
     * Applies only when the host uses a GridLayoutManager, and the lookup then gives each row the
     * span from getSpanCount.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager m = (GridLayoutManager) layoutManager;
            m.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getSpanCount(getItemViewType(position));
                }
            });
        }
    }

    /**
     * Every view type takes exactly one span.
     */
    private int getSpanCount(int viewType) {
        return 1;
    }

    public HomeCaseAdapter(Context context, long categoryTagId) {
        this.context = context;
        this.categoryTagId = categoryTagId;
        // Only the banner list is pre-filled, and recommendDesigns stays null until its setter
        // runs.
        productImageUrls = new ArrayList<>();
    }

    // 案例
    static class Title1ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_recommend;
        public Title1ViewHolder(View itemView) {
            super(itemView);
            tv_recommend = (TextView) itemView.findViewById(R.id.tv_recommend);
            // The label is set once when the holder is created, not on each bind.
            tv_recommend.setText("更多方案 ");
        }
    }
    /**
     * Sets the click listener again on each bind, and the cast requires the context to be an
     * Activity.
     */
    private void onBindTitle1ViewHolder(Title1ViewHolder holder) {
        holder.tv_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity((Activity)context,CaseCenterActivity.class,null);
            }
        });
    }

    // 案例
    class RecommendProductViewHolder extends RecyclerView.ViewHolder{
        RecyclerView recyclerRecommend;
        public RecommendProductViewHolder(View itemView) {
            super(itemView);
            recyclerRecommend = (RecyclerView) itemView.findViewById(R.id.recycler_synthesize_recommend);

            // A single column with auto-measure on, so the nested list is measured by its content
            // inside the outer list.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            recyclerRecommend.setLayoutManager(layoutManager);
        }
    }
    /**
     * Creates a new CaseCenterListAdapter on every bind and loads the current recommendDesigns, so
     * a call to setRecommendDesignsList replaces the shown designs on the next refresh.
     */
    private void onBindRecommendViewHolder(RecommendProductViewHolder holder) {
        holder.recyclerRecommend.setVisibility(View.VISIBLE);
        final CaseCenterListAdapter recommendAdapter = new CaseCenterListAdapter(context);
        holder.recyclerRecommend.setAdapter(recommendAdapter);
        recommendAdapter.addAll(recommendDesigns);
    }

    // 轮播图
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        HomeAdvertiseBanner bannerAdvertise;

        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerAdvertise = (HomeAdvertiseBanner)itemView.findViewById(R.id.home_advertise_banner);
        }
    }
    private void onBindBannerViewHolder(BannerViewHolder holder) {
        // A null or empty list leaves the banner untouched. A single image turns auto-scroll off
        // before starting, while two or more images scroll automatically.
        if (productImageUrls != null && productImageUrls.size() > 0) {
            if (productImageUrls.size() == 1) {
                holder.bannerAdvertise.setSource(productImageUrls).setAutoScrollEnable(false).startScroll();
            } else {
                holder.bannerAdvertise.setSource(productImageUrls).startScroll();
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at three, and data updates only refresh the content of these
        // rows.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (0 == position) {
            return TYPE_ADVERTISE;
        } else if (1 == position) {
            return TYPE_TITLE;
        } else {
            return TYPE_CASE;
        }
    }

}
