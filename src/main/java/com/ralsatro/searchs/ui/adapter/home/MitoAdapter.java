/*
 * Shows a mixed list in a grid: AdvertisingData as a banner, FlterFieldData as a single-tab
 * header, and MitoInfo as a product card. The view type comes from each item's class, and a span
 * lookup installed on a GridLayoutManager gives banners and filters 2 spans and products 1. The
 * spanCount field is shared and is rewritten on every lookup.
 */
package com.ralsatro.searchs.ui.adapter.home;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.advertise.AdvertisingData;
import com.ralsatro.searchs.entity.mito.FlterFieldData;
import com.ralsatro.searchs.entity.mito.MitoInfo;
import com.ralsatro.searchs.ui.widget.TagTextView;
import com.ralsatro.searchs.ui.widget.banner.HomeAdvertiseBanner;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

public class MitoAdapter extends RecyclerArrayAdapter<Object> {
    public final static int TYPE_ADVERTISE = 1;
    public final static int TYPE_FILTER = 2;
    public final static int TYPE_PRODUCT = 3;
    /**
     * This holds whatever getSpanCount computed last; it starts at 2 and is overwritten on each
     * span lookup.
     */
    int spanCount = 2;
    private long categoryTagId;

    public MitoAdapter(Context context, long categoryTagId) {
        super(context);
        this.categoryTagId = categoryTagId;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The lookup is installed only if a GridLayoutManager is set before the adapter is
        // attached.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // The view type is taken through the RecyclerView's adapter at the position
                    // the grid is measuring.
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    return getSpanCount(adapter.getItemViewType(i));
                }
            });
        }
    }

    private int getSpanCount(int type) {
        // TYPE_PRODUCT is the only type that gets 1 span; advertise, filter and any unknown type
        // all get 2.
        switch (type) {
            case TYPE_ADVERTISE:
                spanCount = 2;
                break;
            case TYPE_FILTER:
                spanCount = 2;
                break;
            case TYPE_PRODUCT:
                spanCount = 1;
                break;
            default:
                spanCount = 2;
                break;
        }
        return spanCount;
    }

    @Override
    public int getViewType(int position) {
        // Items are matched in this order, and anything that is none of the three classes, null
        // included, is treated as TYPE_ADVERTISE.
        if (getItem(position) instanceof AdvertisingData) {
            return TYPE_ADVERTISE;
        } else if (getItem(position) instanceof MitoInfo) {
            return TYPE_PRODUCT;
        } else if (getItem(position) instanceof FlterFieldData) {
            return TYPE_FILTER;
        } else {
            return TYPE_ADVERTISE;
        }
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ADVERTISE:
                return new BannerViewHolder(parent, R.layout.home_banner_module);
            case TYPE_FILTER:
                return new FilterViewHolder(parent, R.layout.layout_mito_filter);
            case TYPE_PRODUCT:
                return new ProductViewHolder(parent, R.layout.product_grid_item);
            default:
                // getViewType returns only the three constants, so this branch covers other view
                // types that reach the factory.
                throw new InvalidParameterException();
        }
    }

    /**
     * 轮播
     */
    class BannerViewHolder extends BaseViewHolder<AdvertisingData> {
        HomeAdvertiseBanner bannerAdvertise = $(R.id.home_advertise_banner);

        public BannerViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(AdvertisingData data) {
            super.setData(data);
            // A null item, or one with a null or empty advertising list, returns early and leaves
            // the banner as it was last bound.
            if (data == null || data.getAdvertisingItems() == null || data.getAdvertisingItems().size() <= 0)
                return;
            // With exactly one advertisement, auto-scroll is turned off before the banner starts.
            if (data.getAdvertisingItems().size() == 1) {
                bannerAdvertise.setSource(data.getAdvertisingItems()).
                        setAutoScrollEnable(false).
                        startScroll();
            } else {
                bannerAdvertise.setSource(data.getAdvertisingItems()).startScroll();
            }
        }
    }

    /**
     * tab 类型
     */
    class FilterViewHolder extends BaseViewHolder<FlterFieldData> {
        private TabLayout tabLayout = $(R.id.tab_layout_moti);

        public FilterViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(FlterFieldData data) {
            super.setData(data);
            // Old tabs are removed first, so a recycled holder always shows exactly one tab, named
            // after the field.
            tabLayout.removeAllTabs();
            tabLayout.addTab(tabLayout.newTab().setText(data.getFieldName()));
        }
    }

    /**
     * 商品
     */
    class ProductViewHolder extends BaseViewHolder<MitoInfo> {
        List<String> tags = new ArrayList<>();
        ImageView imageProduct = $(R.id.image_product);
        ImageView iv_sample = $(R.id.iv_sample);
        ImageView iv_import = $(R.id.iv_import);
        ImageView iv_promotion = $(R.id.iv_promotion);
        TagTextView textProductName = $(R.id.text_product_name);
        TextView textProductPrice = $(R.id.text_product_price);
        TextView textUnmemberPrice = $(R.id.text_product_unmemberprice);
        LinearLayout ll_discounted_price = $(R.id.ll_discounted_price);
        TextView tv_discounted_price = $(R.id.tv_discounted_price);

        public ProductViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final MitoInfo data) {
            // Only the base class's setData runs here, so none of the views looked up above are
            // filled from the MitoInfo.
            super.setData(data);
        }
    }
}
