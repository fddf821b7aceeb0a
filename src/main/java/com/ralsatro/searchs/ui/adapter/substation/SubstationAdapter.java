/*
 * Feeds one mixed list of banner data, category tags, product items, title strings and an Integer
 * filter marker into a RecyclerView, choosing each row's view type from the item's runtime class
 * and, on a GridLayoutManager, how many spans that row takes. Each view-type constant maps to one
 * inner ViewHolder in OnCreateViewHolder. The adapter-level selectSort is shared state: the filter
 * row reads it on every bind, writes it when the sales or price tab is tapped, and then reports it
 * through filterCallBack, while setSort lets the owner change it from outside and rebind. Category
 * taps redirect using the categoryTagId given at construction.
 */
package com.ralsatro.searchs.ui.adapter.substation;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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

public class SubstationAdapter extends RecyclerArrayAdapter<Object> {

    public static final int TYPE_ADVERTISE=1;//广告位
    public static final int TYPE_CATEGORY=2;//分类模块
    public static final int TYPE_PRODUCT=3;//产品列表
    public static final int TYPE_TITLE=4;//分类标题
    public static final int TYPE_FILTER=5;//筛选标题

    /**
     * Parent category id passed into every category-tile redirect, both for the "全部" tile and for
     * tiles with a label.
     */
    private long categoryTagId;//标签分类id

    /**
     * Current sort choice shared by every filter row: the tab handlers set 0 for sales, 1 for
     * price up and 2 for price down. The starting 6 matches no case in FilterViewHolder.setData,
     * so the tabs keep their layout defaults until a tab is tapped or setSort is called.
     */
    private Integer selectSort = 6;
    /**
     * Receives the sort choice after each tab tap; it must be set before the filter row can be
     * tapped, because setSortTabUI calls it without a null check.
     */
    private FilterCallBack filterCallBack;

    public SubstationAdapter(Context context,long categoryTagId){
        super(context);
        this.categoryTagId = categoryTagId;
    }

    /**
     * Rebinds every row so the filter row repaints its tabs from the new value; filterCallBack is
     * not called from here.
     */
    public void setSort(int sort) {
        selectSort = sort;
        notifyDataSetChanged();
    }

    public void setFilterCallBack(FilterCallBack filterCallBack){
        this.filterCallBack=filterCallBack;
    }

    /**
     * The span lookup is installed only if the RecyclerView already has a GridLayoutManager, so
     * the layout manager must be set before this adapter is attached; with any other layout
     * manager spans are not used.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager=recyclerView.getLayoutManager();
        if(layoutManager instanceof GridLayoutManager){
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Span width depends only on the view type, never on the item's own fields.
                    int viewType=recyclerView.getAdapter().getItemViewType(position);
                    return getSpanCount(viewType);
                }
            });
        }
    }

    /**
     * 获取列数
     * @param viewType
     * @return
     */
    private int getSpanCount(int viewType){
        // The default of 10 also covers titles, the filter bar and any type not listed. Example:
        // on a grid of 10 spans a category takes 2 (five tiles per row), a product takes 5 (two
        // per row), and banner, title and filter rows fill the whole row.
        int count=10;
        switch(viewType){
            case TYPE_ADVERTISE://广告位
                count=10;
                break;
            case TYPE_CATEGORY://模块2
                count=2;
                break;
            case TYPE_PRODUCT://产品5
                count=5;
                break;
        }
        return count;
    }

    @Override
    public int getViewType(int position) {
        // Types are tested by class in a fixed order; an item matching none of them, including
        // null, is reported as TYPE_ADVERTISE.
        if(getItem(position) instanceof AdvertisingData){//广告位
            return TYPE_ADVERTISE;
        }
        if (getItem(position) instanceof GoodItem) {//产品类型
            return TYPE_PRODUCT;
        }
        if (getItem(position) instanceof ForumItemData) {//分类模块
            return TYPE_CATEGORY;
        }
        if (getItem(position) instanceof String){
            return TYPE_TITLE;//标题
        }
        if (getItem(position) instanceof Integer){
            return TYPE_FILTER;//筛选
        }
        return TYPE_ADVERTISE;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder=null;
        // Every type returned by getViewType has a case here, so InvalidParameterException is only
        // thrown for a viewType outside the five constants.
        switch(viewType){
            case TYPE_ADVERTISE://广告位
                baseViewHolder=new BannerViewHolder(parent,R.layout.home_banner_module);
                break;
            case TYPE_CATEGORY://模块
                baseViewHolder=new CategoryViewHolder(parent, R.layout.forum_categor_item);
                break;
            case TYPE_PRODUCT://商品
                baseViewHolder=new ProductViewHolder(parent,R.layout.product_grid_item);
                break;
            case TYPE_TITLE://标题
                baseViewHolder=new TitleViewHolder(parent,R.layout.homeforum_title_item);
                break;
            case TYPE_FILTER://排序
                baseViewHolder=new FilterViewHolder(parent,R.layout.newforum_filter_layout);
                break;
            default:
                throw new InvalidParameterException();
        }
        return baseViewHolder;
    }

    /**
     *  广告位
     */
    class BannerViewHolder extends BaseViewHolder<AdvertisingData>{

        HomeAdvertiseBanner bannerAdvertise;

        public BannerViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            bannerAdvertise=$(R.id.home_advertise_banner);
        }

        @Override
        public void setData(AdvertisingData advertisingData) {
            super.setData(advertisingData);
            // The banner is updated only when there is at least one ad; a null or empty list
            // leaves whatever the recycled banner showed before.
            if(advertisingData!=null && advertisingData.getAdvertisingItems()!=null && advertisingData.getAdvertisingItems().size() > 0){
                // A single ad has auto scroll turned off so it stays still; two or more ads scroll
                // automatically.
                if(advertisingData.getAdvertisingItems().size()==1){
                    bannerAdvertise.setSource(advertisingData.getAdvertisingItems())
                            .setAutoScrollEnable(false)
                            .startScroll();
                }else{
                    bannerAdvertise.setSource(advertisingData.getAdvertisingItems())
                            .startScroll();
                }
            }

        }
    }

    /**
     *
     * 分类模块
     */
    class CategoryViewHolder extends BaseViewHolder<ForumItemData>{
        private ImageView imagePic;
        private TextView textCategoryName;

        public CategoryViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            imagePic=$(R.id.image_pic);
            textCategoryName=$(R.id.text_category_name);
        }

        @Override
        public void setData(final ForumItemData data) {
            super.setData(data);
            setCategoryData(data);
        }

        private void setCategoryData(final ForumItemData data){
            textCategoryName.setText(data.getTagName());

            //设置图片的高度
            LinearLayout.LayoutParams para;
            // Square icon one seventh of the screen width, e.g. 1080 px wide gives 154 px after
            // integer division.
            para = new LinearLayout.LayoutParams(
                    getContext().getResources().getDisplayMetrics().widthPixels/7,
                    getContext().getResources().getDisplayMetrics().widthPixels/7);
            imagePic.setLayoutParams(para);

            //设置图片
            if (!TextUtils.isEmpty(data.getLayoutTagPic1())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceOriginImageUrl(data.getLayoutTagPic1()), imagePic, getContext());
            } else {
                // With no picture, the tile named "全部" shows the more icon and every other tile
                // the default logo; getTagName must be non-null here and in the click handler.
                if (data.getTagName().equals("全部")) {
                    Glide.with(getContext()).load(R.drawable.ic_more).centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(imagePic);
                } else {
                    Glide.with(getContext()).load(R.drawable.logo_default_img).centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(imagePic);
                }
            }
            // The listener is replaced on every bind, so a recycled tile always redirects with the
            // data it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getTagName().equals("全部")) {
                        // The "全部" tile opens the parent category with label 0.
                        IntentUtils.redirectToJuJiaById(getContext(), categoryTagId, 0L);
                    } else {
                        // The label defaults to 0 when newLabelId is null or empty; otherwise it
                        // must be numeric text, because Long.valueOf throws NumberFormatException
                        // on anything else.
                        long labelId = 0L;
                        if (data.getNewLabelId() != null && !data.getNewLabelId().isEmpty()) {
                            labelId = Long.valueOf(data.getNewLabelId());
                        }
                        IntentUtils.redirectToJuJiaById(getContext(), categoryTagId, labelId);
                    }
                }
            });
        }

    }

    /**
     * 标题
     */
    class TitleViewHolder extends BaseViewHolder<String>{

        private TextView textCategoryTitle;

        public TitleViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            textCategoryTitle=$(R.id.text_category_title);
        }

        @Override
        public void setData(String categoryTitle) {
            super.setData(categoryTitle);
            // A null or empty title leaves the TextView unchanged, which on a recycled row is the
            // last title it showed.
            if(!TextUtils.isEmpty(categoryTitle)){
                textCategoryTitle.setText(categoryTitle);
            }

        }
    }


    /**
     * 产品
     */
    class ProductViewHolder extends BaseViewHolder<GoodItem>{

        private  ImageView imageProduct,iv_sample,iv_import,iv_promotion;//产品图片
        private TagTextView textProductName;//产品名字
        private TextView textProductPrice;//产品会员价
        private TextView textUnmemberPrice;//产品非会员价
        private LinearLayout ll_discounted_price;//折扣价的父布局
        private  TextView tv_discounted_price;//折扣
        /**
         * Scratch tag list owned by this holder; it is cleared at each bind so a recycled row does
         * not carry the free-shipping tag of its previous product.
         */
        List<String> tags = new ArrayList<>();

        public ProductViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            imageProduct=$(R.id.image_product);
            iv_sample = $(R.id.iv_sample);
            iv_import = $(R.id.iv_import);
            iv_promotion = $(R.id.iv_promotion);
            textProductName=$(R.id.text_product_name);
            textProductPrice=$(R.id.text_product_price);
            textUnmemberPrice=$(R.id.text_product_unmemberprice);
            ll_discounted_price=$(R.id.ll_discounted_price);
            tv_discounted_price=$(R.id.tv_discounted_price);
        }

        @Override
        public void setData(final GoodItem data) {
            super.setData(data);
            // The member price text is built but the view is hidden right after; only the
            // non-member price is shown, each prefixed with the currency string resource.
            textProductPrice.setText(getContext().getResources().getString(R.string.rmb_text_string)+ data.getMemberShipPrice());
            textProductPrice.setVisibility(View.GONE);//隐藏会员价
            textUnmemberPrice.setText(getContext().getResources().getString(R.string.rmb_text_string)+ data.getProductPrice());//显示非会员价

            //清空tag栏
            tags.clear();
            //显示包邮
            if(data.getFreeShipping()==1) tags.add("包邮");
            // Spaces are stripped from the product name before it is drawn together with the tag
            // list.
            textProductName.setContentAndTag(data.getProductName().replace(" ",""),tags);

            //产品小图标
            if(data.getIsDisplaySampleNum()>0){
                // Each badge is shown only for the exact value checked: sample when its count is
                // positive, import and promotion only when their flag equals 2. Every branch sets
                // visibility explicitly so recycled rows are reset.
                iv_sample.setVisibility(View.VISIBLE);
            }else{
                iv_sample.setVisibility(View.GONE);
            }
            if(data.getIsImport() ==2){
                iv_import.setVisibility(View.VISIBLE);
            }else{
                iv_import.setVisibility(View.GONE);
            }
            if(data.getPromoteSales()==2){
                iv_promotion.setVisibility(View.VISIBLE);
            }else {
                iv_promotion.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(data.getProductPic())){

                //设置图片高度
                RelativeLayout.LayoutParams para;

                // Square image half the screen width, e.g. 540 px on a 1080 px screen; the size is
                // only set when a picture path exists.
                para = new RelativeLayout.LayoutParams(
                            getContext().getResources().getDisplayMetrics().widthPixels/2,
                        getContext().getResources().getDisplayMetrics().widthPixels/2);
                imageProduct.setLayoutParams(para);

                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getProductPic()), imageProduct, getContext());
            }else{
                // Cancels any pending Glide load on this recycled view so an earlier product's
                // image cannot arrive late, then blanks it.
                Glide.clear(imageProduct);
                imageProduct.setImageDrawable(null);
            }
            //折扣
            if (data.getVoucherDiscountPrice() > 0) {
                // The discount row appears only for a positive voucher amount; zero or a negative
                // value hides it.
                ll_discounted_price.setVisibility(View.VISIBLE);
                tv_discounted_price.setText(data.getVoucherDiscountPrice()+"");
            } else {
                ll_discounted_price.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectToProduct(getContext(),data.getProductId(),-1L);
                }
            });
        }
    }

    /**
     * 筛选栏
     */
    class FilterViewHolder extends BaseViewHolder<Integer>{
        private LinearLayout layoutFilter;
        private TextView tv_hotsale_filter;
        private SortFilterButton btnPriceFilter;
        private LinearLayout  btnGroupFilter;//分组筛选按钮

        private LinearLayout layoutGrid;
        private  ImageView imageGrid;

        public FilterViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            layoutFilter=$(R.id.layout_filter);
            tv_hotsale_filter = $(R.id.tv_hotsale_filter);
            btnPriceFilter = $(R.id.btn_price_filter);
            btnGroupFilter = $(R.id.btn_group_filter);
            layoutGrid=$(R.id.layout_grid);
            imageGrid=$(R.id.image_grid);
        }

        @Override
        public void setData(Integer type) {
            super.setData(type);
            // Paints the tabs from the shared selectSort: 0 highlights sales and resets price,
            // while 1 and 2 set price up or down and grey out sales. Any other value, including
            // the starting 6, changes nothing.
            switch (selectSort){
                case 0:
                    tv_hotsale_filter.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
                    btnPriceFilter.resetSort(getContext());
                    break;
                case 1:
                    btnPriceFilter.setSortState(getContext(),SortFilterButton.SORT_UP);
                    tv_hotsale_filter.setTextColor(getContext().getResources().getColor(R.color.grey700));
                    break;
                case 2:
                    btnPriceFilter.setSortState(getContext(),SortFilterButton.SORT_DOWN);
                    tv_hotsale_filter.setTextColor(getContext().getResources().getColor(R.color.grey700));
                    break;
                default:
                    break;
            }
            // Listeners are replaced on each bind; they call back into this holder, which updates
            // the shared selectSort.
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

            //设置筛选栏点击事件
            btnGroupFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This row only posts ForumDrawEvent on the default EventBus; opening the
                    // drawer is left to whichever subscriber handles that event.
                    EventBus.getDefault().post(new ForumDrawEvent(999,null));
                    Log.d("分站","--------打开了抽屉内容-----2222-------------");
                }
            });
        }

        /**
         * 更新筛选按钮的UI
         * @param id
         */
        private void setSortTabUI(int id) {
            // Each branch updates selectSort first, then resets or greys out the other tab, and
            // only then reports. The callback gets selectSort as its first and third arguments and
            // the tapped view's id as its second.
            switch (id) {
                case R.id.tv_hotsale_filter:
                    checkHotFilter();
                    btnPriceFilter.resetSort(getContext());
                    filterCallBack.sortData(selectSort, R.id.tv_hotsale_filter, selectSort);
                    break;
                case R.id.btn_price_filter:
                    checkPriceFilter();
                    tv_hotsale_filter.setTextColor(getContext().getResources().getColor(R.color.grey700));
                    filterCallBack.sortData(selectSort, R.id.btn_price_filter, selectSort);
                    break;
                default:
                    break;
            }
        }
        /**
         * 销量排序
         */
        protected void checkHotFilter() {
            // Tapping sales again reports 0 again; unlike the price tab there is no toggle.
            tv_hotsale_filter.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
            selectSort = 0;
        }

        /**
         * 价格排序
         */
        protected void checkPriceFilter() {
            // The price tab cycles by its current state: 0 gives up (selectSort 1), 1 gives down
            // (2), and 2 gives up (1). So taps starting from a reset button give 1, 2, 1, 2. Any
            // other state leaves selectSort as it was, but sortData is still called.
            int sortState = btnPriceFilter.getSortState();
            switch (sortState) {
                case 0:
                    btnPriceFilter.setSortState(getContext(),SortFilterButton.SORT_UP);
                    selectSort = 1;
                    break;
                case 1:
                    btnPriceFilter.setSortState(getContext(),SortFilterButton.SORT_DOWN);
                    selectSort = 2;
                    break;
                case 2:
                    btnPriceFilter.setSortState(getContext(),SortFilterButton.SORT_UP);
                    selectSort = 1;
                    break;
                default:
                    break;
            }
        }
    }

}
