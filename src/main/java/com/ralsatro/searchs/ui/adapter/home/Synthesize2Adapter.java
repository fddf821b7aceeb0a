/*
 * Lays out a fixed eight-row page in a RecyclerView: a scrolling ad banner, a category grid, a
 * picture banner, a brand strip, a title, a recommended-product grid, a second title and a product
 * grid. getItemViewType maps each position to one row type, and onCreateViewHolder inflates that
 * row's layout. onBindViewHolder fills the row, usually by building a fresh nested adapter from
 * the list held for it. The public setters replace those lists and call notifyDataSetChanged, so
 * every row is rebound and every nested adapter is rebuilt. Positions and type constants share the
 * same values, and the bind step depends on that.
 */
package com.ralsatro.searchs.ui.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.advertise.AdvertisingItem;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.entity.home.ForumItemData;
import com.ralsatro.searchs.entity.home.HomeBrandData;
import com.ralsatro.searchs.entity.home.HomeForumItem;
import com.ralsatro.searchs.entity.home.RecommendProductsData;
import com.ralsatro.searchs.ui.widget.NestRecyclerView;
import com.ralsatro.searchs.ui.widget.banner.HomeAdvertiseBanner;
import com.ralsatro.searchs.ui.widget.banner.HomePicBanner;
import com.ralsatro.searchs.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 综合
 */

public class Synthesize2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each constant equals the row position that getItemViewType gives it, and onBindViewHolder
     * compares positions against these constants. Renumbering one without changing the position
     * mapping sends a holder to the wrong bind method, and the cast there then fails.
     */
    public final static int TYPE_ADVERTISE = 0; //广告位
    public final static int TYPE_CATEGORY = 1; //分类
    public final static int TYPE_PIC = 2; //广告图片
    public final static int TYPE_BRAND = 3; //品牌首发
    public final static int TYPE_TITLE_1 = 4;
    public final static int TYPE_RECOMMEND = 5;
    public final static int TYPE_TITLE_2 = 6;
    public final static int TYPE_PRODUCT = 7;
    /**
     * Each list backs exactly one row. A setter stores the list reference it is given, so later
     * changes to the caller's list show up on the next rebind.
     */
    private List<GoodItem> productList;
    private List<AdvertisingItem> productImageUrls;
    private List<HomeBrandData> brandList;
    private List<AdvertisingItem> picBannerUrls;
    private List<ForumItemData> categoryList;
    private List<RecommendProductsData> recommendProducts;
    /**
     * Never read here except to pass it, together with homeForumItemList, to each new
     * ZongHeCategoryAdapter, which uses both when a category cell is tapped.
     */
    private long categoryTagId;
    private List<HomeForumItem> homeForumItemList = new ArrayList<>();

    private Context context;


    /**
     * Five of the six row lists start empty, so binding before any setter runs adds nothing.
     * recommendProducts stays null until setRecommendProductList is called.
     */
    public Synthesize2Adapter(Context context, long categoryTagId, List<HomeForumItem> homeForumItemList) {
        this.context = context;
        this.categoryTagId = categoryTagId;
        this.homeForumItemList = homeForumItemList;
        productImageUrls = new ArrayList<>();
        picBannerUrls = new ArrayList<>();
        brandList = new ArrayList<>();
        productList = new ArrayList<>();
        categoryList = new ArrayList<>();
    }

    /**
     * attachToRoot is false so that the RecyclerView attaches the row itself while the parent's
     * layout params still apply.
     */
    private View inflate(ViewGroup parent, int res) {
        return LayoutInflater.from(context).inflate(res, parent, false);
    }

    /**
     * Each setter follows the same pattern: replace the list, then call notifyDataSetChanged. That
     * rebinds all eight rows, not just the one whose data changed.
     */
    public void setProductImageUrls(List<AdvertisingItem> productImageUrls) {
        this.productImageUrls = productImageUrls;
        notifyDataSetChanged();
    }

    public void setPicBannerUrls(List<AdvertisingItem> picBannerUrls) {
        this.picBannerUrls = picBannerUrls;
        notifyDataSetChanged();
    }


    /**
     * Supplies the brand row at position 3.
     */
    public void setBrandImageUrls(List<HomeBrandData> brandList) {
        this.brandList = brandList;
        notifyDataSetChanged();
    }

    public void setProductList(List<GoodItem> productList) {
        this.productList = productList;
        notifyDataSetChanged();
    }

    /**
     * Supplies the recommended row at position 5.
     */
    public void setRecommendProductList(List<RecommendProductsData> recommendProducts) {
        this.recommendProducts = recommendProducts;
        notifyDataSetChanged();
    }

    public void setCategoryList(List<ForumItemData> categoryList) {
        this.categoryList = categoryList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_ADVERTISE: //广告位
                view = inflate(parent, R.layout.home_banner_module);
                return new BannerViewHolder(view);
            case TYPE_CATEGORY: //分类
                view = inflate(parent, R.layout.synthesize_list_category);
                return new CategoryViewHolder(view);
            case TYPE_PIC: //广告图
                view = inflate(parent, R.layout.home_banner_pic);
                return new PicBannerViewHolder(view);
            case TYPE_BRAND: //品牌首发
                view = inflate(parent, R.layout.home_banner_brand);
                return new BrandViewHolder(view);
            case TYPE_TITLE_1:
                view = inflate(parent, R.layout.synthesize_title1);
                return new Title1ViewHolder(view);
            case TYPE_RECOMMEND:
                view = inflate(parent, R.layout.synthesize_list_recommend);
                return new RecommendProductViewHolder(view);
            case TYPE_TITLE_2:
                view = inflate(parent, R.layout.synthesize_title2);
                return new Title2ViewHolder(view);
            case TYPE_PRODUCT:
                view = inflate(parent, R.layout.synthesize_list_product);
                return new ProductViewHolder(view);
        }
        // Reached only for a view type outside 0 to 7. getItemViewType never returns such a value.
        throw new IllegalArgumentException("Wrong type!");
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Switches on position, not on the holder's type. This works only because getItemCount is
        // 8 and positions 0 to 7 carry types of the same value. Position 6, the second title, has
        // no case and is left as inflated.
        switch (position) {
            case TYPE_ADVERTISE:
                onBindBannerViewHolder((BannerViewHolder) holder);
                break;
            case TYPE_CATEGORY:
                onBindCategoryViewHolder((CategoryViewHolder) holder);
                break;
            case TYPE_PIC:
                onBindPicBannerViewHolder((PicBannerViewHolder) holder);
                break;
            case TYPE_BRAND:
                onBindBrandViewHolder((BrandViewHolder) holder);
                break;
            case TYPE_RECOMMEND:
                onBindRecommendViewHolder((RecommendProductViewHolder) holder);
                break;
            case TYPE_TITLE_1:
                onBindTitle1ViewHolder((Title1ViewHolder) holder);
                break;
            case TYPE_PRODUCT:
                onBindProductViewHolder((ProductViewHolder) holder);
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // getSpanCount returns 1 for every type, so on a grid each row takes a single
                    // span.
                    return getSpanCount(getItemViewType(position));
                }
            });
        }
    }

    private void onBindBannerViewHolder(BannerViewHolder holder) { //广告位
        // A null or empty list leaves the banner untouched. One item turns auto-scroll off before
        // starting. Two or more start it with the banner's default auto-scroll.
        if (productImageUrls != null && productImageUrls.size() > 0) {
            if (productImageUrls.size() == 1) {
                holder.bannerAdvertise.setSource(productImageUrls).setAutoScrollEnable(false).startScroll();
            } else {
                holder.bannerAdvertise.setSource(productImageUrls).startScroll();
            }
        }
    }

    private void onBindBrandViewHolder(BrandViewHolder holder) { //品牌首发
        // An empty brand list hides the strip with GONE, so it takes no space. Otherwise a new
        // banner adapter is filled and attached on every bind.
        if (brandList.size() > 0) {
            holder.recyclerBanner.setVisibility(View.VISIBLE);
            HomeSynthesizeBannerAdapter mHomeSynthesizeBannerAdapter = new HomeSynthesizeBannerAdapter(context);
            mHomeSynthesizeBannerAdapter.addAll(brandList);
            holder.recyclerBanner.setAdapter(mHomeSynthesizeBannerAdapter);
        } else {
            holder.recyclerBanner.setVisibility(View.GONE);
        }
    }

    private void onBindProductViewHolder(ProductViewHolder holder) { //商品列表
        // A new adapter is created on every bind, including each rebind after any setter, so the
        // grid always shows the current productList.
        HomeSynthesizeProductAdapter productAdapter = new HomeSynthesizeProductAdapter(context);
        holder.recyclerProduct.setAdapter(productAdapter);
        productAdapter.addAll(productList);
    }

    private void onBindCategoryViewHolder(CategoryViewHolder holder) { //类目
        // Passes on the tag id and forum item list given to this adapter's constructor, so taps in
        // the category grid route with them.
        ZongHeCategoryAdapter categoryAdapter = new ZongHeCategoryAdapter(context, categoryTagId, homeForumItemList);
        holder.recyclerCategory.setAdapter(categoryAdapter);
        categoryAdapter.addAll(categoryList);
    }

    private void onBindTitle1ViewHolder(Title1ViewHolder holder) {
        holder.tv_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Casts context to Activity, so this adapter must be built with an Activity
                // context, or tapping the title throws ClassCastException.
                IntentUtils.redirectToNewArrival((Activity) context);
            }
        });
    }

    private void onBindRecommendViewHolder(RecommendProductViewHolder holder) { //推荐
        // Unlike the brand row, this row is always shown, even when the list is empty.
        holder.recyclerRecommend.setVisibility(View.VISIBLE);
        HomeSynthesizeRecommendAdapter maleBrandAdapter = new HomeSynthesizeRecommendAdapter(context);
        holder.recyclerRecommend.setAdapter(maleBrandAdapter);
        maleBrandAdapter.addAll(recommendProducts);
    }

    private void onBindPicBannerViewHolder(PicBannerViewHolder holder) { //广告图片
        // Same rule as the ad banner: null or empty leaves it untouched, and a single image does
        // not auto-scroll.
        if (picBannerUrls != null && picBannerUrls.size() > 0) {
            if (picBannerUrls.size() == 1) {
                holder.picBanner.setSource(picBannerUrls).setAutoScrollEnable(false).startScroll();
            } else {
                holder.picBanner.setSource(picBannerUrls).startScroll();
            }
        }
    }

    /**
     * Every case, including default, returns 1. The per-type cases are listed only as places to
     * give a row a different width.
     */
    private int getSpanCount(int viewType) {
        switch (viewType) {
            case TYPE_ADVERTISE:
            case TYPE_CATEGORY:
            case TYPE_PIC:
            case TYPE_TITLE_1:
            case TYPE_RECOMMEND:
            case TYPE_TITLE_2:
            case TYPE_PRODUCT:
            case TYPE_BRAND:
            default:
                return 1;
        }
    }

    @Override
    public int getItemCount() {
        // Always eight rows, positions 0 to 7. The product grid is one row at position 7, holding
        // all products in its own nested list.
        return 8;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 6 map one to one. Any other position, here only 7, falls through to
        // TYPE_PRODUCT.
        if (position == 0) {
            return TYPE_ADVERTISE; //广告位
        } else if (position == 1) {
            return TYPE_CATEGORY; //分类
        } else if (position == 2) {
            return TYPE_PIC; //广告图片
        } else if (position == 3) {
            return TYPE_BRAND;  //品牌首发
        } else if (position == 4) {
            return TYPE_TITLE_1;
        } else if (position == 5) {
            return TYPE_RECOMMEND;
        } else if (position == 6) {
            return TYPE_TITLE_2;
        }
        return TYPE_PRODUCT;
    }

    /**
     * A non-static inner class so its constructor can read the adapter's context. The nested
     * product list is a two-column grid.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        NestRecyclerView recyclerProduct; //商品列表

        public ProductViewHolder(View view) {
            super(view);
            recyclerProduct = (NestRecyclerView) view.findViewById(R.id.recycler_synthesize_product);
            GridLayoutManager manager = new GridLayoutManager(context, 2);
            manager.setSmoothScrollbarEnabled(true);
            // Auto-measure lets the nested grid size itself to its content inside the outer list.
            manager.setAutoMeasureEnabled(true);
            recyclerProduct.setLayoutManager(manager);
        }
    }

    /**
     * The category grid puts five cells in each row, so ten categories fill two rows.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerCategory; //类目

        public CategoryViewHolder(View view) {
            super(view);
            recyclerCategory = (RecyclerView) view.findViewById(R.id.recycler_synthesize_category);
            GridLayoutManager manager = new GridLayoutManager(context, 5);
            manager.setSmoothScrollbarEnabled(true);
            manager.setAutoMeasureEnabled(true);
            recyclerCategory.setLayoutManager(manager);
        }
    }

    /**
     * The recommended grid has three columns.
     */
    class RecommendProductViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerRecommend; //推荐

        public RecommendProductViewHolder(View view) {
            super(view);
            recyclerRecommend = (RecyclerView) view.findViewById(R.id.recycler_synthesize_recommend);
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            manager.setSmoothScrollbarEnabled(true);
            manager.setAutoMeasureEnabled(true);
            recyclerRecommend.setLayoutManager(manager);
        }
    }

    /**
     * Static because it needs nothing from the adapter. Only the banner view is looked up.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        HomeAdvertiseBanner bannerAdvertise;

        public BannerViewHolder(View view) {
            super(view);
            bannerAdvertise = (HomeAdvertiseBanner) view.findViewById(R.id.home_advertise_banner);
        }
    }

    static class PicBannerViewHolder extends RecyclerView.ViewHolder {
        HomePicBanner picBanner;

        public PicBannerViewHolder(View view) {
            super(view);
            picBanner = (HomePicBanner) view.findViewById(R.id.home_pic_banner);
        }
    }

    /**
     * Brands scroll horizontally. The manager asks to prefetch four items when the nested strip
     * comes near the screen.
     */
    class BrandViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerBanner; //品牌首发

        public BrandViewHolder(View view) {
            super(view);
            recyclerBanner = (RecyclerView) view.findViewById(R.id.recycler_banner);
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            manager.setInitialPrefetchItemCount(4);
            manager.setSmoothScrollbarEnabled(true);
            manager.setAutoMeasureEnabled(true);
            recyclerBanner.setLayoutManager(manager);
        }
    }

    /**
     * The click on tv_recommend is set in onBindTitle1ViewHolder, not here.
     */
    static class Title1ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_recommend;

        public Title1ViewHolder(View view) {
            super(view);
            tv_recommend = (TextView) view.findViewById(R.id.tv_recommend);
        }
    }

    /**
     * Looks up no views, and onBindViewHolder has no case for position 6, so this row shows only
     * its static layout.
     */
    static class Title2ViewHolder extends RecyclerView.ViewHolder {
        public Title2ViewHolder(View view) {
            super(view);
        }
    }
}
