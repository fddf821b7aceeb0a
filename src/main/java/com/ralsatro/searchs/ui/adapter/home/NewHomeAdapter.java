/*
 * Feeds a mixed home list into a RecyclerView and picks each row's kind from the Java class of its
 * item: AdvertisingData becomes a banner, ForumItemData a category tile, GoodItem a product card,
 * a String a section title and an Integer the sort/filter bar. getViewType chooses the type and
 * OnCreateViewHolder builds the matching holder. On a GridLayoutManager a span lookup sizes each
 * row from that same type. The adapter-wide selectSort is shared by setSort, the filter holder and
 * its tap handlers. Sort taps report through the FilterCallBack; category and group-filter taps
 * either post a ForumDrawEvent on EventBus or open another screen through IntentUtils.
 */
package com.ralsatro.searchs.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.callback.FilterCallBack;
import com.ralsatro.searchs.entity.advertise.AdvertisingData;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.entity.home.ForumItemData;
import com.ralsatro.searchs.event.ForumDrawEvent;
import com.ralsatro.searchs.ui.widget.TagTextView;
import com.ralsatro.searchs.ui.widget.banner.HomeAdvertiseBanner;
import com.ralsatro.searchs.ui.widget.product.SortFilterButton;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewHomeAdapter extends RecyclerArrayAdapter<Object> {

    /**
     * View-type codes returned by getViewType; OnCreateViewHolder and getSpanCount switch on the
     * same values.
     */
    public final static int TYPE_ADVERTISE = 1;
    public final static int TYPE_CATEGORY = 2;
    public final static int TYPE_PRODUCT = 3;
    public final static int TYPE_TITLE = 4;
    public final static int TYPE_FILTER = 5;

    /**
     * Current sort shown in the filter row: 0 is hot-sale, 1 is price ascending and 2 is price
     * descending, as FilterViewHolder.setData reads it. The starting value 6 matches none of those
     * cases, so neither tab is restyled until a sort is chosen.
     */
    private Integer selectSort = 6;
    /**
     * Receives sort changes from the filter row; it must be set before either sort tab is tapped,
     * because setSortTabUI calls it directly.
     */
    private FilterCallBack filterCallBack;
    /**
     * Passed as the first id to IntentUtils.redirectToJuJiaById when a menu-type category tile is
     * tapped.
     */
    private long categoryTagId;

    public NewHomeAdapter(Context context,long categoryId) {
        super(context);
        this.categoryTagId = categoryId;
    }

    /**
     * Stores the sort and rebinds every row, so the filter row restyles its tabs from the new
     * value.
     */
    public void setSort(int sort) {
        selectSort = sort;
        notifyDataSetChanged();
    }

    public void setFilterCallBack(FilterCallBack filter) {
        this.filterCallBack = filter;
    }

    /**
     * Only a GridLayoutManager gets a span lookup; with any other layout manager the rows keep
     * that manager's own sizing.
     */
    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager)
                    .setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // Asks the RecyclerView's current adapter for the view type at this
                            // position, then maps that type to a span width through getSpanCount.
                            RecyclerView.Adapter adapter = recyclerView.getAdapter();
                            int viewType = adapter.getItemViewType(position);
                            return getSpanCount(viewType);
                        }
                    });
        }
    }


    /**
     * Tests the item's class in this order; an item of any other class is treated as a banner.
     */
    @Override
    public int getViewType(int position) {
        if (getItem(position) instanceof AdvertisingData)
            return TYPE_ADVERTISE;
        else if (getItem(position) instanceof GoodItem)
            return TYPE_PRODUCT;
        else if (getItem(position) instanceof ForumItemData)
            return TYPE_CATEGORY;
        else if (getItem(position) instanceof String)
            return TYPE_TITLE;
        else if (getItem(position) instanceof Integer)
            return TYPE_FILTER;
        else
            return TYPE_ADVERTISE;
    }

    /**
     * Builds the holder for a type returned by getViewType, each with its own layout; a code
     * outside the five constants throws InvalidParameterException.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case TYPE_CATEGORY:
                holder = new CategoryViewHolder(parent, R.layout.forum_categor_item);
                break;
            case TYPE_PRODUCT:
                holder = new ProductViewHolder(parent, R.layout.product_grid_item);
                break;
            case TYPE_ADVERTISE:
                holder = new BannerViewHolder(parent, R.layout.home_banner_module);
                break;
            case TYPE_TITLE:
                holder = new TitleViewHolder(parent, R.layout.homeforum_title_item);
                break;
            case TYPE_FILTER:
                holder = new FilterViewHolder(parent, R.layout.newforum_filter_layout);
                break;
            default:
                throw new InvalidParameterException();
        }
        return holder;
    }


    /**
     * Span width per type: banners and any type not listed (title, filter) take 10, category tiles
     * take 2 and product cards take 5. In a 10-span grid that gives a full-width banner, title or
     * filter row, five category tiles per row, or two product cards per row.
     */
    private int getSpanCount(int viewType) {
        int spanCount = 10;
        switch (viewType) {
            case TYPE_ADVERTISE:
                spanCount = 10;
                break;
            case TYPE_CATEGORY:
                spanCount = 2;
                break;
            case TYPE_PRODUCT:
                spanCount = 5;
                break;
        }
        return spanCount;
    }

    /**
     * Shows the advertising items in a HomeAdvertiseBanner.
     */
    class BannerViewHolder extends BaseViewHolder<AdvertisingData> {

        HomeAdvertiseBanner bannerAdvertise;

        public BannerViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            bannerAdvertise = $(R.id.home_advertise_banner);
        }

        @Override
        public void setData(AdvertisingData data) {
            super.setData(data);
            // A null item or an empty list leaves the banner as it was. With exactly one item,
            // auto-scroll is switched off before scrolling starts; two or more items scroll with
            // the banner's default setting.
            if (data != null && data.getAdvertisingItems() != null
                    && data.getAdvertisingItems().size() > 0) {
                if (data.getAdvertisingItems().size() == 1) {
                    bannerAdvertise.setSource(data.getAdvertisingItems())
                            .setAutoScrollEnable(false).startScroll();
                } else {
                    bannerAdvertise.setSource(data.getAdvertisingItems()).startScroll();
                }
            }
        }
    }

    /**
     * Category tile showing a square icon and the tag name; a tap either opens a screen or posts
     * an event, depending on the item's URL type.
     */
    class CategoryViewHolder extends BaseViewHolder<ForumItemData> {

        ImageView imagePic;
        TextView textCategoryName;

        public CategoryViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            imagePic = $(R.id.image_pic);
            textCategoryName = $(R.id.text_category_name);
        }


        @Override
        public void setData(final ForumItemData data) {
            super.setData(data);
            setCategoryData(data);
        }

        private void setCategoryData(final ForumItemData data) {

            textCategoryName.setText(data.getTagName());
            // The icon is a square one seventh of the screen width, e.g. a 1080 px wide screen
            // gives 154 px on each side.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels / 7,
                    getContext().getResources().getDisplayMetrics().widthPixels / 7);
            imagePic.setLayoutParams(linearParams);
            // A non-empty tag picture is loaded through the small-image URL. Without one, the
            // special tag name tested below gets the ic_more drawable and every other tag gets the
            // default logo.
            if (data.getLayoutTagPic() != null && !TextUtils.isEmpty(data.getLayoutTagPic()))
                ImageLoader.loadOriginImage(
                        ImageUtil.spliceCollectSmallImageUrl(data.getLayoutTagPic()), imagePic,
                        getContext());
            else {

                if (data.getTagName().equals("全部")) {
                    Glide.with(getContext()).load(R.drawable.ic_more).centerCrop().dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(imagePic);
                } else {
                    Glide.with(getContext()).load(R.drawable.logo_default_img).centerCrop().dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(imagePic);
                }
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // URL types other than 3 and 4 make the tap do nothing.
                    switch (data.getUrlType()) {
                        case 3://菜单
                            // The tile with this tag name opens the screen with label id 0. Other
                            // tiles parse newLabelId as a long, with null or empty giving 0, e.g.
                            // "12" gives 12.
                            if (data.getTagName().equals("全部"))
                                IntentUtils.redirectToJuJiaById(getContext(),categoryTagId,0);
                            else {
                            	long tag_id = (data.getNewLabelId()!=null && !data.getNewLabelId().isEmpty()) ? Long.valueOf(data.getNewLabelId()):0;
	                      			          IntentUtils.redirectToJuJiaById(getContext(),categoryTagId,tag_id);
                            }
                            break;
                        case 4://分类
                            // Type 4 posts a ForumDrawEvent carrying code 444 and the item's
                            // tagNameCheck to EventBus subscribers.
                            EventBus.getDefault().post(
                                    new ForumDrawEvent(444, data.getTagNameCheck()));
                            break;
                    }

                }
            });
        }


    }


    /**
     * Product card showing the image, the name with tags, prices, badges and a voucher discount; a
     * tap opens the product.
     */
    class ProductViewHolder extends BaseViewHolder<GoodItem> {
        ImageView imageProduct, iv_sample, iv_import, iv_promotion;
        TagTextView textProductName;
        TextView textProductPrice, textUnmemberPrice;
        /**
         * Reused across binds and cleared first in setData, so tags from a previous product never
         * carry over.
         */
        List<String> tags = new ArrayList<>();

        LinearLayout ll_discounted_price;
        TextView tv_discounted_price;

        public ProductViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            imageProduct = $(R.id.image_product);
            iv_sample = $(R.id.iv_sample);
            iv_import = $(R.id.iv_import);
            iv_promotion = $(R.id.iv_promotion);
            textProductName = $(R.id.text_product_name);
            textProductPrice = $(R.id.text_product_price);
            textUnmemberPrice = $(R.id.text_product_unmemberprice);
            ll_discounted_price = $(R.id.ll_discounted_price);
            tv_discounted_price = $(R.id.tv_discounted_price);
        }


        @Override
        public void setData(final GoodItem data) {
            super.setData(data);
            // The membership price text is filled in, but the view is then hidden, so only the
            // non-member price line is visible.
            textProductPrice.setText(getContext().getResources().getString(R.string.rmb_text_string)
                    + data.getMemberShipPrice());
            textProductPrice.setVisibility(View.GONE);
            textUnmemberPrice.setText(getContext().getResources().getString(R.string.rmb_text_string) + data.getProductPrice());
            tags.clear();
            if (data.getFreeShipping() == 1) {
                tags.add("包邮");
            }
            // Spaces are stripped from the name before display, e.g. "Fresh Milk 1L" becomes
            // "FreshMilk1L". The free-shipping tag is added only when getFreeShipping() is 1.
            textProductName.setContentAndTag(data.getProductName().replace(" ",""), tags);
            // Each badge is set to VISIBLE or GONE on every bind, so a recycled card never keeps
            // the previous product's badges: sample when the count is above 0, import when
            // getIsImport() is 2, and promotion when getPromoteSales() is 2.
            if (data.getIsDisplaySampleNum() > 0)
                iv_sample.setVisibility(View.VISIBLE);
            else
                iv_sample.setVisibility(View.GONE);
            if (data.getIsImport() == 2)
                iv_import.setVisibility(View.VISIBLE);
            else
                iv_import.setVisibility(View.GONE);
            if (data.getPromoteSales() == 2)
                iv_promotion.setVisibility(View.VISIBLE);
            else
                iv_promotion.setVisibility(View.GONE);
            // Without a picture URL the image view is cleared, so a recycled holder shows no
            // previous product's image.
            if (!TextUtils.isEmpty(data.getProductPic())) {
                // The image is a square half the screen width, e.g. 540 px on a 1080 px wide
                // screen.
                RelativeLayout.LayoutParams relaParams = new RelativeLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels / 2, getContext().getResources().getDisplayMetrics().widthPixels / 2);

                imageProduct.setLayoutParams(relaParams);
                ImageLoader.loadOriginImage(
                        ImageUtil.spliceFlowImageUrl(data.getProductPic()), imageProduct,
                        getContext());
            } else {
                imageProduct.setImageDrawable(null);
            }
            // The discount row shows only for a positive voucher price and is hidden otherwise,
            // which also resets recycled cards.
            if (data.getVoucherDiscountPrice() > 0) {
                ll_discounted_price.setVisibility(View.VISIBLE);
                tv_discounted_price.setText(data.getVoucherDiscountPrice() + "");
            } else {
                ll_discounted_price.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the product, passing -1L as the second id.
                    IntentUtils.redirectToProduct(getContext(), data.getProductId(), -1L);
                }
            });
        }
    }

    /**
     * Section title row.
     */
    class TitleViewHolder extends BaseViewHolder<String> {

        private TextView textCategoryTitle;

        public TitleViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            textCategoryTitle = $(R.id.text_category_title);
        }

        @Override
        public void setData(String title) {
            super.setData(title);
            // A null or empty title leaves the text view unchanged, so a recycled row keeps its
            // earlier title.
            if (!TextUtils.isEmpty(title))
                textCategoryTitle.setText(title);
        }

    }

    /**
     * Sort/filter bar with a hot-sale tab, a price tab with up/down state and a group-filter
     * button. It reads and writes the adapter's selectSort, so a rebind shows the last chosen
     * sort.
     */
    class FilterViewHolder extends BaseViewHolder<Integer> {

        private LinearLayout layoutFilter;
        private TextView tv_hotsale_filter;
        private SortFilterButton btnPriceFilter;
        private LinearLayout btnGroupFilter;
        private LinearLayout layoutGrid;
        private ImageView imageGrid;

        public FilterViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            layoutFilter = $(R.id.layout_filter);
            tv_hotsale_filter = $(R.id.tv_hotsale_filter);
            btnPriceFilter = $(R.id.btn_price_filter);
            btnGroupFilter = $(R.id.btn_group_filter);
            layoutGrid = $(R.id.layout_grid);
            imageGrid = $(R.id.image_grid);
        }

        @Override
        public void setData(Integer premissionViewType) {
            // The bound Integer is not used; tab styling comes from selectSort, and any value
            // other than 0, 1 or 2 leaves the tabs as they are.
            super.setData(premissionViewType);
            switch (selectSort) {
                case 0:
                    tv_hotsale_filter
                            .setTextColor(getContext().getResources().getColor(R.color.colorAccent));
                    btnPriceFilter.resetSort(getContext());
                    break;
                case 1:
                    btnPriceFilter.setSortState(getContext(), SortFilterButton.SORT_UP);
                    tv_hotsale_filter
                            .setTextColor(getContext().getResources().getColor(R.color.grey700));
                    break;
                case 2:
                    btnPriceFilter.setSortState(getContext(), SortFilterButton.SORT_DOWN);
                    tv_hotsale_filter
                            .setTextColor(getContext().getResources().getColor(R.color.grey700));
                    break;
            }
            // Listeners are reattached on every bind, and both sort tabs go through setSortTabUI.
            tv_hotsale_filter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSortTabUI(R.id.tv_hotsale_filter);
                }
            });

            btnPriceFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSortTabUI(R.id.btn_price_filter);
                }
            });
            btnGroupFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The group-filter button posts a ForumDrawEvent with code 0 and no tag name.
                    EventBus.getDefault().post(
                            new ForumDrawEvent(0, null));
                }
            });
        }


        /**
         * Updates selectSort and the tab styling first, then reports to filterCallBack. The tapped
         * view id is the second argument, and selectSort is passed as both the first and third. A
         * price tap greys the hot-sale tab; a hot-sale tap resets the price button.
         */
        private void setSortTabUI(int id) {
            switch (id) {
                case R.id.btn_price_filter:
                    checkPriceFilter();
                    tv_hotsale_filter
                            .setTextColor(getContext().getResources().getColor(R.color.grey700));
                    filterCallBack.sortData(selectSort, id, selectSort);
                    break;
                case R.id.tv_hotsale_filter:
                    checkHotFilter();
                    btnPriceFilter.resetSort(getContext());
                    filterCallBack.sortData(selectSort, id, selectSort);
                    break;
            }

        }

        /**
         * Marks hot-sale as chosen by giving it the accent color and setting selectSort to 0.
         */
        protected void checkHotFilter() {
            tv_hotsale_filter
                    .setTextColor(getContext().getResources().getColor(R.color.colorAccent));
            selectSort = 0;
        }

        /**
         * Moves the price button to its next state and sets selectSort to match: state 0 gives
         * SORT_UP and 1, state 1 gives SORT_DOWN and 2, and state 2 gives SORT_UP and 1. A state
         * outside 0 to 2 changes nothing.
         */
        protected void checkPriceFilter() {
            // cycles unsorted -> ascending -> descending -> ascending
            switch (btnPriceFilter.getSortState()) {
                case 0:
                    btnPriceFilter.setSortState(getContext(), SortFilterButton.SORT_UP);
                    selectSort = 1;
                    break;
                case 1:
                    btnPriceFilter.setSortState(getContext(), SortFilterButton.SORT_DOWN);
                    selectSort = 2;
                    break;
                case 2:
                    btnPriceFilter.setSortState(getContext(), SortFilterButton.SORT_UP);
                    selectSort = 1;
                    break;
            }
        }
    }
}
