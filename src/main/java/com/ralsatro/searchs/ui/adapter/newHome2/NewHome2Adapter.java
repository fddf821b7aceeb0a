/*
 * Builds a fixed home screen of seven stacked rows, one per adapter position, where positions 0 to
 * 6 map straight to the row type with the same number: a horizontal top strip, three advertisement
 * grids, two paged grids of market entries with dot indicators, and a title row. Callers fill each
 * row through its setter, which swaps in the list and calls notifyDataSetChanged so all seven rows
 * rebind. Each bind builds a fresh inner adapter or pager from the current list. Holders are inner
 * classes because their constructors read the outer context.
 */
package com.ralsatro.searchs.ui.adapter.newHome2;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.advertise.AdvertisingItem;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.entity.newHome.MarketData;
import com.ralsatro.searchs.entity.newHome2.NewHome2Data;
import com.ralsatro.searchs.entity.newHome2.ksInfo;
import com.ralsatro.searchs.entity.newHome2.vrsInfo;
import com.ralsatro.searchs.ui.activity.home2.NewHome2Activity;
import com.ralsatro.searchs.ui.adapter.home.FragmentAdapter;
import com.ralsatro.searchs.ui.fragment.home2.HomeProductFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *  新首页
 */
public class NewHome2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each constant is both a view type and the adapter position of its row, so these values fix
     * the list order: 0 at the top, 6 at the bottom.
     */
    public static final int TYPE_TOP = 0;               // 渠道
    public static final int TYPE_ADVERTISE1 = 1;       //  广告1
    public static final int TYPE_CITY = 2;     //     集市
    public static final int TYPE_ADVERTISE2 = 3;       // 广告2
    public static final int TYPE_COUNTRY = 4;              //    国家馆
    public static final int TYPE_ADVERTISE3 = 5;              //   广告3
    public static final int TYPE_TITLE = 6;          // Title
    private Context context;
    private NewHome2Data newHomeData;
    /**
     * The row lists are replaced, not copied into, by the setters; each bind reads whichever list
     * is current at that moment.
     */
    private List<AdvertisingItem> advertisingList3;
    private List<MarketData> oneCityList;
    private List<MarketData> oneCountryList;
    private List<AdvertisingItem> advertisingList2;
    private List<AdvertisingItem> advertisingList1;
    private List<ksInfo> titleList;
    private List<GoodItem> productList;
    private List<vrsInfo> topList;
    NewHome2Activity newHome2Activity;

    /**
     * Starts every row list empty so a bind before any setter runs finds size 0 and hides the top
     * and advertisement rows instead of failing on null.
     */
    public NewHome2Adapter(Context context, NewHome2Data newHomeData) {
        this.context = context;
        this.newHomeData = newHomeData;
        advertisingList1 = new ArrayList<>();
        oneCityList = new ArrayList<>();
        advertisingList2 = new ArrayList<>();
        oneCountryList = new ArrayList<>();
        advertisingList3 = new ArrayList<>();
        productList = new ArrayList<>();
        topList = new ArrayList<>();
        titleList = new ArrayList<>();
    }

    /**
     * topList must be non-null: its size is logged before the refresh.
     */
    public void setTopList(List<vrsInfo> topList) {
        this.topList = topList;
        Log.d("首", "----topList---->" + topList.size());
        // Rebinds all seven rows, not just the top one, so every inner adapter and pager is
        // rebuilt from the current lists.
        notifyDataSetChanged();
    }

    /**
     * Like the other setters, stores the caller's list itself; a null list would fail at size() in
     * the next bind of its row.
     */
    public void setAdvertisingList1(List<AdvertisingItem> advertisingList1) {
        this.advertisingList1 = advertisingList1;
        notifyDataSetChanged();
    }

    public void setOneCityList(List<MarketData> oneCityList) {
        this.oneCityList = oneCityList;
        notifyDataSetChanged();
    }

    public void setAdvertisingList2(List<AdvertisingItem> advertisingList2) {
        this.advertisingList2 = advertisingList2;
        notifyDataSetChanged();
    }

    public void setOneCountryList(List<MarketData> oneCountryList) {
        this.oneCountryList = oneCountryList;
        notifyDataSetChanged();
    }

    public void setAdvertisingList3(List<AdvertisingItem> advertisingList3) {
        this.advertisingList3 = advertisingList3;
        notifyDataSetChanged();
    }

    public void setTitleList(List<ksInfo> titleList) {
        this.titleList = titleList;
        notifyDataSetChanged();
    }

    public void setProductList(List<GoodItem> productList) {
        this.productList = productList;
        notifyDataSetChanged();
    }

    public void setApp(NewHome2Activity newHome2Activity) {
        this.newHome2Activity = newHome2Activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps each view type to its holder and layout; the three advertisement types share one
        // layout and differ only in holder and grid column count. Any type outside 0 to 6 throws.
        switch (viewType) {
            case TYPE_TOP:
                return new TopViewHolder(inflate(parent, R.layout.home2_top));
            case TYPE_ADVERTISE1:
                return new AdvertisePic1ViewHolder(inflate(parent, R.layout.home2_recycleview_advertisement));
            case TYPE_CITY:
                return new OneCityViewHolder(inflate(parent, R.layout.home2_city));
            case TYPE_ADVERTISE2:
                return new AdvertisePic2ViewHolder(inflate(parent, R.layout.home2_recycleview_advertisement));
            case TYPE_COUNTRY:
                return new CountryViewHolder(inflate(parent, R.layout.home2_country));
            case TYPE_ADVERTISE3:
                return new AdvertisePic3ViewHolder(inflate(parent, R.layout.home2_recycleview_advertisement));
            case TYPE_TITLE:
                return new TitleViewHolder(inflate(parent, R.layout.home2_title));
            default:
                throw new IllegalArgumentException("Wrong type!");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on position rather than view type; this works because getItemViewType returns
        // the position itself for 0 to 6, so each cast matches the holder built in
        // onCreateViewHolder.
        switch (position) {
            case TYPE_TOP:
                onBindTopViewHolder((TopViewHolder) holder);
                break;
            case TYPE_ADVERTISE1:
                onBindAdvertisePic1ViewHolder((AdvertisePic1ViewHolder) holder);
                break;
            case TYPE_CITY:
                onBindOneCityViewHolder((OneCityViewHolder) holder);
                break;
            case TYPE_ADVERTISE2:
                onBindAdvertisePic2ViewHolder((AdvertisePic2ViewHolder) holder);
                break;
            case TYPE_COUNTRY:
                onBindCountryViewHolder((CountryViewHolder) holder);
                break;
            case TYPE_ADVERTISE3:
                onBindAdvertisePic3ViewHolder((AdvertisePic3ViewHolder) holder);
                break;
            case TYPE_TITLE:
                onBindTitleViewHolder((TitleViewHolder) holder);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // Span sizes are only set when the outer list uses a grid; with any other layout manager
        // nothing is changed.
        if (layoutManager instanceof GridLayoutManager) {

            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    // getSpanCount returns 1 for every type, so each row takes one span; in a grid
                    // of 2 spans, two rows would share a line.
                    return getSpanCount(viewType);
                }
            });
        }
    }

    private View inflate(ViewGroup parent, int layout) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the view; the parent
        // is still passed so the layout params from the XML apply.
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public int getItemCount() {
        // The row count stays at 7 whatever the lists hold; rows with no data stay in place and
        // hide or keep their content.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        // Identity mapping from position to type; any position past 5 falls through to TYPE_TITLE,
        // which with 7 items is only position 6.
        if (position == TYPE_TOP) {
            return TYPE_TOP;
        } else if (position == TYPE_ADVERTISE1) {
            return TYPE_ADVERTISE1;
        } else if (position == TYPE_CITY) {
            return TYPE_CITY;
        } else if (position == TYPE_ADVERTISE2) {
            return TYPE_ADVERTISE2;
        } else if (position == TYPE_COUNTRY) {
            return TYPE_COUNTRY;
        } else if (position == TYPE_ADVERTISE3) {
            return TYPE_ADVERTISE3;
        } else {
            return TYPE_TITLE;
        }
    }
    private void onBindTopViewHolder(TopViewHolder holder){
        // A new inner adapter is built on every bind and filled with the current list through
        // addAll; with an empty list the whole strip is set to GONE so it takes no space.
        if (topList.size()>0){
            holder.ll_new_home2_top.setVisibility(View.VISIBLE);
            NewHomeTopAdapter adapter = new NewHomeTopAdapter(context);
            adapter.addAll(topList);
            holder.recycle_new_home2_top.setAdapter(adapter);
        }else{
            holder.ll_new_home2_top.setVisibility(View.GONE);
        }
    }
    private void onBindAdvertisePic1ViewHolder(AdvertisePic1ViewHolder holder) {
        // Shows the two-column advertisement grid only when there are items, otherwise the
        // container is GONE; the inner adapter is rebuilt on each bind.
        if (advertisingList1.size() > 0) {
            holder.ll_home2_advertise.setVisibility(View.VISIBLE);
            NewHomeAdvertisePic1Adapter adapter = new NewHomeAdvertisePic1Adapter(context);
            adapter.addAll(advertisingList1);
            holder.recycler_home2_pic.setAdapter(adapter);
        } else {
            holder.ll_home2_advertise.setVisibility(View.GONE);
        }
    }

    private void onBindOneCityViewHolder(final OneCityViewHolder oneCityViewHolder) {
        // An empty list returns without touching the pager or dots, so they keep whatever the
        // holder last showed.
        if (oneCityList.size() > 0) {
            int size = oneCityList.size();
            // Float division then ceiling gives the page count at 15 entries per page: 16 entries
            // give 16 / 15.0 = 1.07, rounded up to 2 pages; 15 entries give exactly 1.
            int pageCount = (int) Math.ceil(size / OneCityViewHolder.APP_PAGE_SIZE);
            LayoutInflater inflater = LayoutInflater.from(context);
            // A fresh page list on each bind, holding one GridView per page.
            oneCityViewHolder.array = new ArrayList<GridView>();
            for (int i = 0; i < pageCount; i++) {
                GridView gridView = new GridView(context);
                // Each page's adapter gets the whole list plus its page index i.
                gridView.setAdapter(new AppAdapter(context, oneCityList, i));
                gridView.setNumColumns(5);
                oneCityViewHolder.array.add(gridView);
            }

            oneCityViewHolder.adapter = new MyViewPagerAdapter(context,oneCityViewHolder.array);
            oneCityViewHolder.viewPager.setAdapter(oneCityViewHolder.adapter);
            // Old dots are removed first so a rebind does not add a second set of dots after the
            // first.
            oneCityViewHolder.ll_dot.removeAllViews();
            for (int i = 0; i < pageCount; i++) {
                View dot = inflater.inflate(R.layout.dot, null);
                oneCityViewHolder.ll_dot.addView(dot);
            }
            // Since the list is non-empty, pageCount is at least 1, so dot 0 exists; it is lit to
            // match page 0, and curIndex is reset to agree with it.
            oneCityViewHolder.ll_dot.getChildAt(0).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
            oneCityViewHolder.curIndex = 0;
            // Replaces any listener from an earlier bind, so only one listener moves the dots.
            oneCityViewHolder.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int currIndex) {
                    // Dims the dot at the previous index, lights the new one, then records the new
                    // index; curIndex must always name the lit dot or a stale dot would stay lit.
                    oneCityViewHolder.ll_dot.getChildAt(oneCityViewHolder.curIndex).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_normal);
                    oneCityViewHolder.ll_dot.getChildAt(currIndex).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
                    oneCityViewHolder.curIndex = currIndex;
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    private void onBindAdvertisePic2ViewHolder(AdvertisePic2ViewHolder holder) {
        // Same show-or-hide rule as the first advertisement row, also in two columns.
        if (advertisingList2.size() > 0) {
            holder.ll_home2_advertise.setVisibility(View.VISIBLE);
            NewHomeAdvertisePic2Adapter adapter = new NewHomeAdvertisePic2Adapter(context);
            adapter.addAll(advertisingList2);
            holder.recycler_home2_pic.setAdapter(adapter);
        } else {
            holder.ll_home2_advertise.setVisibility(View.GONE);
        }
    }

    private void onBindCountryViewHolder(final CountryViewHolder countryViewHolder) {
        if (oneCountryList.size() > 0) {
            int size = oneCountryList.size();
            // Same paging as the market row, but 12 entries per page in 4 columns: 25 entries give
            // 25 / 12.0 = 2.08, so 3 pages and 3 dots.
            int pageCount = (int) Math.ceil(size / CountryViewHolder.APP_PAGE_SIZE);
            LayoutInflater inflater = LayoutInflater.from(context);
            countryViewHolder.array = new ArrayList<GridView>();
            for (int i = 0; i < pageCount; i++) {
                GridView gridView = new GridView(context);
                gridView.setAdapter(new AppAdapter2(context, oneCountryList, i));
                gridView.setNumColumns(4);
                countryViewHolder.array.add(gridView);
            }

            countryViewHolder.adapter = new MyViewPagerAdapter(context,countryViewHolder.array);
            countryViewHolder.viewPager.setAdapter(countryViewHolder.adapter);
            countryViewHolder.ll_dot.removeAllViews();
            for (int i = 0; i < pageCount; i++) {
                View dot = inflater.inflate(R.layout.dot, null);
                countryViewHolder.ll_dot.addView(dot);
            }
            countryViewHolder.ll_dot.getChildAt(0).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
            countryViewHolder.curIndex = 0;
            countryViewHolder.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int currIndex) {
                    countryViewHolder.ll_dot.getChildAt(countryViewHolder.curIndex).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_normal);
                    countryViewHolder.ll_dot.getChildAt(currIndex).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
                    countryViewHolder.curIndex = currIndex;
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    private void onBindAdvertisePic3ViewHolder(AdvertisePic3ViewHolder holder) {
        // Like the other advertisement rows, but its holder lays the items out in a single column.
        if (advertisingList3.size() > 0) {
            holder.ll_home2_advertise.setVisibility(View.VISIBLE);
            NewHomeAdvertisePic3Adapter adapter = new NewHomeAdvertisePic3Adapter(context);
            adapter.addAll(advertisingList3);
            holder.recycler_home2_pic.setAdapter(adapter);
        } else {
            holder.ll_home2_advertise.setVisibility(View.GONE);
        }

    }

    private void onBindProductViewHolder(ProductViewHolder holder) {
        if (titleList.size() > 0) {
            holder.tabs.clear();
            holder.fragments.clear();
            for (int i = 0; i < titleList.size(); i++) {
                holder.tabs.add(titleList.get(i).getTagName());
                long id = titleList.get(i).getLayoutTagId();
                HomeProductFragment fragment = HomeProductFragment.getInstance(id);
                holder.fragments.add(fragment);
            }
            holder.mTabLayout.removeAllTabs();
            for (int i = 0; i < holder.tabs.size(); i++) {
                holder.mTabLayout.addTab(holder.mTabLayout.newTab().setText(holder.tabs.get(i)));
            }
            FragmentAdapter fm = new FragmentAdapter(newHome2Activity.getSupportFragmentManager(),
                    holder.fragments, holder.tabs);
            holder.viewPager.setId(7);
            holder.viewPager.setOffscreenPageLimit(holder.tabs.size());
            holder.viewPager.setAdapter(fm);
            holder.viewPager.setCurrentItem(0);
            holder.mTabLayout.setupWithViewPager(holder.viewPager);
            holder.mTabLayout.setTabsFromPagerAdapter(fm);
            holder.mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

    }

    private void onBindTitleViewHolder(TitleViewHolder holder) {
    }

    /**
     * Returns 1 whatever type is passed, so every row takes a single span.
     */
    private int getSpanCount(int position) {
        switch (position) {
            default:
                return 1;
        }
    }


    /**
     * Holds the top strip and its container; the strip's inner list scrolls horizontally.
     */
    class TopViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycle_new_home2_top;
        LinearLayout ll_new_home2_top;

        public TopViewHolder(View itemView) {
            super(itemView);
            recycle_new_home2_top = (RecyclerView) itemView.findViewById(R.id.recycle_new_home2_top);
            ll_new_home2_top = (LinearLayout) itemView.findViewById(R.id.ll_new_home2_top);
            LinearLayoutManager liManager = new LinearLayoutManager(context);
            liManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycle_new_home2_top.setLayoutManager(liManager);
        }
    }

    /**
     * Holder for the first advertisement row, laid out as a two-column grid.
     */
    class AdvertisePic1ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycler_home2_pic;
        LinearLayout ll_home2_advertise;

        public AdvertisePic1ViewHolder(View itemView) {
            super(itemView);
            ll_home2_advertise = (LinearLayout) itemView.findViewById(R.id.ll_home2_advertise);
            recycler_home2_pic = (RecyclerView) itemView.findViewById(R.id.recycler_home2_pic);
            GridLayoutManager grLayout = new GridLayoutManager(context, 2);
            grLayout.setSmoothScrollbarEnabled(true);
            // Auto-measure lets the inner grid size itself to its content, since it sits inside an
            // item of the outer RecyclerView.
            grLayout.setAutoMeasureEnabled(true);
            recycler_home2_pic.setLayoutManager(grLayout);
        }
    }

    /**
     * State for one paged market row: the pager, its dot strip, the page grids and the lit dot
     * index, all rebuilt or reset on each bind.
     */
    class OneCityViewHolder extends RecyclerView.ViewHolder {
        /**
         * Entries per page; a float so the page-count division keeps its fraction before rounding
         * up.
         */
        private static final float APP_PAGE_SIZE = 15.0f;
        private ViewPager viewPager;
        private MyViewPagerAdapter adapter;
        private LinearLayout ll_dot;
        private ArrayList<GridView> array;
        /**
         * Index of the lit dot. It is set back to 0 on each bind.
         */
        int curIndex = 0;

        public OneCityViewHolder(View itemView) {
            super(itemView);
            viewPager = (ViewPager) itemView.findViewById(R.id.viewpager);
            ll_dot = (LinearLayout) itemView.findViewById(R.id.ll_dot);
        }
    }

    class AdvertisePic2ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycler_home2_pic;
        LinearLayout ll_home2_advertise;

        public AdvertisePic2ViewHolder(View itemView) {
            super(itemView);
            ll_home2_advertise = (LinearLayout) itemView.findViewById(R.id.ll_home2_advertise);
            recycler_home2_pic = (RecyclerView) itemView.findViewById(R.id.recycler_home2_pic);
            GridLayoutManager grLayout = new GridLayoutManager(context, 2);
            grLayout.setSmoothScrollbarEnabled(true);
            grLayout.setAutoMeasureEnabled(true);
            recycler_home2_pic.setLayoutManager(grLayout);
        }
    }

    /**
     * Same shape as OneCityViewHolder for the country row, with 12 entries per page.
     */
    class CountryViewHolder extends RecyclerView.ViewHolder {
        private static final float APP_PAGE_SIZE = 12.0f;

        private ViewPager viewPager;
        private MyViewPagerAdapter adapter;
        private LinearLayout ll_dot;
        /**
         * Index of the lit dot, reset to 0 on each bind and moved by the page listener.
         */
        int curIndex = 0;
        private ArrayList<GridView> array;

        public CountryViewHolder(View itemView) {
            super(itemView);
            viewPager = (ViewPager) itemView.findViewById(R.id.viewpager);
            ll_dot = (LinearLayout) itemView.findViewById(R.id.ll_dot);
        }
    }

    class AdvertisePic3ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycler_home2_pic;
        LinearLayout ll_home2_advertise;

        public AdvertisePic3ViewHolder(View itemView) {
            super(itemView);
            ll_home2_advertise = (LinearLayout) itemView.findViewById(R.id.ll_home2_advertise);
            recycler_home2_pic = (RecyclerView) itemView.findViewById(R.id.recycler_home2_pic);
            // One column, so each advertisement in this row spans the full width.
            GridLayoutManager grLayout = new GridLayoutManager(context, 1);
            grLayout.setSmoothScrollbarEnabled(true);
            grLayout.setAutoMeasureEnabled(true);
            recycler_home2_pic.setLayoutManager(grLayout);
        }
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        TabLayout mTabLayout;
        ViewPager viewPager;
        ArrayList<String> tabs = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();

        public ProductViewHolder(View itemView) {
            super(itemView);
            mTabLayout = (TabLayout) itemView.findViewById(R.id.tab_layout_product);
            viewPager = (ViewPager) itemView.findViewById(R.id.viewpager_product);
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycle_home_title;

        public TitleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
