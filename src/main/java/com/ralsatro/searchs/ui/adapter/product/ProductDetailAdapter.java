/*
 * Builds the product detail screen as one RecyclerView with seven fixed rows: an image and video
 * banner, the main detail block, the shop card, a picture and HTML section, package combos, one
 * comment, and similar products. Callers push data through setters, and each setter stores a field
 * and calls notifyDataSetChanged, so every row rebinds from the current fields. getItemViewType
 * maps each position straight to a row type. onCreateViewHolder inflates that row's layout, and
 * onBindViewHolder sends each row to its own binder, which hides the row when its data is absent.
 * The static videoPath is shared by every adapter instance and read by the banner holder's page
 * listener to resume or pause playback. productDetail has no default, so setProductDetail must run
 * before the detail and shop rows are bound.
 */
package com.ralsatro.searchs.ui.adapter.product;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.bdsdk.utils.StringUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.banner.BannerAdapter;
import com.ralsatro.searchs.banner.ViewSwitcherHelper;
import com.ralsatro.searchs.entity.combine.PackageItem;
import com.ralsatro.searchs.entity.product.CommentItem;
import com.ralsatro.searchs.entity.product.Frieght;
import com.ralsatro.searchs.entity.product.IsHaveWarehouseData;
import com.ralsatro.searchs.entity.product.OfflineWarehouseData;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.entity.product.ProductDetail;
import com.ralsatro.searchs.entity.product.ProductDetailforPicBean;
import com.ralsatro.searchs.entity.product.ProductInMembersData;
import com.ralsatro.searchs.entity.product.Promotion;
import com.ralsatro.searchs.ui.adapter.collect.CollectSimilarAdapter;
import com.ralsatro.searchs.ui.widget.NestRecyclerView;
import com.ralsatro.searchs.ui.widget.detail.InstallCheckListener;
import com.ralsatro.searchs.ui.widget.detail.ProductDetailLayout;
import com.ralsatro.searchs.ui.widget.picture.LocalMedia;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Each type constant equals the position it occupies, since getItemViewType returns
     * TYPE_BANNER for position 0 through TYPE_SIMILAR for position 6 and beyond.
     */
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_DETAIL = 1;
    private static final int TYPE_SHOP = 2;
    private static final int TYPE_WEB = 3;
    private static final int TYPE_GROUP = 4;
    private static final int TYPE_COMMENT = 5;
    private static final int TYPE_SIMILAR = 6;

    public Context context;
    private ProductBean productBean;
    private OfflineWarehouseData warehouseData;
    /**
     * Starts as an empty list, but the setter stores whatever it is given, including null, and
     * onBindDetailViewHolder passes it on to the detail layout unchanged.
     */
    private List<OfflineWarehouseData> warehouseList = new ArrayList<>();
    private List<ProductInMembersData> brandShopList = new ArrayList<>();
    private ProductDetail productDetail;
    private Promotion promotion;
    private Frieght frieght;
    private String address;
    /**
     * Static, so a value set by one adapter is seen by every instance and by the static
     * BannerViewHolder listener; setProductImageUrls writes it through this.
     */
    public static String videoPath;
    private List<PackageItem> packageItems;
    /**
     * Both collect flags only change what the binders display; the shop flag also shifts the shown
     * collection count by one, as traced in onBindShopViewHolder.
     */
    private boolean isCollect = false;
    private boolean isShopCollect = false;
    private List<String> productImageUrls;
    private String html;
    private List<ProductBean> similarProductList;
    private CommentItem commentItem;
    private List<ProductDetailforPicBean> productForPicList;
    private ProductDetailAdapter.DetailViewHolder detailViewHolder;
    private InstallCheckListener installCheckListener;
    private IsHaveWarehouseData isHaveWarehouseData;

    /**
     * Every data setter below follows the same pattern: it replaces the field and calls
     * notifyDataSetChanged, so all seven rows rebind, including the banner, which rebuilds its
     * pages each time.
     */
    public void setPackageProduct(List<PackageItem> packageItems) {
        this.packageItems = packageItems;
        notifyDataSetChanged();
    }

    public void setProductIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
        notifyDataSetChanged();
    }

    public void setShopIsCollect(boolean isShopCollect) {
        this.isShopCollect = isShopCollect;
        notifyDataSetChanged();
    }

    /**
     * Assigning through this still targets the static field, so a new path replaces the one seen
     * by every other adapter instance.
     */
    public void setProductImageUrls(List<String> productImageUrls, String videoPath) {
        this.productImageUrls = productImageUrls;
        this.videoPath=videoPath;
        notifyDataSetChanged();
    }

    public void setProductBean(ProductBean productBean) {
        this.productBean = productBean;
        notifyDataSetChanged();
    }

    public void setOfflineWarehouseBean(OfflineWarehouseData warehouseData) {
        this.warehouseData = warehouseData;
        notifyDataSetChanged();
    }

    public void setOfflineWarehouseList(List<OfflineWarehouseData> warehouseList) {
        this.warehouseList = warehouseList;
        notifyDataSetChanged();
    }

    public void setBrandShopList(List<ProductInMembersData> brandShopList) {
        this.brandShopList = brandShopList;
        notifyDataSetChanged();
    }

    public void setProductDetail(ProductDetail productDetail) {
        this.productDetail = productDetail;
        notifyDataSetChanged();
    }

    public void setProductHtml(String html) {
        this.html = html;
        notifyDataSetChanged();
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
        notifyDataSetChanged();
    }

    public void setSimilarProductList(List<ProductBean> similarProductList) {
        this.similarProductList = similarProductList;
        notifyDataSetChanged();
    }

    public void setProductForPicList(List<ProductDetailforPicBean> productForPicList) {
        this.productForPicList = productForPicList;
        notifyDataSetChanged();
    }

    /**
     * The freight and the address are stored together because the detail row forwards them only as
     * a pair, and only when the freight is non-null.
     */
    public void setFrieght(Frieght frieght, String address) {
        this.frieght = frieght;
        this.address = address;
        notifyDataSetChanged();
    }

    public void setComment(CommentItem commentItem) {
        this.commentItem = commentItem;
        notifyDataSetChanged();
    }


    /**
     * Unlike the other setters this one does not notify, so the listener reaches the detail layout
     * only on the next bind of that row, and only when productBean is non-null.
     */
    public void setInstallCheckListener(InstallCheckListener installCheckListener) {
        this.installCheckListener = installCheckListener;
    }

    /**
     * The image, similar and picture lists start empty so the size checks in their binders work
     * before any data arrives; productDetail is left null here.
     */
    public ProductDetailAdapter(Context context, ProductBean productBean, Promotion promotion) {
        this.context = context;
        this.productBean = productBean;
        this.promotion = promotion;
        productImageUrls = new ArrayList<>();
        similarProductList = new ArrayList<>();
        productForPicList = new ArrayList<>();
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {//配置LayoutManager对列表进行细粒度控制时，这里会提供接口让我们对spanSize进行控制。
        // Only a GridLayoutManager gets a lookup; other layout managers are left untouched, and
        // the staggered case is handled per view in onViewAttachedToWindow.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    // The type is read through the RecyclerView's current adapter. Because
                    // isFullSpanType accepts all seven types, each row takes the whole span count
                    // (for example 2 of 2 columns), and the return of 1 below is not reached for
                    // any type getItemViewType produces.
                    if (isFullSpanType(adapter.getItemViewType(position))) {
                        return gridLayoutManager.getSpanCount();//列数合并
                    }
                    return 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {//用于和StaggeredGridLayoutManager的fullSpan联动使用。当使用瀑布流的时候，在addView到RecyclerView的时候回调，判断当前item的view类型是不是需要占满一行
        super.onViewAttachedToWindow(holder);
        // The layout position is used to find the row type, and setFullSpan applies only when the
        // item's params are the staggered grid kind, so other layout managers are unaffected.
        int type = getItemViewType(holder.getLayoutPosition());
        if (isFullSpanType(type)) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }

    /**
     * Passing parent with attachToRoot false lets the inflater build layout params suited to the
     * RecyclerView while leaving attachment to the RecyclerView itself. The shop, group and
     * comment binders later cast these params to RecyclerView.LayoutParams.
     */
    private View inflate(final ViewGroup parent, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each of the seven view types gets its own layout and holder, and the holder constructors
        // do their view lookups once here rather than on every bind.
        switch (viewType) {
            case TYPE_BANNER:
                return new BannerViewHolder(inflate(parent, R.layout.banner_product_image_video));
            case TYPE_DETAIL:

                return new DetailViewHolder(inflate(parent, R.layout.product_detail_module));
            case TYPE_SHOP:

                return new ShopViewHolder(inflate(parent, R.layout.product_shop_layout));
            case TYPE_WEB:
                return new ProductHtmlViewHolder(inflate(parent, R.layout.product_detail_web));
            case TYPE_GROUP:
                return new GroupViewHolder(inflate(parent, R.layout.product_group_module));
            case TYPE_COMMENT:
                return new CommentViewHolder(inflate(parent, R.layout.product_comment_module));
            case TYPE_SIMILAR:
                return new SimilarViewHolder(inflate(parent, R.layout.product_similar_module));
        }
        // getItemViewType only returns the seven known types, so this is reached only for a type
        // value from elsewhere.
        throw new IllegalArgumentException("Wrong type!");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each holder is cast to the class that onCreateViewHolder created for the same type,
        // which holds because both switches key off getItemViewType.
        switch (getItemViewType(position)) {
            case TYPE_BANNER:
                onBindBannerViewHolder((BannerViewHolder) holder);
                break;
            case TYPE_DETAIL:
                onBindDetailViewHolder((DetailViewHolder) holder);
                break;
            case TYPE_SHOP:
                onBindShopViewHolder((ShopViewHolder) holder);
                break;
            case TYPE_WEB:
                onBindHtmlViewHolder((ProductHtmlViewHolder) holder);
                break;
            case TYPE_GROUP:
                onBindGroupViewHolder((GroupViewHolder) holder);
                break;
            case TYPE_COMMENT:
                onBindCommentViewHolder((CommentViewHolder) holder);
                break;
            case TYPE_SIMILAR:
                onBindSimilarViewHolder((SimilarViewHolder) holder);
                break;
        }
    }

    /**
     * productDetail is read without a null check here, so setProductDetail must have been called
     * before this row binds. The warehouse, brand shop and consign address values are passed on
     * every bind, whatever their value.
     */
    private void onBindDetailViewHolder(DetailViewHolder holder){
        holder.itemProductDetail.setContext(context);
        holder.itemProductDetail.setNoMemberFreeMoneyStr(productDetail.getNonMemberFreeMoneyStr());
        // 品牌满减券要在setProduct之前给，setProduct按它显示
        if (productDetail.getBrandVouchers()!=null&&productDetail.getBrandVouchers().size()>0){
            holder.itemProductDetail.setBrandVoucherListData(productDetail.getBrandVouchers());
        }
        // With a null productBean the layout gets no product, collect state, install listener or
        // reload flag, while vouchers, promotion and freight are still set.
        if (productBean != null) {
            holder.itemProductDetail.setProduct(productBean);
            holder.itemProductDetail.setProductIsCollect(isCollect);
            holder.itemProductDetail.setInstallCheckListener(installCheckListener);
            holder.itemProductDetail.setIsHaveHouseData(productBean.isReload());
        }
        // Ordinary vouchers are passed only when the list is non-empty, so an empty or null list
        // does not call setVoucherListData at all.
        if (productDetail.getVouchers()!=null&&productDetail.getVouchers().size()>0){
            holder.itemProductDetail.setVoucherListData(productDetail.getVouchers());
        }
        if (promotion != null) {
            holder.itemProductDetail.setPromotionInfo(promotion);
        }
        if (frieght!=null){
            holder.itemProductDetail.setFreight(frieght, address);
        }
        holder.itemProductDetail.setOfflineWarehouse(warehouseData);
        holder.itemProductDetail.setOfflineWarehouseList(warehouseList);
        holder.itemProductDetail.setBrandShopList(brandShopList);
        holder.itemProductDetail.setSendAddress(productDetail.getConsignAddress());
    }

    private void onBindShopViewHolder(ShopViewHolder holder){
        // The row's params are fetched once, resized in the branches below and written back after
        // them, so the row either collapses to zero size or fills the width, depending on the
        // company member code.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // With no productBean the whole block is skipped, and the row keeps whatever size and
            // visibility it had from an earlier bind.
            if (productBean != null) {
                holder.itemView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(productBean.getBrandLogo())) {
                    ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(productBean.getBrandLogo()), holder.iv_product_shop_shopPic, context);
                }
                // productDetail is also read without a null check in this binder, so it must be
                // set before the shop row binds.
                int checkNum = productDetail.getEnterNum();
                holder.tv_product_shop_checkNum.setText("(" + StringUtils.floatToString2(checkNum) + ")");
                // The shown count is offset by the local collect flag. When collected, a stored 5
                // shows (5) and a stored 0 shows (1). When not collected, a stored 5 shows (4) and
                // a stored 0 shows (0). The increment and decrement change only the local copy,
                // never productDetail.
                if (isShopCollect) {
                    int collectNum = productDetail.getCollectionNum();
                    if(collectNum>0){
                        holder.tv_product_shop_collectNum.setText("(" + StringUtils.floatToString2(collectNum) + ")");
                    }else {
                        holder.tv_product_shop_collectNum.setText("(" + StringUtils.floatToString2(++collectNum) + ")");
                    }

                } else {
                    int collectNum = productDetail.getCollectionNum();
                    if(collectNum>0){
                        holder.tv_product_shop_collectNum.setText("(" + StringUtils.floatToString2(--collectNum) + ")");
                    }else {
                        holder.tv_product_shop_collectNum.setText("(" + StringUtils.floatToString2(collectNum) + ")");
                    }
                }
                //如果是品牌店
                if (productBean.getCompanyMember() == 502) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    holder.ll_product_shop.setVisibility(View.VISIBLE);
                    holder.tv_product_shop_shopName.setVisibility(View.VISIBLE);
                    holder.tv_product_shop_shopType.setVisibility(View.VISIBLE);
                    if (productBean.getBrandEnglishName() != null && !productBean.getBrandEnglishName().isEmpty()) {
                        holder.tv_product_shop_shopName.setText(productBean.getBrandName() + " " + productBean.getBrandEnglishName());
                    } else {
                        holder.tv_product_shop_shopName.setText(productBean.getBrandName());
                    }
                    holder.tv_product_shop_shopType.setText("品牌店");
                    //如果是城市经销商
                } else if (productBean.getCompanyMember() == 503) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    holder.ll_product_shop.setVisibility(View.VISIBLE);
                    holder.tv_product_shop_shopName.setVisibility(View.VISIBLE);
                    holder.tv_product_shop_shopType.setVisibility(View.VISIBLE);
                    if (productBean.getBrandEnglishName() != null && !productBean.getBrandEnglishName().isEmpty()) {
                        holder.tv_product_shop_shopName.setText(productBean.getBrandName() + " " + productBean.getBrandEnglishName());
                    } else {
                        holder.tv_product_shop_shopName.setText(productBean.getBrandName());
                    }
                    holder.tv_product_shop_shopType.setText("城市经销商店");
                }else if (productBean.getCompanyMember() == 506) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    holder.ll_product_shop.setVisibility(View.VISIBLE);
                    holder.tv_product_shop_shopName.setVisibility(View.VISIBLE);
                    holder.tv_product_shop_shopType.setVisibility(View.VISIBLE);
                    if (productBean.getBrandEnglishName() != null && !productBean.getBrandEnglishName().isEmpty()) {
                        holder.tv_product_shop_shopName.setText(productBean.getBrandName() + " " + productBean.getBrandEnglishName());
                    } else {
                        holder.tv_product_shop_shopName.setText(productBean.getBrandName());
                    }
                    holder.tv_product_shop_shopType.setText("中国总代店");
                    //如果是城市总代
                }else if (productBean.getCompanyMember() == 507) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    holder.ll_product_shop.setVisibility(View.VISIBLE);
                    holder.tv_product_shop_shopName.setVisibility(View.VISIBLE);
                    holder.tv_product_shop_shopType.setVisibility(View.VISIBLE);
                    if (productBean.getBrandEnglishName() != null && !productBean.getBrandEnglishName().isEmpty()) {
                        holder.tv_product_shop_shopName.setText(productBean.getBrandName() + " " + productBean.getBrandEnglishName());
                    } else {
                        holder.tv_product_shop_shopName.setText(productBean.getBrandName());
                    }
                    holder.tv_product_shop_shopType.setText("城市总代店");
                } else {
                    layoutParams.height = 0;
                    layoutParams.width = 0;
                    holder.itemView.setVisibility(View.GONE);
                }
                // Writing the params back through setLayoutParams is what requests a layout with
                // the new size; changing the fetched object alone does not.
                holder.itemView.setLayoutParams(layoutParams);
                // The button's style and text follow isShopCollect, so they switch only after the
                // caller updates the flag through setShopIsCollect.
                if (isShopCollect) {
                    holder.tv_product_shop_collectShop.setBackgroundResource(R.drawable.bg_grey1_5);
                    holder.tv_product_shop_collectShop.setText(context.getResources().getString(R.string.collected));
                } else {
                    holder.tv_product_shop_collectShop.setBackgroundResource(R.drawable.bg_red1_5);
                    holder.tv_product_shop_collectShop.setText(context.getResources().getString(R.string.collect));
                }
                holder.ll_product_shop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Quick repeated taps are dropped before any navigation.
                        if (DoubleClickUtil.isFastDoubleClick()) {
                            return;
                        }
                        // The same four codes that show the card lead to the shop page with the
                        // supplier and brand ids. Any other code opens a product list keyed by the
                        // supplier id as a string. The context is cast to Activity for the shop
                        // page, so the adapter expects to be built with an Activity context.
                        if (productBean.getCompanyMember() == 502||productBean.getCompanyMember()==503
                                ||productBean.getCompanyMember()==506||productBean.getCompanyMember()==507) {
                            IntentUtils.redirectToShop((Activity) context, productBean.getSupplierId(), productBean.getBrandId());
                        } else {
                        IntentUtils.redirectProductList(context, productBean.getSupplierId() + "", "",8, null);
                        }
                    }
                });
                holder.tv_product_shop_collectShop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    if (DoubleClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    // The button does not change the flag itself. Logged-in users trigger
                    // notifyOnclickType(2); other users get a toast and are sent to login, which
                    // again needs an Activity context.
                    if (HomeApp.hasLogin) {
                        IntentUtils.notifyOnclickType(2);//收藏
                    } else {
                        MyToast.showShortToast("请先登录");
                        IntentUtils.redirectToThirdLogin((Activity) context);
                        }
                    }
                });
            }
    }

    /**
     * Copies every entry whose type is not 8, then appends one fresh type-8 entry built from the
     * current html. For example, [A type 1, B type 8, C type 2] becomes [A, C, html type 8]. A
     * null or empty input returns an empty list with no html entry, so html is shown only when
     * there is at least one picture entry.
     */
    private List<ProductDetailforPicBean> parsePicImages(List<ProductDetailforPicBean> list){
        List<ProductDetailforPicBean> lista = new ArrayList<>();
        lista.clear();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if(list.get(i).getType()!=8){
                    lista.add(list.get(i));
                }
            }
            lista.add(new ProductDetailforPicBean(html, 8));
        }
        return lista;
    }

    /**
     * A new LinearLayoutManager and ProductForPicAdapter are built on every bind. The adapter
     * receives the raw list and html in its constructor and then, through addAll, the filtered
     * list from parsePicImages.
     */
    private void onBindHtmlViewHolder(ProductHtmlViewHolder holder){
        if (productForPicList.size()>0){
            holder.layoutHtml.setVisibility(View.VISIBLE);
            holder.recyclerHtml.setLayoutManager(new LinearLayoutManager(context));
            ProductForPicAdapter adapter = new ProductForPicAdapter(context, productForPicList,html);
            adapter.addAll(parsePicImages(productForPicList));
            holder.recyclerHtml.setAdapter(adapter);
        }else {
            holder.layoutHtml.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the products in a fresh two-column grid on each bind. With an empty list, which is the
     * constructor's default, the section is hidden.
     */
    private void onBindSimilarViewHolder(SimilarViewHolder holder){
        if (similarProductList.size() > 0) {
            holder.layoutSimilar.setVisibility(View.VISIBLE);
            holder.recyclerSimilar.setLayoutManager(new GridLayoutManager(context, 2));
            CollectSimilarAdapter similarAdapter = new CollectSimilarAdapter(context);
            holder.recyclerSimilar.setAdapter(similarAdapter);
            similarAdapter.addAll(similarProductList);
        }else {
            holder.layoutSimilar.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first package is shown inline: its price sum, and its products in a three-column
     * grid. The "more" label counts every package, so three packages give (3), and it is shown
     * with a link to the full list only when there are two or more.
     */
    private void onBindGroupViewHolder(GroupViewHolder holder){
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (packageItems == null || packageItems.size() == 0) {
            layoutParams.height = 0;
            layoutParams.width = 0;
            holder.itemView.setVisibility(View.GONE);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.itemView.setVisibility(View.VISIBLE);
            holder.layoutGroup.setVisibility(View.VISIBLE);
            // The text is a yen sign followed by the first package's price sum, concatenated with
            // no formatting here.
            holder.textPriceSum.setText("¥ " + packageItems.get(0).getPriceSum());
            holder.textMore.setText("查看更多搭配组合(" + packageItems.size() + ")");
            holder.recyclerProductGroup.setLayoutManager(new GridLayoutManager(context, 3));
            ProductGroupAdapter productGroupAdapter = new ProductGroupAdapter(context);
            holder.recyclerProductGroup.setAdapter(productGroupAdapter);
            productGroupAdapter.addAll(packageItems.get(0).getPackageProductItems());
            if (packageItems.size() > 1) {
                holder.textMore.setVisibility(View.VISIBLE);
                holder.textMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.redirectToGroupList(context, packageItems);
                    }
                });
            } else {
                holder.textMore.setVisibility(View.GONE);
            }
            // The detail button opens only the first package's products. The listeners read
            // packageItems at click time, so a later setter call changes what they open.
            holder.textDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.redirectToGroupDetail(context, packageItems.get(0).getPackageProductItems());
                }
            });
        }
        holder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * A null commentItem collapses the row to zero size and hides the inner layout. Otherwise the
     * row shows one comment's creator, content, product name, pictures in a five-column grid and
     * formatted creation time.
     */
    private void onBindCommentViewHolder(CommentViewHolder holder){
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (commentItem==null){
            layoutParams.height = 0;
            layoutParams.width = 0;
            holder.layoutComment.setVisibility(View.GONE);
        }else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.layoutComment.setVisibility(View.VISIBLE);
            holder.textName.setText(commentItem.getCreatorName());
            holder.textContent.setText(commentItem.getContent());
            holder.textProduct.setText(commentItem.getTargetProductName());
            ProductCommentAdapter productCommentAdapter = new ProductCommentAdapter(context);
            holder.recyclerPic.setLayoutManager(new GridLayoutManager(context,5));
            holder.recyclerPic.setAdapter(productCommentAdapter);
            productCommentAdapter.addAll(commentItem.getCommentPics());
            holder.textCreateTime.setText(DateUtils.timestampToString2(commentItem.getCreateTimestamp()));
            holder.moreComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The full comments page is a web view whose address is built from the product
                    // id, so productBean must be non-null when this button is tapped.
                    IntentUtils.redirectWebView(context, StringUtils.splitWebUrl(productBean.getProductId()),
                            "评价详情", false,3,false);
                }
            });
        }
        holder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * ads persists between binds and is cleared only when productImageUrls has entries, so an
     * empty url list leaves the entries from the previous bind in place.
     */
    List<Lunbo> ads = new ArrayList<>();

    /**
     * Tags the first url "1" when videoPath is non-empty and every other url "2", then builds one
     * page per tag: a video player for "1" and a square image for "2". For example, three urls
     * with a video path give tags 1, 2, 2, which become a video page using the first url as its
     * thumbnail, then two image pages.
     */
    private void onBindBannerViewHolder(final BannerViewHolder holder){
        if (productImageUrls.size()>0) {
            ads.clear();
            for (int i = 0; i < productImageUrls.size(); i++) {
                if(i==0){
                    if(videoPath!=null&&!videoPath.isEmpty()){
                        ads.add(new Lunbo(productImageUrls.get(i), "1"));//视频1
                    }else {
                        ads.add(new Lunbo(productImageUrls.get(i), "2"));//图片2
                    }
                }else {
                    ads.add(new Lunbo(productImageUrls.get(i), "2"));//图片2
                }
            }
        }
        if (ads.size() > 0) {
            // mViewlist is rebuilt from scratch so pages from an earlier bind do not pile up, and
            // the ViewPager gets a new adapter below.
            mViewlist.clear();
            for (int i = 0; i < ads.size(); i++) {
                if(ads.get(i).getTag().equals("1")){
                    View view = LayoutInflater.from(context).inflate(R.layout.view_guide_video, null);
                    JZVideoPlayerStandard videoplayer=view.findViewById(R.id.videoplayer);
                    // FULLSCREEN_ORIENTATION is a static on the player class, so this setting
                    // applies to every player, not just this one.
                    JZVideoPlayerStandard.FULLSCREEN_ORIENTATION= ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                    videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // The player plays the static videoPath, while the first url only supplies the
                    // thumbnail loaded by Glide.
                    videoplayer.setUp(videoPath,0,"");
                    Glide.with(context)
                            .load(ads.get(i).getUrl())
                            .into(videoplayer.thumbImageView);
                    // Playback starts at bind time. Since every data setter triggers a rebind,
                    // each setter call builds and starts a new player page.
                    videoplayer.startVideo();
                    mViewlist.add(view);
                }else{
                    View view = LayoutInflater.from(context).inflate(R.layout.view_guide_two, null);
                    final ImageView img=view.findViewById(R.id.iv_center);
                    // The image is sized to a square as wide as the screen in pixels, for example
                    // 1080 by 1080 on a screen 1080 pixels wide.
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels,context.getResources().getDisplayMetrics().widthPixels);
                    img.setLayoutParams(layoutParams);
                    Glide.with(context)
                            .load(ads.get(i).getUrl())
                            .dontAnimate()
                            .placeholder(R.drawable.logo_default_bg)
                            .error(R.drawable.logo_default_bg)
                            .into(img);
                    mViewlist.add(view);
                    // The index in ads matches the index in productImageUrls, so the preview opens
                    // at the tapped image within the full list. With a video first, image pages
                    // start at index 1, and the first url still sits at index 0 of the preview
                    // list.
                    final int finalI = i;
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (DoubleClickUtil.isFastDoubleClick()) {
                                return;
                            }
                            IntentUtils.redirectPicturePreview(context, finalI, parseProblemImages(productImageUrls));
                        }
                    });
                }
            }
        }
        // A new BannerAdapter is set on every bind, and the indicator is reset to the current page
        // count with page 0 selected.
        holder.mViewpager.setAdapter(new BannerAdapter(mViewlist));
        holder.mViewSwitchHelper.setViewSwitcherTip(mViewlist.size(), 0);
    }

    /**
     * Turns each url into a LocalMedia through ImageUtil.spliceOrignalImageUrl, keeping the order
     * so preview indexes match banner indexes; null or empty input gives an empty list.
     */
    private List<LocalMedia> parseProblemImages(List<String> list) {
        List<LocalMedia> listImage = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String url = ImageUtil.spliceOrignalImageUrl(list.get(i));
                LocalMedia localMedia = new LocalMedia(url);
                listImage.add(localMedia);
            }
        }
        return listImage;
    }

    /**
     * All seven types count as full span, so each row takes the whole width in grid and staggered
     * layouts. A new type added without being listed here would take one column.
     */
    private boolean isFullSpanType(int type) {
        return type == TYPE_BANNER
                || type == TYPE_DETAIL
                || type == TYPE_SHOP
                || type == TYPE_WEB
                || type == TYPE_GROUP
                || type == TYPE_COMMENT
                || type == TYPE_SIMILAR;
    }

    /**
     * The count is fixed at 7 whatever data is present. Empty sections are hidden by their binders
     * rather than removed, so positions never shift.
     */
    @Override
    public int getItemCount() {
        return 7;
    }

    /**
     * Positions 0 to 5 map one to one onto types. Anything else falls to TYPE_SIMILAR, which with
     * a count of 7 means only position 6.
     */
    @Override
    public int getItemViewType(int position) {
        //头部banner
        if (position == 0) {
            return TYPE_BANNER;
        } else if (position == 1) {
            //商品详情项目
            return TYPE_DETAIL;
        }else if (position == 2) {
            //店铺
            return TYPE_SHOP;
        }else if (position == 3) {
            //商品详情图文
            return TYPE_WEB;
        }else if (position == 4) {
            //商品组合
            return TYPE_GROUP;
        }else if (position == 5) {
            //商品评论
            return TYPE_COMMENT;
        }else {
            //相似商品
            return TYPE_SIMILAR;
        }
    }

    /**
     * Holds the banner page views built in onBindBannerViewHolder and handed to BannerAdapter; it
     * is cleared only when ads has entries.
     */
    private List<View> mViewlist = new ArrayList<>();
     /**
      * Pairs a url with a tag string; onBindBannerViewHolder treats tag "1" as a video page and
      * any other tag as an image page.
      */
     class Lunbo {
        String url;
        String tag;
        public Lunbo(String url, String tag) {
            super();
            this.url = url;
            this.tag = tag;
        }
        public String getUrl() {
            return url;
        }
        public void setUrl(String url) {
            this.url = url;
        }
        public String getTag() {
            return tag;
        }
        public void setTag(String tag) {
            this.tag = tag;

        }
    }

    /**
     * The indicator helper draws one dot per page using the red and grey drawables. On each page
     * change it moves the dot and, when the static videoPath is non-empty, resumes playback on
     * page 0 and pauses it on any other page. Without a video path, paging leaves the player
     * alone.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {

        ViewPager mViewpager;
        LinearLayout del;
        ViewSwitcherHelper mViewSwitchHelper;

        public BannerViewHolder(View itemView) {
            super(itemView);
            mViewpager = itemView.findViewById(R.id.viewPager);
            del = itemView.findViewById(R.id.del);
            mViewSwitchHelper = new ViewSwitcherHelper(itemView.getContext(), del, itemView.getResources().getDrawable(R.mipmap.dian_red), itemView.getResources().getDrawable(R.mipmap.dian_grey));
            mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
                @Override
                public void onPageSelected(int position) {
                    mViewSwitchHelper.setCurrent(position);
                    if (videoPath != null && !videoPath.isEmpty()) {
                        if (position==0) {
                            JZVideoPlayerStandard.goOnPlayOnResume();
                        } else {
                            JZVideoPlayerStandard.goOnPlayOnPause();
                        }
                    }
                }
                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * Looks up the shop card's views once; the binder fills them and toggles ll_product_shop and
     * the name and type labels.
     */
    static class ShopViewHolder extends RecyclerView.ViewHolder{
        LinearLayout ll_product_shop;
        LinearLayout ll_product_shop_all;
        TextView tv_product_shop_shopName;
        TextView tv_product_shop_shopType;
        TextView tv_product_shop_collectShop;
        TextView tv_product_shop_collectNum;
        TextView tv_product_shop_checkNum;
        ImageView iv_product_shop_shopPic;

        public ShopViewHolder(View itemView) {
            super(itemView);
            ll_product_shop = itemView.findViewById(R.id.ll_product_shop);
            ll_product_shop_all = itemView.findViewById(R.id.ll_product_shop_all);
            tv_product_shop_shopName = itemView.findViewById(R.id.tv_product_shop_shopName);
            tv_product_shop_shopType = itemView.findViewById(R.id.tv_product_shop_shopType);
            tv_product_shop_collectShop = itemView.findViewById(R.id.tv_product_shop_collectShop);
            tv_product_shop_checkNum = itemView.findViewById(R.id.tv_product_shop_checkNum);
            tv_product_shop_collectNum = itemView.findViewById(R.id.tv_product_shop_collectNum);
            iv_product_shop_shopPic = itemView.findViewById(R.id.iv_product_shop_shopPic);
        }
    }

    /**
     * Nested scrolling is disabled, up to 25 off-screen item views are cached, and a fixed-size
     * hint is given, since this inner picture list sits inside the outer RecyclerView.
     */
    static class ProductHtmlViewHolder extends RecyclerView.ViewHolder{
        LinearLayout layoutHtml;
        NestRecyclerView recyclerHtml;
        public ProductHtmlViewHolder(View itemView) {
            super(itemView);
            recyclerHtml = itemView.findViewById(R.id.recycler_html);
            recyclerHtml.setNestedScrollingEnabled(false);
            recyclerHtml.setItemViewCacheSize(25);
            recyclerHtml.setHasFixedSize(true);
            layoutHtml = itemView.findViewById(R.id.layout_html);
        }
    }

    /**
     * Holds the ProductDetailLayout that receives all detail data through its setters in
     * onBindDetailViewHolder.
     */
    static class DetailViewHolder extends RecyclerView.ViewHolder{
            ProductDetailLayout itemProductDetail;
        public DetailViewHolder(View itemView) {
            super(itemView);
            itemProductDetail = itemView.findViewById(R.id.item_product_detail);
        }
    }

    /**
     * textDetail and textMore are the two buttons wired in onBindGroupViewHolder; layoutGroup is
     * shown whenever packages exist.
     */
    static class GroupViewHolder extends RecyclerView.ViewHolder{
        RoundTextView textDetail,textMore;
        EasyRecyclerView recyclerProductGroup;
        TextView textPriceSum;
        RelativeLayout layoutGroup;

        public GroupViewHolder(View itemView) {
            super(itemView);
            layoutGroup = itemView.findViewById(R.id.layout_group);
            textDetail = itemView.findViewById(R.id.text_detail);
            recyclerProductGroup = itemView.findViewById(R.id.recycler_product_group);
            textMore = itemView.findViewById(R.id.text_more);
            textPriceSum = itemView.findViewById(R.id.text_sum);
        }
    }

    /**
     * Set up like the picture list, with nested scrolling off, 25 cached views and a fixed-size
     * hint, here for the two-column grid of similar products.
     */
    static class SimilarViewHolder extends RecyclerView.ViewHolder{
        NestRecyclerView recyclerSimilar;
        LinearLayout layoutSimilar;
        public SimilarViewHolder(View itemView) {
            super(itemView);
            recyclerSimilar = itemView.findViewById(R.id.recycler_similar);
            recyclerSimilar.setNestedScrollingEnabled(false);
            recyclerSimilar.setItemViewCacheSize(25);
            recyclerSimilar.setHasFixedSize(true);
            layoutSimilar = itemView.findViewById(R.id.layout_similar);
        }
    }


    /**
     * Holds one comment's views. The picture grid is filled through ProductCommentAdapter, and
     * moreComment opens the web page of all comments.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder{
        RoundTextView moreComment;
        TextView textName,textContent,textProduct,textCreateTime;
        CircleImageView imageHeader;
        NestRecyclerView recyclerPic;
        RelativeLayout layoutComment;
        public CommentViewHolder(View itemView) {
            super(itemView);
            layoutComment = itemView.findViewById(R.id.layout_comment);
            textName = itemView.findViewById(R.id.text_name);
            textContent = itemView.findViewById(R.id.text_content);
            recyclerPic = itemView.findViewById(R.id.recycler_pic);
            textProduct = itemView.findViewById(R.id.text_product);
            textCreateTime = itemView.findViewById(R.id.text_create_time);
            imageHeader = itemView.findViewById(R.id.image_header);
            moreComment = itemView.findViewById(R.id.text_more_comment);
        }
    }

}
