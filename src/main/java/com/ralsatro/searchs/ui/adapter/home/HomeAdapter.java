/*
 * Renders the home feed as one mixed RecyclerView list, where each data object's class picks a
 * view type and each type has its own holder that builds nested widgets on bind. Quick shortcuts
 * become a four-column grid, and advertising data feeds an auto-scrolling banner. Design and space
 * forums become fragment pagers hosted by the activity's support FragmentManager. Product forums
 * show a horizontal tag strip above a two-column product grid, which is rebuilt whenever a tag is
 * tapped. Holders cast the context to Activity or FragmentActivity, so the adapter must be created
 * with an activity context.
 */
package com.ralsatro.searchs.ui.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.bdsdk.widget.viewpager.AutofitViewPager;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.advertise.AdvertisingData;
import com.ralsatro.searchs.entity.base.TabEntity;
import com.ralsatro.searchs.entity.home.ForumItemData;
import com.ralsatro.searchs.entity.home.HomeDesignForum;
import com.ralsatro.searchs.entity.home.HomeProductsForum;
import com.ralsatro.searchs.entity.home.HomeQuickData;
import com.ralsatro.searchs.entity.home.HomeSpaceForum;
import com.ralsatro.searchs.entity.home.ProductInForum;
import com.ralsatro.searchs.ui.fragment.home.HomeDesignFragment;
import com.ralsatro.searchs.ui.fragment.home.HomeSpaceFragment;
import com.ralsatro.searchs.ui.widget.banner.HomeAdvertiseBanner;
import com.ralsatro.searchs.ui.widget.home.HomeProductsLayout;
import com.ralsatro.searchs.utils.IntentUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.security.InvalidParameterException;
import java.util.ArrayList;

public class HomeAdapter extends RecyclerArrayAdapter<Object> {

    public HomeAdapter(Context context){
        super(context);
    }

    /**
     * Returned for an item of any class not checked in getViewType, and OnCreateViewHolder has no
     * case for it and throws InvalidParameterException.
     */
    public static final int TYPE_INVALID = 0;

    public static final int TYPE_ADVERTISE = 2;

    public static final int TYPE_QUICK = 1;

    public static final int TYPE_HOUSE = 3;

    public static final int TYPE_SPACE = 4;

    public static final int TYPE_PRODUCT = 5;

    /**
     * Checks the item's runtime class in a fixed order: quick data, advertising, design forum,
     * space forum, products forum. For example, an AdvertisingData item yields 2 and a String
     * yields TYPE_INVALID.
     */
    @Override
    public int getViewType(int position) {
        if(getItem(position) instanceof HomeQuickData) {
            return TYPE_QUICK;
        }else if(getItem(position) instanceof AdvertisingData){
            return TYPE_ADVERTISE;
        }else if(getItem(position) instanceof HomeDesignForum) {
            return TYPE_HOUSE;
        }else if(getItem(position) instanceof HomeSpaceForum){
            return TYPE_SPACE;
        }else if(getItem(position) instanceof HomeProductsForum){
            return TYPE_PRODUCT;
        }else {
            return TYPE_INVALID;
        }
    }

    /**
     * Maps each type code to a holder and its layout, with TYPE_HOUSE served by the design holder.
     * This mapping must stay in step with getViewType, since any code without a case reaches the
     * throw.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch(viewType) {
            case TYPE_QUICK:
                return new QuickViewHolder(parent, R.layout.home_grid_module);
            case TYPE_ADVERTISE:
                return new BannerViewHolder(parent, R.layout.home_banner_module);
            case TYPE_HOUSE:
                return new DesignViewHolder(parent, R.layout.home_design_layout);
            case TYPE_PRODUCT:
                return new ProductViewHolder(parent, R.layout.home_products_module);
            case TYPE_SPACE:
                return new SpaceViewHolder(parent, R.layout.home_space_layout);
            default:
                // Reached for TYPE_INVALID, so every item added to this adapter must be one of the
                // five recognised classes.
                throw new InvalidParameterException();
        }
    }

    //  1  -----------------------------------------------------
    class QuickViewHolder extends BaseViewHolder<HomeQuickData> {

        /**
         * The grid's adapter is replaced on every bind, so nothing carries over from the item
         * bound before.
         */
        RecyclerView recyclerHomeGrid;
        HomeQuickAdapter homeQuickAdapter;

        public QuickViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            recyclerHomeGrid = $(R.id.recycler_home_grid);
        }

        @Override
        public void setData(final HomeQuickData homeQuickData) {
            super.setData(homeQuickData);
            //中间的快捷方式
            recyclerHomeGrid.setFocusableInTouchMode(false);
            recyclerHomeGrid.setLayoutManager(new GridLayoutManager(getContext(), 4));
            homeQuickAdapter = new HomeQuickAdapter(getContext());
            recyclerHomeGrid.setAdapter(homeQuickAdapter);
            homeQuickAdapter.addAll(homeQuickData.getHomeQuickEntities());

            homeQuickAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // 首页快捷功能的点击
                    int quickIndex = homeQuickData.getHomeQuickEntities().get(position).getQuickIndex();
                    // Routing uses the entity's quick index, not its grid position. Index 1 opens
                    // the product list, 2 the space list, 3 the build list and 4 the new-product
                    // list, and any other value does nothing.
                    switch (quickIndex) {
                        case 1:
                            IntentUtils.redirectProductList(getContext(), "", "", 3, null);
                            break;
                        case 2:
                            // For indices 2 and 3, a tap that DoubleClickUtil reports as a fast
                            // repeat is dropped and opens nothing.
                            if (DoubleClickUtil.isFastDoubleClick()) {
                                break;
                            }
                            // The cast requires the holder's context to be an Activity.
                            IntentUtils.redirectToSpaceList((Activity) getContext(), -1);
                            break;
                        case 3:
                            if (DoubleClickUtil.isFastDoubleClick()) {
                                break;
                            }
                            IntentUtils.redirectToBuildList((Activity) getContext(), -1);
                            break;
                        case 4:
                            IntentUtils.redirectNewProductList(getContext());
                            break;
                    }
                }
            });
        }
    }

    //  2  -----------------------------------------------------
    class BannerViewHolder extends BaseViewHolder<AdvertisingData> {
        HomeAdvertiseBanner bannerAdvertise;

        public BannerViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            bannerAdvertise = $(R.id.home_advertise_banner);
        }

        @Override
        public void setData(AdvertisingData advertisingData) {
            super.setData(advertisingData);
            // A null item list or an empty one leaves the banner untouched, with no new source and
            // no scrolling. With items present, the source is set and auto-scroll starts again on
            // every bind.
            if (advertisingData != null && advertisingData.getAdvertisingItems() != null
                    && advertisingData.getAdvertisingItems().size() > 0) {
                bannerAdvertise.setSource(advertisingData.getAdvertisingItems()).startScroll();
            }
        }
    }

    // 3 -----------------------------------------------------
    class DesignViewHolder extends BaseViewHolder<HomeDesignForum> {
        TextView textDesignIndex;
        TextView textDesignTotal;

        ViewPager viewpagerHomeDesign;
        /**
         * The pager adapter and the mFragments list are rebuilt whenever a design forum with
         * entries is bound.
         */
        private DesignPagerAdapter designPagerAdapter;
        private ArrayList<Fragment> mFragments;

        public DesignViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            textDesignIndex = $(R.id.text_design_index);
            textDesignTotal = $(R.id.text_design_total);

            viewpagerHomeDesign = $(R.id.viewpager_home_design);
        }

        @Override
        public void setData(final HomeDesignForum homeDesignData) {
            super.setData(homeDesignData);
            //设计案例
            if (homeDesignData.getProductInForumList() != null
                    && homeDesignData.getProductInForumList().size() > 0) {
                ProductInForum productInForum = homeDesignData.getProductInForumList().get(0);
                // The total counter shows the entry count, so 5 entries give "5". An empty or null
                // list leaves the counter as it was.
                textDesignTotal.setText("" + homeDesignData.getProductInForumList().size());
            }
            setViewpagerHomeDesign(homeDesignData);
        }

        //  设置首页设计viewpager
        private void setViewpagerHomeDesign(final HomeDesignForum homeDesignData) {

            // With no entries nothing is rebuilt, so the pager keeps whatever adapter an earlier
            // bind set.
            if (homeDesignData.getProductInForumList() != null
                    && homeDesignData.getProductInForumList().size() > 0) {
                mFragments = new ArrayList<>();
                for (int i = 0; i < homeDesignData.getProductInForumList().size(); i++) {
                    // One HomeDesignFragment per ProductInForum, in list order, so page i matches
                    // entry i and its title.
                    mFragments.add(HomeDesignFragment.getInstance(homeDesignData.getProductInForumList().get(i)));
                }
                // The fragments are managed by the activity's support FragmentManager, so the
                // context must be a FragmentActivity.
                designPagerAdapter = new DesignPagerAdapter(
                        getContext(),
                        ((FragmentActivity) getContext()).getSupportFragmentManager(),
                        mFragments,
                        homeDesignData.getProductInForumList());
                viewpagerHomeDesign.setAdapter(designPagerAdapter);
                // A limit of size - 1 keeps every other page alive around the current one. For
                // example, 4 entries give a limit of 3, so no design fragment is torn down while
                // swiping.
                viewpagerHomeDesign.setOffscreenPageLimit(homeDesignData.getProductInForumList().size() - 1);
                viewpagerHomeDesign.setCurrentItem(0);
                // The counter is 1-based and is set by hand for the first page, to match the reset
                // to item 0.
                textDesignIndex.setText("1");
                viewpagerHomeDesign.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Turns the zero-based page into the 1-based counter, so page 2 shows "3".
                        textDesignIndex.setText("" + (position + 1));
                        ProductInForum productInForum = homeDesignData.getProductInForumList().get(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            }
        }
    }

    // 4 -----------------------------------------------------
    class SpaceViewHolder extends BaseViewHolder<HomeSpaceForum> {

        SlidingTabLayout slidingTabSpace;
        AutofitViewPager viewpagerHomeSpace;
        private ArrayList<Fragment> mFragments;
        private SpacePagerAdapter spacePagerAdapter;

        public SpaceViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            slidingTabSpace = $(R.id.sliding_tab_space);
            viewpagerHomeSpace = $(R.id.viewpager_home_space);
        }

        @Override
        public void setData(HomeSpaceForum homeSpaceForum) {
            super.setData(homeSpaceForum);
            setViewpagerHomeSpace(homeSpaceForum);
        }

        //  设置首页空间viewpager
        private void setViewpagerHomeSpace(HomeSpaceForum spaceForum) {
            // As with the design pager, only a non-empty tag list rebuilds the fragments, the
            // adapter and the tabs.
            if (spaceForum.getLayoutTagInForums() != null && spaceForum.getLayoutTagInForums().size() > 0) {
                mFragments = new ArrayList<>();
                for (int i = 0; i < spaceForum.getLayoutTagInForums().size(); i++) {
                    // One HomeSpaceFragment per tag, in list order.
                    mFragments.add(HomeSpaceFragment.getInstance(spaceForum.getLayoutTagInForums().get(i)));
                }
                // The tag list is passed along with the fragments. The support FragmentManager
                // comes from the context, so the context must be a FragmentActivity.
                spacePagerAdapter = new SpacePagerAdapter(
                        getContext(),
                        ((FragmentActivity) getContext()).getSupportFragmentManager(),
                        mFragments,
                        spaceForum.getLayoutTagInForums());
                viewpagerHomeSpace.setAdapter(spacePagerAdapter);
                // Keeps all tag pages resident, so 3 tags give a limit of 2.
                viewpagerHomeSpace.setOffscreenPageLimit(spaceForum.getLayoutTagInForums().size() - 1);
                viewpagerHomeSpace.setCurrentItem(0);
                viewpagerHomeSpace.setScroll(true);
                // Called after setAdapter so the tab layout can build its tabs from the pager's
                // adapter.
                slidingTabSpace.setViewPager(viewpagerHomeSpace);
            }
        }
    }

    // 5 -----------------------------------------------------
    class ProductViewHolder extends BaseViewHolder<HomeProductsForum> {
        /** 家家具列表item */
        TextView textProductsTitle;
        CommonTabLayout commonTabTitle;
        RecyclerView recyclerProductsTitle;
        RecyclerView recyclerHomeProducts;
        //家家具列表item
        private HomeProductsTitleAdapter homeProductsTitleAdapter;
        private HomeProductAdapter homeProductAdapter;

        public ProductViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            textProductsTitle = $(R.id.text_products_title);
            recyclerProductsTitle = $(R.id.recycler_products_title);
            recyclerHomeProducts = $(R.id.recycler_home_products);
        }

        @Override
        public void setData(final HomeProductsForum homeProductsForum) {
            super.setData(homeProductsForum);
            textProductsTitle.setText(homeProductsForum.getForumName());
            setRecyclerProductsTitle(homeProductsForum);
            setRecyclerHomeProducts(homeProductsForum, 0);
        }

        /** 产品列表伸缩组件 */
        private void setCommonTabTitle(final HomeProductsForum homeProductsForum) {
            // A null tag list leaves the tabs unset. Selecting tab i reloads the grid with tag i's
            // products, and reselecting a tab does nothing.
            if (homeProductsForum.getLayoutTagInForums() != null) {
                ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
                for (int i = 0; i < homeProductsForum.getLayoutTagInForums().size(); i++) {
                    ForumItemData forumItemData = homeProductsForum.getLayoutTagInForums().get(i);
                    // Only the tag name is taken from each ForumItemData.
                    mTabEntities.add(new TabEntity(forumItemData.getTagName(), 0, 0));
                }
                commonTabTitle.setTabData(mTabEntities);
                commonTabTitle.setCurrentTab(0);
                commonTabTitle.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        setRecyclerHomeProducts(homeProductsForum, position);
                    }
                    @Override
                    public void onTabReselect(int position) {

                    }
                });
            }
        }

        /** 产品列表头 */
        private void setRecyclerProductsTitle(final HomeProductsForum homeProductsForum) {
            recyclerProductsTitle.setFocusableInTouchMode(false);
            // The strip scrolls horizontally in normal, not reversed, order.
            recyclerProductsTitle.setLayoutManager(new LinearLayoutManager(getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
            // A new title adapter is made on every bind. With a null tag list it stays empty but
            // still gets the click handler.
            homeProductsTitleAdapter = new HomeProductsTitleAdapter(getContext());
            recyclerProductsTitle.setAdapter(homeProductsTitleAdapter);
            if (homeProductsForum.getLayoutTagInForums() != null) {
                homeProductsTitleAdapter.addAll(homeProductsForum.getLayoutTagInForums());
            }
            homeProductsTitleAdapter.setOnItemClickListener(new com.ralsatro.bdsdk.listener.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Tapping title i reloads the grid for tag i, using the forum captured when
                    // the holder was bound.
                    setRecyclerHomeProducts(homeProductsForum, position);
                }
            });
        }

        /** 产品列表内容 */
        private void setRecyclerHomeProducts(HomeProductsForum homeProductsForum, int itemPosition) {
            // Recreates the two-column grid and a new product adapter on every call, so switching
            // tags discards the previous tag's items instead of appending to them.
            recyclerHomeProducts.setFocusableInTouchMode(false);
            recyclerHomeProducts.setLayoutManager(new GridLayoutManager(getContext(), 2));
            homeProductAdapter = new HomeProductAdapter(getContext());
            recyclerHomeProducts.setAdapter(homeProductAdapter);
            // itemPosition indexes the tag list and must be within its range. With a null forum or
            // no tags, the grid is left empty.
            if (homeProductsForum != null && homeProductsForum.getLayoutTagInForums() != null
                    && homeProductsForum.getLayoutTagInForums().size() > 0) {
                ForumItemData forumItemData = homeProductsForum.getLayoutTagInForums().get(itemPosition);
                homeProductAdapter.addAll(forumItemData.getLayoutTagProducts());
            }
        }
    }

    /**
     * Hands the whole products forum to a HomeProductsLayout instead of wiring the individual
     * views itself.
     */
    class ProductsViewHolder extends BaseViewHolder<HomeProductsForum> {

        HomeProductsLayout homeProductsLayout;

        public ProductsViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            homeProductsLayout = $(R.id.home_products_layout);
        }

        @Override
        public void setData(HomeProductsForum homeProductsForum) {
            super.setData(homeProductsForum);
            homeProductsLayout.setData(getContext(), homeProductsForum);
        }
    }
}
