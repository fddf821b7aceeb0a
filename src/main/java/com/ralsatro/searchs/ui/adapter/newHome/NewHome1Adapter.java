/*
 * Drives a home screen list with ten fixed rows, one per section: a top strip, an advertising
 * banner, a city grid, categories, new arrivals, markets, hot items, a five-image block, a VIP
 * grid and a product grid. Callers push each section's data through its setter, which stores the
 * list, and binding reads those fields. Row position and view type are the same number, so the
 * order of the TYPE_ constants must match in getItemViewType, onCreateViewHolder and
 * onBindViewHolder. Each holder sets up its nested RecyclerView or image views once. Sections with
 * a nested list build a fresh child adapter on every bind, and most sections hide their container
 * when their list is empty.
 */
package com.ralsatro.searchs.ui.adapter.newHome;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.advertise.AdvertisingItem;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.entity.newHome.MarketData;
import com.ralsatro.searchs.entity.newHome.NewHomeData;
import com.ralsatro.searchs.entity.newHome.SubstationData;
import com.ralsatro.searchs.entity.newHome2.vrsInfo;
import com.ralsatro.searchs.ui.adapter.newHome2.NewHomeTopAdapter;
import com.ralsatro.searchs.ui.widget.NestRecyclerView;
import com.ralsatro.searchs.ui.widget.RoundAngleImageView;
import com.ralsatro.searchs.ui.widget.banner.NewHomeAdvertiseBanner;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class NewHome1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values double as row positions. getItemViewType maps position n to the type with value
     * n for 0 to 8, and position 9 to TYPE_PRODUCT, so the numbers must stay 0 to 9 in display
     * order.
     */
    public static final int TYPE_TOP = 0;
    public static final int TYPE_ADVERTISE = 1;
    public static final int TYPE_CITY = 2;
    public static final int TYPE_CATEGORY = 3;
    public static final int TYPE_NEW = 4;
    public static final int TYPE_MARKET = 5;
    public static final int TYPE_HOT = 6;
    public static final int TYPE_MUST = 7;
    public static final int TYPE_VIP = 8;
    public static final int TYPE_PRODUCT = 9;


    /**
     * Used for inflation, layout managers, child adapters and image loading. The new-arrivals
     * click casts it to Activity, so it must be one for that click to work.
     */
    private Context context;
    private NewHomeData newHomeData;

    /**
     * Each list starts empty and is replaced, not copied, by its setter. The bind methods call
     * size() on every list except advertisingList without a null check, so passing null to one of
     * those setters throws when the row binds.
     */
    private List<AdvertisingItem> advertisingList;
    private List<vrsInfo> topList;
    private List<SubstationData> oneCityList;
    private List<SubstationData> categoryList;
    private List<GoodItem> newProductsList;
    private List<MarketData> marketList;
    private List<GoodItem> hotList;
    private List<AdvertisingItem> mustList;
    /**
     * Starts as an empty string so the title view has text before setMustList runs; vipTitle, by
     * contrast, starts as null.
     */
    String mustTitle="";
    private List<AdvertisingItem> vipList;
    private List<GoodItem> productList;
    private String vipTitle;

    /**
     * Inflates with attachToRoot false. The parent supplies the layout params, and RecyclerView
     * attaches the view itself when it lays out the row.
     */
    private View inflate(ViewGroup parent, int id) {
        return LayoutInflater.from(context).inflate(id, parent, false);
    }

    /**
     * Every section list gets an empty ArrayList, so rows bound before their setter runs take the
     * empty branch instead of failing on null.
     */
    public NewHome1Adapter(Context mContext, NewHomeData newHomeData) {
        this.context = mContext;
        this.newHomeData = newHomeData;

        newProductsList = new ArrayList<>();
        topList = new ArrayList<>();
        marketList = new ArrayList<>();
        hotList = new ArrayList<>();
        productList = new ArrayList<>();
        categoryList = new ArrayList<>();
        mustList=new ArrayList<>();
        vipList=new ArrayList<>();
        advertisingList = new ArrayList<>();
        oneCityList = new ArrayList<>();
    }

    /**
     * Unlike the other setters, this one does not call notifyDataSetChanged. The top strip shows
     * the new list only when row 0 is bound again, for example after another setter triggers a
     * full refresh.
     */
    public void setTopList(List<vrsInfo> topList) {
        this.topList = topList;
    }

    public void setAdvertisingList(List<AdvertisingItem> list) {
        this.advertisingList = list;
        notifyDataSetChanged();
    }

    public void setOneCityList(List<SubstationData> list) {
        this.oneCityList = list;
        notifyDataSetChanged();
    }

    public void setCategoryList(List<SubstationData> list) {
        this.categoryList = list;
        notifyDataSetChanged();
    }

    public void setNewProductsList(List<GoodItem> list) {
        this.newProductsList = list;
        notifyDataSetChanged();
    }

    public void setMarketList(List<MarketData> list) {
        this.marketList = list;
        notifyDataSetChanged();
    }

    public void setHotList(List<GoodItem> list) {
        this.hotList = list;
        notifyDataSetChanged();
    }

    /**
     * Title and list are replaced together, so a single notifyDataSetChanged covers both.
     */
    public void setMustList(String mustTitle,List<AdvertisingItem> list) {
        this.mustTitle = mustTitle;
        this.mustList = list;
        notifyDataSetChanged();
    }

    /**
     * vipTitle stays null until this runs.
     */
    public void setVipList(String vipTitle,List<AdvertisingItem> list) {
        this.vipTitle = vipTitle;
        this.vipList = list;
        notifyDataSetChanged();
    }

    public void setProductList(List<GoodItem> productList) {
        this.productList = productList;
        notifyDataSetChanged();
    }

    /**
     * Picks a layout by view type. Each holder finds its views and sets any nested layout manager
     * once here, so later binds only swap adapters and data.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TOP:
                return new TopViewHolder(inflate(parent, R.layout.home2_top));
            case TYPE_ADVERTISE:
                return new BannerViewHolder(inflate(parent, R.layout.home_new_banner_module));
            case TYPE_CITY:
                return new OneCityViewHolder(inflate(parent, R.layout.home_new_one_city));
            case TYPE_CATEGORY:
                return new CategoryViewHolder(inflate(parent, R.layout.home_list_substation));
            case TYPE_NEW:
                return new NewViewHolder(inflate(parent, R.layout.home_new_product));
            case TYPE_MARKET:
                return new MarketViewHolder(inflate(parent, R.layout.home_list_market));
            case TYPE_HOT:
                return new HotViewHolder(inflate(parent, R.layout.home_list_hot));
            case TYPE_MUST:
                return new MustViewHolder(inflate(parent, R.layout.home_list_must));
            case TYPE_VIP:
                return new VipViewHolder(inflate(parent, R.layout.home_list_vip));
            case TYPE_PRODUCT:
                return new ProductViewHolder(inflate(parent, R.layout.home_list_product));
        }
        // Reached only for a type outside 0 to 9, which getItemViewType never returns.
        throw new IllegalArgumentException("Wrong type!");
    }

    /**
     * Switches on position rather than on the holder's view type. This works because each position
     * from 0 to 9 equals its type value, for example position 7 gives TYPE_MUST and a
     * MustViewHolder. If the row order changed, the casts below would fail with
     * ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (position) {
            case TYPE_TOP:
                onBindTopViewHolder((TopViewHolder) holder);
                break;
            case TYPE_ADVERTISE:
                onBindBannerViewHolder((BannerViewHolder) holder);
                break;
            case TYPE_CITY:
                onBindOneCityViewHolder((OneCityViewHolder) holder);
                break;
            case TYPE_CATEGORY:
                onBindCategoryViewHolder((CategoryViewHolder) holder);
                break;
            case TYPE_NEW:
                onBindNewViewHolder((NewViewHolder) holder);
                break;
            case TYPE_MARKET:
                onBindMarketViewHolder((MarketViewHolder) holder);
                break;
            case TYPE_HOT:
                onBindHotViewHolder((HotViewHolder) holder);
                break;
            case TYPE_MUST:
                onBindMustViewHolder((MustViewHolder) holder);
                break;
            case TYPE_VIP:
                onBindVipViewHolder((VipViewHolder) holder);
                break;
            case TYPE_PRODUCT:
                onBindProductViewHolder((ProductViewHolder) holder);
                break;
        }
    }

    /**
     * When the host RecyclerView uses a GridLayoutManager, this installs a span lookup driven by
     * getSpanCount; any other layout manager is left untouched. The layout manager is read when
     * the adapter is attached, so it must be set on the RecyclerView before this adapter is.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;

            // The lookup runs for positions on every layout pass. It calls getItemViewType and
            // then getSpanCount, so both must cover all ten rows.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return getSpanCount(type);
                }
            });
        }
    }

    /**
     * Row 0: a strip that scrolls horizontally inside the vertical home list.
     */
    class TopViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycle_new_home2_top;
        LinearLayout ll_new_home2_top;

        public TopViewHolder(View itemView) {
            super(itemView);

            recycle_new_home2_top = (RecyclerView) itemView.findViewById(R.id.recycle_new_home2_top);
            ll_new_home2_top = (LinearLayout) itemView.findViewById(R.id.ll_new_home2_top);

            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);

            recycle_new_home2_top.setLayoutManager(manager);


        }
    }

    /**
     * Builds a new NewHomeTopAdapter on each bind, so the strip reflects the current topList. An
     * empty list hides ll_new_home2_top and leaves whatever adapter the strip already had.
     */
    private void onBindTopViewHolder(TopViewHolder topViewHolder) {
        //判断list是否为空
        if (topList.size() > 0) {
            // Visibility is set back to VISIBLE on every non-empty bind, because an earlier empty
            // bind of the same holder may have set it to GONE.
            topViewHolder.ll_new_home2_top.setVisibility(View.VISIBLE);
            // Data is added before setAdapter, so the child list lays out with its items straight
            // away.
            NewHomeTopAdapter topAdapter = new NewHomeTopAdapter(context);
            topAdapter.addAll(topList);


            topViewHolder.recycle_new_home2_top.setAdapter(topAdapter);

        } else {
            topViewHolder.ll_new_home2_top.setVisibility(View.GONE);
        }
    }

    /**
     * Static because the holder needs nothing from the adapter instance.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        NewHomeAdvertiseBanner bannerAdvertise;

        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerAdvertise = (NewHomeAdvertiseBanner) itemView.findViewById(R.id.home_advertise_banner);
        }
    }

    //banner  list不为空则显示
    private void onBindBannerViewHolder(BannerViewHolder bannerViewHolder) {
        // With a null or empty list nothing happens: the row is not hidden, and the banner keeps
        // any source it was given on an earlier bind.
        if (advertisingList != null && advertisingList.size() > 0) {

            // With a single ad, auto-scroll is turned off before startScroll; with two or more,
            // the banner's default scrolling applies. setSource returns the banner, which lets the
            // calls chain.
            if (advertisingList.size() == 1) {
                bannerViewHolder.bannerAdvertise.setSource(advertisingList).setAutoScrollEnable(false).startScroll();
            } else {
                bannerViewHolder.bannerAdvertise.setSource(advertisingList).startScroll();
            }

        }
    }

    /**
     * Row 2: a five-column grid hidden through ll_oneCity when its list is empty.
     */
    class OneCityViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerOneCity;
        LinearLayout ll_oneCity;

        public OneCityViewHolder(View itemView) {
            super(itemView);
            recyclerOneCity = (RecyclerView) itemView.findViewById(R.id.recycler_new_oneCity);
            ll_oneCity = (LinearLayout) itemView.findViewById(R.id.ll_oneCity);
            // Five columns: a list of 12 items fills two rows of five and a third row of 2.
            GridLayoutManager manager1 = new GridLayoutManager(context, 5);
            manager1.setSmoothScrollbarEnabled(true);
            manager1.setAutoMeasureEnabled(true);
            recyclerOneCity.setLayoutManager(manager1);
        }
    }

    //一城列表为空则隐藏
    private void onBindOneCityViewHolder(OneCityViewHolder oneCityViewHolder) {

        if (oneCityList.size() > 0) {
            oneCityViewHolder.ll_oneCity.setVisibility(View.VISIBLE);
            NewHomeOneCityAdapter oneCityAdapter = new NewHomeOneCityAdapter(context);
            oneCityAdapter.addAll(oneCityList);
            oneCityViewHolder.recyclerOneCity.setAdapter(oneCityAdapter);
        } else {
            oneCityViewHolder.ll_oneCity.setVisibility(View.GONE);
        }
    }

    /**
     * Row 3. Unlike most sections, it has no container to hide.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerSubstation;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            recyclerSubstation = (RecyclerView) itemView.findViewById(R.id.recycler_home_substation);
            GridLayoutManager manager2 = new GridLayoutManager(context, 5);
            manager2.setSmoothScrollbarEnabled(true);
            manager2.setAutoMeasureEnabled(true);
            recyclerSubstation.setLayoutManager(manager2);
        }
    }

    /**
     * There is no empty check, so this row stays visible whatever the size of categoryList. A new
     * child adapter is attached first and then filled.
     */
    private void onBindCategoryViewHolder(CategoryViewHolder categoryViewHolder) {
        NewHomeCategoryAdapter categoryAdapter = new NewHomeCategoryAdapter(context);
        categoryViewHolder.recyclerSubstation.setAdapter(categoryAdapter);
        categoryAdapter.addAll(categoryList);
    }

    /**
     * Row 4. ll_new is the container hidden when the list is empty, and ll_home_new_all receives
     * the click that opens the new-arrival screen.
     */
    class NewViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerNew;
        LinearLayout  ll_new,ll_home_new_all;

        public NewViewHolder(View itemView) {
            super(itemView);
            ll_home_new_all=(LinearLayout)itemView.findViewById(R.id.ll_home_new_all);
            recyclerNew = ((RecyclerView) itemView.findViewById(R.id.recycler_new_product));
            ll_new = (LinearLayout) itemView.findViewById(R.id.ll_new);


            // Horizontal, non-reversed. The list scrolls sideways while the outer list scrolls
            // vertically.
            LinearLayoutManager newLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            // Lets RecyclerView prefetch up to four child items when this nested horizontal list
            // is about to come into view.
            newLayoutManager.setInitialPrefetchItemCount(4);
            newLayoutManager.setSmoothScrollbarEnabled(true);
            newLayoutManager.setAutoMeasureEnabled(true);
            recyclerNew.setLayoutManager(newLayoutManager);

        }
    }

    private void onBindNewViewHolder(NewViewHolder newViewHolder) {
        //新品列表为空则隐藏
        if (newProductsList.size() > 0) {
            newViewHolder.ll_new.setVisibility(View.VISIBLE);
            NewHomeNewProductAdapter newAdapter = new NewHomeNewProductAdapter(context);
            newAdapter.addAll(newProductsList);
            newViewHolder.recyclerNew.setAdapter(newAdapter);
            // The listener is set only when the list is non-empty, and each bind replaces the
            // previous one.
            newViewHolder.ll_home_new_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts context to Activity at click time; a context that is not an Activity
                    // throws ClassCastException here.
                    IntentUtils.redirectToNewArrival((Activity) context);
                }
            });
        } else {
            newViewHolder.ll_new.setVisibility(View.GONE);
        }
    }

    /**
     * Row 5: a five-column grid like rows 2 and 3, always shown.
     */
    class MarketViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerMarket;

        public MarketViewHolder(View itemView) {
            super(itemView);
            recyclerMarket = (RecyclerView) itemView.findViewById(R.id.recycler_home_market);

            //设置recycler_market的布局
            GridLayoutManager marketLayoutManager = new GridLayoutManager(context, 5);
            marketLayoutManager.setSmoothScrollbarEnabled(true);
            marketLayoutManager.setAutoMeasureEnabled(true);
            recyclerMarket.setLayoutManager(marketLayoutManager);

        }
    }

    /**
     * There is no empty check, so the row stays visible whatever the list size. A fresh
     * NewHomeMarketAdapter is built on each bind.
     */
    private void onBindMarketViewHolder(MarketViewHolder marketViewHolder) {


        NewHomeMarketAdapter marketAdapter = new NewHomeMarketAdapter(context);
        marketViewHolder.recyclerMarket.setAdapter(marketAdapter);
        marketAdapter.addAll(marketList);
    }

    /**
     * Row 6: horizontal like row 4, with the same four-item prefetch, hidden through ll_home_hot
     * when empty.
     */
    class HotViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerHot;
        LinearLayout ll_home_hot;


        public HotViewHolder(View itemView) {
            super(itemView);
            recyclerHot = (RecyclerView) itemView.findViewById(R.id.recycler_new_hot);
            ll_home_hot = (LinearLayout) itemView.findViewById(R.id.ll_home_hot);
            LinearLayoutManager hotLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            hotLayoutManager.setInitialPrefetchItemCount(4);
            hotLayoutManager.setSmoothScrollbarEnabled(true);
            hotLayoutManager.setAutoMeasureEnabled(true);
            recyclerHot.setLayoutManager(hotLayoutManager);
        }
    }

    private void onBindHotViewHolder(HotViewHolder hotViewHolder) {

        // size() is called directly, so hotList must not be null; setHotList stores whatever it is
        // given.
        if (hotList.size() > 0) {
            hotViewHolder.ll_home_hot.setVisibility(View.VISIBLE);
            NewHomeHotAdapter hotAdapter = new NewHomeHotAdapter(context);
            hotAdapter.addAll(hotList);
            hotViewHolder.recyclerHot.setAdapter(hotAdapter);
        } else {
            hotViewHolder.ll_home_hot.setVisibility(View.GONE);
        }

    }

    /**
     * Row 7: a title plus exactly five fixed image slots instead of a nested list, so this row
     * never shows more than five items.
     */
    static class MustViewHolder extends RecyclerView.ViewHolder {
        TextView tv_home_mustTitle;
        LinearLayout ll_must;
        RoundAngleImageView riv_home_must1, riv_home_must2, riv_home_must3,riv_home_must4,riv_home_must5;

        public MustViewHolder(View itemView) {
            super(itemView);
            tv_home_mustTitle=(TextView)itemView.findViewById(R.id.tv_home_mustTitle);
            ll_must = (LinearLayout) itemView.findViewById(R.id.ll_must);
            riv_home_must1 = (RoundAngleImageView) itemView.findViewById(R.id.riv_home_must1);
            riv_home_must2 = (RoundAngleImageView) itemView.findViewById(R.id.riv_home_must2);
            riv_home_must3 = (RoundAngleImageView) itemView.findViewById(R.id.riv_home_must3);
            riv_home_must4 = (RoundAngleImageView) itemView.findViewById(R.id.riv_home_must4);
            riv_home_must5 = (RoundAngleImageView) itemView.findViewById(R.id.riv_home_must5);
        }
    }

    //must  list为空则不显示
    private void onBindMustViewHolder(MustViewHolder mustViewHolder) {

        // The title is set before the empty check, so it updates on every bind, including binds
        // that hide ll_must.
        mustViewHolder.tv_home_mustTitle.setText(mustTitle);

        if (mustList.size() > 0) {

            mustViewHolder.ll_must.setVisibility(View.VISIBLE);
            // Only the first five items are used; any beyond index 4 are ignored. Slots past the
            // list size get null and are cleared.
            String mustImage1 = mustList.get(0).getAdvertisingItemPic();
            // Each later slot is read only when the list is long enough. With three items,
            // mustImage4 and mustImage5 are null, and slots 4 and 5 are cleared below.
            String mustImage2 = mustList.size() > 1 ? mustList.get(1).getAdvertisingItemPic() : null;
            String mustImage3 = mustList.size() > 2 ? mustList.get(2).getAdvertisingItemPic() : null;
            String mustImage4 = mustList.size() > 3 ? mustList.get(3).getAdvertisingItemPic() : null;
            String mustImage5 = mustList.size() > 4 ? mustList.get(4).getAdvertisingItemPic() : null;

            // A null or empty picture gives the slot no new image or click listener; slots 2 to 5
            // are cleared of both.
            if (mustImage1 != null && !mustImage1.isEmpty()) {
                // Slot images go through ImageUtil.spliceOriginImageUrl before
                // ImageLoader.loadOriginImage puts them into the view.
                ImageLoader.loadOriginImage(ImageUtil.spliceOriginImageUrl(mustImage1), mustViewHolder.riv_home_must1, context);
                mustViewHolder.riv_home_must1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener reads the mustList field when clicked, not when bound, so
                        // it uses whatever list the last setMustList stored.
                        IntentUtils.redirectByAdvertisingItem(context, mustList.get(0));
                    }
                });
            }

            if (mustImage2 != null && !mustImage2.isEmpty()) {
                ImageLoader.loadOriginImage(ImageUtil.spliceOriginImageUrl(mustImage2), mustViewHolder.riv_home_must2, context);
                mustViewHolder.riv_home_must2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.redirectByAdvertisingItem(context, mustList.get(1));

                    }
                });
            } else {
                // Both listener and image are cleared, so a rebound slot shows no earlier picture
                // and ignores taps.
                mustViewHolder.riv_home_must2.setOnClickListener(null);
                mustViewHolder.riv_home_must2.setImageDrawable(null);
            }

            if (mustImage3 != null && !mustImage3.isEmpty()) {
                ImageLoader.loadOriginImage(ImageUtil.spliceOriginImageUrl(mustImage3), mustViewHolder.riv_home_must3, context);
                mustViewHolder.riv_home_must3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.redirectByAdvertisingItem(context, mustList.get(2));
                    }
                });
            } else {
                mustViewHolder.riv_home_must3.setOnClickListener(null);
                mustViewHolder.riv_home_must3.setImageDrawable(null);
            }

            if (mustImage4 != null && !mustImage4.isEmpty()) {
                ImageLoader.loadOriginImage(ImageUtil.spliceOriginImageUrl(mustImage4), mustViewHolder.riv_home_must4, context);
                mustViewHolder.riv_home_must4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.redirectByAdvertisingItem(context, mustList.get(3));
                    }
                });
            } else {
                mustViewHolder.riv_home_must4.setOnClickListener(null);
                mustViewHolder.riv_home_must4.setImageDrawable(null);
            }

            if (mustImage5 != null && !mustImage5.isEmpty()) {
                ImageLoader.loadOriginImage(ImageUtil.spliceOriginImageUrl(mustImage5), mustViewHolder.riv_home_must5, context);
                mustViewHolder.riv_home_must5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.redirectByAdvertisingItem(context, mustList.get(4));
                    }
                });
            } else {
                mustViewHolder.riv_home_must5.setOnClickListener(null);
                mustViewHolder.riv_home_must5.setImageDrawable(null);
            }
        } else {
            // Hiding ll_must leaves the slot views as they were; their old images and listeners
            // return if a later bind makes the block visible again.
            mustViewHolder.ll_must.setVisibility(View.GONE);
        }

    }

    /**
     * Row 8: a title plus a two-column grid, hidden through ll_vip when empty.
     */
    class VipViewHolder extends RecyclerView.ViewHolder {
        TextView tv_home_vipTitle;
        LinearLayout ll_vip;
        RecyclerView recyclerVip;

        public VipViewHolder(View itemView) {
            super(itemView);
            tv_home_vipTitle=(TextView) itemView.findViewById(R.id.tv_home_vipTitle);
            ll_vip = (LinearLayout) itemView.findViewById(R.id.ll_vip);
            recyclerVip = (RecyclerView) itemView.findViewById(R.id.recycler_home_vip);
            // Two columns: five VIP items give rows of 2, 2 and 1.
            GridLayoutManager vipLayoutManager = new GridLayoutManager(context, 2);
            vipLayoutManager.setSmoothScrollbarEnabled(true);
            vipLayoutManager.setAutoMeasureEnabled(true);
            recyclerVip.setLayoutManager(vipLayoutManager);
        }
    }

    //vip  list为空则不显示
    private void onBindVipViewHolder(VipViewHolder vipViewHolder) {
        // The title, a new NewHomeVipAdapter and its data are applied before the visibility check,
        // so all three are in place even when the row is hidden.
        vipViewHolder.tv_home_vipTitle.setText(vipTitle);
        NewHomeVipAdapter vipAdapter = new NewHomeVipAdapter(context);
        vipViewHolder.recyclerVip.setAdapter(vipAdapter);
        vipAdapter.addAll(vipList);

        if (vipList.size() > 0) {
            vipViewHolder.ll_vip.setVisibility(View.VISIBLE);
        } else {
            vipViewHolder.ll_vip.setVisibility(View.GONE);
        }


    }

    /**
     * Row 9, the last row: a two-column product grid inside a NestRecyclerView.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        NestRecyclerView recyclerProduct;

        public ProductViewHolder(View itemView) {
            super(itemView);

            recyclerProduct = (NestRecyclerView) itemView.findViewById(R.id.recycler_home_product);
            GridLayoutManager productLayoutManager = new GridLayoutManager(context, 2);
            productLayoutManager.setSmoothScrollbarEnabled(true);
            productLayoutManager.setAutoMeasureEnabled(true);
            recyclerProduct.setLayoutManager(productLayoutManager);
        }
    }

    /**
     * Like the category and market rows, there is no empty check. The row stays visible, and a
     * fresh NewHomeProductAdapter is built and filled on each bind.
     */
    private void onBindProductViewHolder(ProductViewHolder productViewHolder) {
        NewHomeProductAdapter productAdapter = new NewHomeProductAdapter(context);
        productViewHolder.recyclerProduct.setAdapter(productAdapter);
        productAdapter.addAll(productList);
    }

    /**
     * Returns 1 for every type, so in a grid-managed host each row takes a single span. Changing
     * one case here widens only that section's row.
     */
    private int getSpanCount(int viewType) {
        switch (viewType) {
            case TYPE_TOP:
                return 1;
            case TYPE_ADVERTISE:
                return 1;
            case TYPE_CITY:
                return 1;
            case TYPE_CATEGORY:
                return 1;

            case TYPE_NEW:
                return 1;

            case TYPE_HOT:
                return 1;
            case TYPE_MARKET:
                return 1;
            case TYPE_MUST:
                return 1;
            case TYPE_VIP:
                return 1;
            case TYPE_PRODUCT:
                return 1;
            default:
                return 1;
        }
    }

    /**
     * Fixed at ten rows, one per TYPE_ value, whatever the lists hold. Empty sections are hidden
     * by their bind methods rather than removed.
     */
    @Override
    public int getItemCount() {
        return 10;
    }

    /**
     * A direct position-to-type map: position 4 gives TYPE_NEW (4), and position 9 falls through
     * to TYPE_PRODUCT (9). Any position above 9 would also give TYPE_PRODUCT, but getItemCount
     * stops at 10.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TOP;
        }
        if (position == 1) {
            return TYPE_ADVERTISE;
        }
        if (position == 2) {
            return TYPE_CITY;
        }
        if (position == 3) {
            return TYPE_CATEGORY;
        }
        if (position == 4) {
            return TYPE_NEW;
        }
        if (position == 5) {
            return TYPE_MARKET;
        }
        if (position == 6) {
            return TYPE_HOT;
        }
        if (position == 7) {
            return TYPE_MUST;
        }
        if (position == 8) {
            return TYPE_VIP;
        }
        return TYPE_PRODUCT;
    }

}
