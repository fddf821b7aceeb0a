/*
 * Shows a product's detail block (prices, the promotion or discount panel, shipping, warehouse,
 * brand voucher and shop entry rows) and routes taps on those rows to other screens or events. The
 * two-argument constructor inflates the layout and binds the views once. setProduct then fills
 * text and toggles visibility from a ProductBean, keeping that bean in the product field. The
 * later setters for freight, warehouse and brand shops, and most click cases, read that stored
 * product, so setProduct has to run before them. setProduct reads the brand voucher list, so
 * setBrandVoucherListData must be called before it. All taps go through one onClick switch on the
 * view id, which drops fast double taps.
 */
package com.ralsatro.searchs.ui.widget.detail;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.allen.library.SuperTextView;
import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.bdsdk.utils.StringUtils;
import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.coupon.CouponData;
import com.ralsatro.searchs.entity.product.BrandVouchersData;
import com.ralsatro.searchs.entity.product.Frieght;
import com.ralsatro.searchs.entity.product.OfflineWarehouseData;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.entity.product.ProductInMembersData;
import com.ralsatro.searchs.entity.product.Promotion;
import com.ralsatro.searchs.event.ProductDetailEvent;
import com.ralsatro.searchs.ui.activity.personal.VipActivity;
import com.ralsatro.searchs.ui.adapter.product.BrandVoucherAdapter;
import com.ralsatro.searchs.ui.widget.TagTextView;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.ChooseMapToThirdUtils;
import com.ralsatro.searchs.utils.ClipBoardUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.flyco.roundview.RoundTextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductDetailLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Context used for resources, for the casts to Activity in click handlers, and for intents.
     * setContext can replace it after construction.
     */
    private Context context;
    private TagTextView productNameText;
    private TextView newPriceText;
    private TextView originalPriceText;
    private TextView textSoldNum;

    private LinearLayout itemPromotionInfo;
    private TextView textLeftNum;

    private LinearLayout itemPromotionTime;
    private CountdownView countdownView;

    private LinearLayout itemNeedInstall;
    private TextView textInstallPrice;
    private SmoothCheckBox checkboxNeedInstall;
    /**
     * Receives the install checkbox state from the listener attached in setProduct. It must be
     * non-null before the user can toggle that box.
     */
    private InstallCheckListener installCheckListener;

    private RoundTextView textArrival;
    private SuperTextView superTextArrival;

    private SuperTextView btnPictureInfo;
    private SuperTextView btnSupplyOthers;
    private SuperTextView btnToStore;

    private TextView textFrieght;
    private TextView textUnMemberPrice;
    private TextView textVip;
    /**
     * Last bean passed to setProduct, and null until then. setFreight, setOfflineWarehouse and
     * most onClick cases dereference it without a check.
     */
    private ProductBean product;

    /**
     * Month-day pattern, shared by all instances and read only by calculateSupplyDate.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("MM月dd日");

    private LinearLayout ll_product_storeBrand;
    private TextView tv_product_storeBrand;
    private LinearLayout ll_product_share;
    private LinearLayout ll_product_collectGoods;
    private ImageView iv_product_collectGoods;

    //满减优惠
    LinearLayout ll_shop_no_voucher;

    LinearLayout ll_shop_voucher;

    LinearLayout ll_shop_voucher_after;

    TextView tv_shop_voucher_price;

    TextView tv_shop_voucher_afterPrice;

    TextView tv_shop_voucher_afterPriceName;

    TextView tv_shop_voucher_usePrice;
    LinearLayout ll_shop_voucher_usePrice;

    TextView tv_shop_voucher_listPrice;

    TextView tv_product_listPrice;

    SpannableString spanString;

    TextView tv_product_deliveryTime;
    LinearLayout ll_product_deliveryTime;

    //发货地址
    LinearLayout ll_product_sendAddress;
    TextView tv_product_sendAddress;

    //线下仓库
    private LinearLayout ll_product_location;
    private TextView tv_product_location;

    //优惠信息
    private TextView tv_product_youhui;

    //电话
    private LinearLayout ll_product_hotLine;

    //提示
    private LinearLayout ll_product_complain;
    private LinearLayout ll_product_tips;
    private TextView tv_product_tips;

    //更多门店信息列表
    private LinearLayout ll_product_locationOthers;

    //品牌满减券
    LinearLayout ll_brandVoucher;
    RecyclerView recyclerView_product_brandVoucher;
    TextView tv_product_brandVoucher_buy;
    LinearLayout ll_noMemberFreeMoneyStr;
    TextView tv_nonMemberFreeMoneyStr;
    TextView tv_product_noMember_buyVip;

    //同品牌店铺列表
    private LinearLayout ll_product_brandShop;

    private LinearLayout ll_shop_promotion;//推广赚佣
    private TextView tv_rebateAmount;//推广赚佣返现
    private List<CouponData> voucherList = new ArrayList<>();
    private List<BrandVouchersData> brandVoucherList = new ArrayList<>();
    private VoucherPopVindow voucherPopVindow;

    /**
     * Stores the context only; no layout is inflated and no view field is bound here, unlike the
     * attribute constructor used for XML inflation.
     */
    public ProductDetailLayout(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Inflates the product detail layout with this view as parent and caches each child in a
     * field. It sets up the horizontal brand voucher list and registers this class as the click
     * listener on the tappable rows, so onClick can switch on their ids.
     */
    public ProductDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.product_detail_layout, this);
        productNameText = (TagTextView) findViewById(R.id.text_product_name);

        newPriceText = (TextView) findViewById(R.id.text_new_price);
        originalPriceText = (TextView) findViewById(R.id.text_original_price);
        textSoldNum = (TextView) findViewById(R.id.text_sold_num);

        //特价信息
        itemPromotionInfo = (LinearLayout) findViewById(R.id.item_promotion_info);
        textLeftNum = (TextView) findViewById(R.id.text_left_num);

        //倒计时
        itemPromotionTime = (LinearLayout) findViewById(R.id.item_promotion_time);
        countdownView = (CountdownView) findViewById(R.id.countdownView);

        //安装信息
        itemNeedInstall = (LinearLayout) findViewById(R.id.item_need_install);
        textInstallPrice = (TextView) findViewById(R.id.text_install_price);
        checkboxNeedInstall = (SmoothCheckBox) findViewById(R.id.checkbox_need_install);

        textArrival = (RoundTextView) findViewById(R.id.text_arrival);

        btnPictureInfo = (SuperTextView) findViewById(R.id.btn_chose_attribute);
        btnSupplyOthers = (SuperTextView) findViewById(R.id.btn_product_attribute);
        btnToStore = (SuperTextView) findViewById(R.id.btn_to_store);

        textFrieght = (TextView) findViewById(R.id.text_freight);
        textUnMemberPrice = (TextView) findViewById(R.id.text_product_unmemberprice);
        textVip = (TextView) findViewById(R.id.text_vip);

        ll_product_storeBrand = (LinearLayout) findViewById(R.id.ll_product_storeBrand);
        tv_product_storeBrand = (TextView) findViewById(R.id.tv_product_storeBrand);
        ll_product_share = (LinearLayout) findViewById(R.id.ll_product_share);
        ll_product_collectGoods = (LinearLayout) findViewById(R.id.ll_product_collectGoods);
        iv_product_collectGoods = (ImageView) findViewById(R.id.iv_product_collectGoods);

        //原价显示
        ll_shop_no_voucher = (LinearLayout) findViewById(R.id.ll_shop_no_voucher);

        //满减优惠显示
        ll_shop_voucher = (LinearLayout) findViewById(R.id.ll_shop_voucher);

        //折扣之后特价显示
        ll_shop_voucher_after = (LinearLayout) findViewById(R.id.ll_shop_voucher_after);
        tv_shop_voucher_price = (TextView) findViewById(R.id.tv_shop_voucher_price);
        tv_shop_voucher_afterPrice = (TextView) findViewById(R.id.tv_shop_voucher_afterPrice);
        tv_shop_voucher_afterPriceName = (TextView) findViewById(R.id.tv_shop_voucher_afterPriceName);
        tv_shop_voucher_usePrice = (TextView) findViewById(R.id.tv_shop_voucher_usePrice);
        ll_shop_voucher_usePrice = (LinearLayout) findViewById(R.id.ll_shop_voucher_usePrice);

        tv_shop_voucher_listPrice = (TextView) findViewById(R.id.tv_shop_voucher_listPrice);

        tv_product_listPrice = (TextView) findViewById(R.id.tv_product_listPrice);

        tv_product_deliveryTime = (TextView) findViewById(R.id.tv_product_deliveryTime);
        ll_product_deliveryTime = (LinearLayout) findViewById(R.id.ll_product_deliveryTime);

        ll_product_sendAddress = (LinearLayout) findViewById(R.id.ll_product_sendAddress);
        tv_product_sendAddress = (TextView) findViewById(R.id.tv_product_sendAddress);

        //门店配送
        ll_product_location = (LinearLayout) findViewById(R.id.ll_product_location);
        tv_product_location = (TextView) findViewById(R.id.tv_product_location);

        //优惠
        tv_product_youhui = (TextView) findViewById(R.id.tv_product_youhui);

        ll_product_hotLine = (LinearLayout) findViewById(R.id.ll_product_hotLine);

        ll_product_complain = (LinearLayout) findViewById(R.id.ll_product_complain);

        ll_product_tips = (LinearLayout) findViewById(R.id.ll_product_tips);
        tv_product_tips = (TextView) findViewById(R.id.tv_product_tips);

        ll_product_locationOthers = (LinearLayout) findViewById(R.id.ll_product_locationOthers);

        //品牌满减券
        ll_brandVoucher = (LinearLayout) findViewById(R.id.ll_brandVoucher);
        recyclerView_product_brandVoucher = (RecyclerView) findViewById(R.id.recyclerView_product_brandVoucher);
        tv_product_brandVoucher_buy = (TextView) findViewById(R.id.tv_product_brandVoucher_buy);

        ll_noMemberFreeMoneyStr = (LinearLayout) findViewById(R.id.ll_noMemberFreeMoneyStr);
        tv_nonMemberFreeMoneyStr = (TextView) findViewById(R.id.tv_nonMemberFreeMoneyStr);
        tv_product_noMember_buyVip = (TextView) findViewById(R.id.tv_product_noMember_buyVip);
        // Horizontal and not reversed, so vouchers run left to right. It prefetches three items,
        // and auto-measure lets the list size itself to its content.
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        manager.setInitialPrefetchItemCount(3);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyclerView_product_brandVoucher.setLayoutManager(manager);

        //同品牌店铺列表
        ll_product_brandShop = (LinearLayout) findViewById(R.id.ll_product_brandShop);

        //推广赚佣返现
        ll_shop_promotion = (LinearLayout) findViewById(R.id.ll_shop_promotion);
        tv_rebateAmount = (TextView) findViewById(R.id.tv_rebateAmount);

        // ll_product_location and ll_product_brandShop are registered here but get their own
        // listeners from setOfflineWarehouse and setBrandShopList when data is present. Those
        // listeners replace this one.
        ll_product_hotLine.setOnClickListener(this);
        ll_product_complain.setOnClickListener(this);
        ll_product_tips.setOnClickListener(this);
        btnPictureInfo.setOnClickListener(this);
        btnSupplyOthers.setOnClickListener(this);
        btnToStore.setOnClickListener(this);
        textVip.setOnClickListener(this);
        ll_product_storeBrand.setOnClickListener(this);
        ll_product_share.setOnClickListener(this);
        ll_product_collectGoods.setOnClickListener(this);

        ll_shop_voucher_after.setOnClickListener(this);
        tv_shop_voucher_usePrice.setOnClickListener(this);

        ll_product_location.setOnClickListener(this);
        tv_product_brandVoucher_buy.setOnClickListener(this);
        ll_product_brandShop.setOnClickListener(this);
        tv_product_noMember_buyVip.setOnClickListener(this);
    }

    /**
     * Replaces the context used for casts, resources and intents; the view keeps the context it
     * was inflated with.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void setInstallCheckListener(InstallCheckListener installCheckListener) {
        this.installCheckListener = installCheckListener;
    }

    /**
     * The store-list button shows only when warehouse data exists. Tapping it opens the store list
     * for the current product's id.
     */
    public void setIsHaveHouseData(boolean isHaveData) {
        if (!isHaveData) {
            btnToStore.setVisibility(View.GONE);
        } else {
            btnToStore.setVisibility(View.VISIBLE);
        }
    }

    public void setVoucherListData(List<CouponData> listData) {
        voucherList = listData;
    }

    /**
     * Keeps the caller's reference. setProduct calls size() on it to decide whether the brand
     * voucher row appears and to fill its adapter, so pass a non-null list before setProduct.
     */
    public void setBrandVoucherListData(List<BrandVouchersData> brandVoucherListData) {
        brandVoucherList = brandVoucherListData;
    }

    /**
     * Swaps the collect icon between its true and false drawables, loaded through the stored
     * context's resources.
     */
    public void setProductIsCollect(boolean isCollected) {
        if (isCollected) {
            iv_product_collectGoods.setImageDrawable(context.getResources().getDrawable(R.drawable.shop_collect2_true));
        } else {
            iv_product_collectGoods.setImageDrawable(context.getResources().getDrawable(R.drawable.shop_collect2_false));
        }
    }

    /**
     * Fills every product-driven row from productBean and stores the bean. A null bean is stored
     * but leaves the views as they were. Most rows set visibility in both branches of their check,
     * so calling this again with another product replaces the earlier state.
     */
    public void setProduct(final ProductBean productBean) {
        this.product = productBean;
        if (productBean != null) {
            // Tags shown beside the name: the free-shipping tag when freeShipping is 1, and the
            // sample tag when displaySampleNum is positive. Both, one or neither may apply.
            List<String> listTag = new ArrayList<>();

            if (productBean.getFreeShipping() == 1) {
                listTag.add("包邮");
            }

            if (productBean.getIsDisplaySampleNum() > 0) {
                listTag.add("出样");
            }

            //商品名称处理
            productNameText.setContentAndTag(productBean.getProductName(), listTag);

            // Long press copies the full product name to the clipboard through an Activity cast of
            // context. It returns true so the press is consumed.
            productNameText.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    String content = productBean.getProductName();
                    ClipBoardUtil.copyContent((Activity) context, content);
                    com.ralsatro.searchs.utils.MyToast.showShortToast("已复制");
                    return true;
                }
            });
            // The empty-string prefix matters, because TextView.setText(int) would treat a bare
            // number as a string resource id. The sum is taken first: soldNum 10 and
            // displaySoldNum 5 show "15".
            textSoldNum.setText("" + (productBean.getSoldNum() + productBean.getDisplaySoldNum()));

            // The supply cycle in days goes straight into the ship-after-order text, with no date
            // calculation.
            textArrival.setText("下单后" + productBean.getCommonSupplyCycle() + "天内发货");

            // The factory price row shows only for a logged-in account with seeSettlementPrice 1,
            // unless that account also has isCantBuyDayUse 1 and the product's wwwType is 6 or 7.
            // When the row is hidden, the regular price takes the accent color as the main price;
            // when it is shown, the regular price turns grey.
            if (HomeApp.hasLogin) {//已登录的情况
                if (AppUtil.getAccount().getSeeSettlementPrice() == 1) {
                    if (AppUtil.getAccount().getIsCantBuyDayUse() == 1 && (productBean.getWwwType() == 6 || productBean.getWwwType() == 7)) {
                        newPriceText.setVisibility(View.GONE);
                        textUnMemberPrice.setTextColor(getResources().getColor(R.color.colorAccent));
                    } else {
                        newPriceText.setVisibility(View.VISIBLE);
                        textUnMemberPrice.setTextColor(getResources().getColor(R.color.grey700));
                    }
                } else {
                    newPriceText.setVisibility(View.GONE);
                    textUnMemberPrice.setTextColor(getResources().getColor(R.color.colorAccent));
                }
            } else {//未登录的情况
                newPriceText.setVisibility(View.GONE);
                textUnMemberPrice.setTextColor(getResources().getColor(R.color.colorAccent));
            }

            // Text is set even when the row is hidden, so the row holds the current settlement
            // price whatever its visibility.
            newPriceText.setText("出厂价 ¥ " + productBean.getSettlementPrice());

            newPriceText.setTextColor(getResources().getColor(R.color.colorAccent));
            textUnMemberPrice.setText("¥ " + productBean.getProductPrice());

            // Default listing price row. The promotion branches below may hide it again when a
            // special-price panel replaces the plain price block.
            if (productBean.getListingPrice() > 0) {
                tv_product_listPrice.setText("挂牌价 ¥ " + productBean.getListingPrice());
                tv_product_listPrice.setVisibility(View.VISIBLE);
            } else {
                tv_product_listPrice.setVisibility(View.GONE);
            }

            // promoteSales 2 uses the red panel with promotionPrice; any other value uses the
            // discount panel with voucherDiscountPrice. In either case a positive special price
            // hides the plain block and fills the panel with the original, special and voucher use
            // prices. Zero or less falls back to the plain block with its own listing price row.
            if (productBean.getPromoteSales() == 2) {
                ll_shop_voucher.setBackgroundResource(R.drawable.bg_red700);

                if (productBean.getPromotionPrice() > 0) {//满减特价
                    ll_shop_no_voucher.setVisibility(View.GONE);
                    tv_product_listPrice.setVisibility(View.GONE);
                    ll_shop_voucher.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE hides the use-price slot while keeping its space
                    // in the panel.
                    ll_shop_voucher_usePrice.setVisibility(View.INVISIBLE);

                    tv_shop_voucher_price.setText("" + productBean.getProductPrice());
                    //显示名称
                    tv_shop_voucher_afterPriceName.setText("促销价 ¥ ");
                    tv_shop_voucher_afterPrice.setText("" + productBean.getPromotionPrice());//促销价格
                    tv_shop_voucher_usePrice.setText("" + productBean.getUseVoucherPrice());

                    if (productBean.getListingPrice() > 0) {
                        tv_shop_voucher_listPrice.setText("挂  牌  价 ¥ " + productBean.getListingPrice());
                        tv_shop_voucher_listPrice.setVisibility(View.VISIBLE);
                    } else {
                        tv_shop_voucher_listPrice.setVisibility(View.GONE);
                    }
                } else {//正常价格

                    ll_shop_voucher_usePrice.setVisibility(View.INVISIBLE);
                    ll_shop_voucher.setVisibility(View.GONE);
                    ll_shop_no_voucher.setVisibility(View.VISIBLE);

                    if (productBean.getListingPrice() > 0) {
                        tv_product_listPrice.setText("挂牌价 ¥ " + productBean.getListingPrice());

                        tv_product_listPrice.setVisibility(View.VISIBLE);
                    } else {
                        tv_product_listPrice.setVisibility(View.GONE);
                    }
                }
            } else {
                ll_shop_voucher.setBackgroundResource(R.drawable.bg_shop_detail_discount);
                // Example: voucherDiscountPrice 80 with productPrice 100 shows 100 as the original
                // price and 80 as the panel's special price. This branch does not touch the
                // use-price slot's visibility.
                if (productBean.getVoucherDiscountPrice() > 0) {//折扣特价
                    ll_shop_no_voucher.setVisibility(View.GONE);

                    tv_product_listPrice.setVisibility(View.GONE);
                    ll_shop_voucher.setVisibility(View.VISIBLE);

                    tv_shop_voucher_price.setText("" + productBean.getProductPrice());
                    tv_shop_voucher_afterPrice.setText("" + productBean.getVoucherDiscountPrice());//折扣价
                    tv_shop_voucher_usePrice.setText("" + productBean.getUseVoucherPrice());

                    if (productBean.getListingPrice() > 0) {
                        tv_shop_voucher_listPrice.setText("挂牌价 ¥ " + productBean.getListingPrice());
                        tv_shop_voucher_listPrice.setVisibility(View.VISIBLE);
                    } else {
                        tv_shop_voucher_listPrice.setVisibility(View.GONE);
                    }
                } else {//正常价格

                    ll_shop_voucher.setVisibility(View.GONE);
                    ll_shop_no_voucher.setVisibility(View.VISIBLE);

                    if (productBean.getListingPrice() > 0) {
                        tv_product_listPrice.setText("挂牌价 ¥ " + productBean.getListingPrice());

                        tv_product_listPrice.setVisibility(View.VISIBLE);
                    } else {
                        tv_product_listPrice.setVisibility(View.GONE);
                    }
                }
            }

            // The rebate row appears only for a positive amount; for example, 5 shows the
            // cash-back text ending in 5. Zero hides the row.
            if (productBean.getRebateAmount() > 0) {
                ll_shop_promotion.setVisibility(View.VISIBLE);
                tv_rebateAmount.setText("返现金 ¥ " + productBean.getRebateAmount());
            } else {
                ll_shop_promotion.setVisibility(View.GONE);
            }

            //优惠信息
            if (productBean.getActivityDescription() == null || productBean.getActivityDescription().isEmpty()) {
                tv_product_youhui.setVisibility(View.GONE);
            } else {
                tv_product_youhui.setVisibility(View.VISIBLE);
                tv_product_youhui.setText(productBean.getActivityDescription());

            }

            //线下售后热线 电话
            if (productBean.getBuildUseInstructionsTel() == null || productBean.getBuildUseInstructionsTel().isEmpty()) {
                ll_product_hotLine.setVisibility(View.GONE);
            } else {
                ll_product_hotLine.setVisibility(View.VISIBLE);
            }

            //使用交互提醒提醒
            if (productBean.getBuildUseInstructions() == null || productBean.getBuildUseInstructions().isEmpty()) {
                ll_product_tips.setVisibility(View.GONE);
            } else {
                ll_product_tips.setVisibility(View.VISIBLE);
                tv_product_tips.setText(productBean.getBuildUseInstructions());

            }

            // The delivery text is the logistics label, two spaces, then consignInfo as given.
            if (productBean.getConsignInfo() == null || productBean.getConsignInfo().isEmpty()) {
                ll_product_deliveryTime.setVisibility(View.GONE);
            } else {
                tv_product_deliveryTime.setText("物流配送  " + productBean.getConsignInfo());
                ll_product_deliveryTime.setVisibility(View.VISIBLE);

            }
            // The complaint entry shows only when isShowNonLowestPrice is exactly 1; any other
            // value hides it.
            if (productBean.getIsShowNonLowestPrice() == 1) {
                ll_product_complain.setVisibility(View.VISIBLE);
            } else {
                ll_product_complain.setVisibility(View.GONE);
            }

            // The original price, promotion stock and countdown rows are hidden on each call.
            // setPromotionInfo fills the last two without changing their visibility.
            originalPriceText.setVisibility(View.GONE);
            itemPromotionInfo.setVisibility(View.GONE);
            itemPromotionTime.setVisibility(View.GONE);

            // A positive fee fills the fee text, unchecks the box and attaches a listener that
            // forwards each change to installCheckListener. The row itself is set GONE in both
            // branches.
            if (productBean.getInstallationFee() > 0) {
                itemNeedInstall.setVisibility(View.GONE);
                textInstallPrice.setText("" + productBean.getInstallationFee());
                checkboxNeedInstall.setChecked(false);
                checkboxNeedInstall.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                        installCheckListener.onCheckChangeListener(isChecked);

                    }
                });
            } else {
                itemNeedInstall.setVisibility(View.GONE);
            }

            // The VIP entry ends up GONE whatever the account state, including when no account
            // exists.
            if (AppUtil.getAccount() != null && AppUtil.getAccount().getMemberLevel() == 1) {
                textVip.setVisibility(View.GONE);
            } else {
                textVip.setVisibility(View.GONE);
            }

            // companyMember codes 502, 503, 506 and 507 each add a different shop-type suffix to
            // the brand name; any other value shows a generic text. onClick checks the same four
            // codes to choose between the shop page and the supplier's product list, so keep both
            // lists in step.
            if (productBean.getCompanyMember() == 502) {
                tv_product_storeBrand.setText(productBean.getBrandName() + "品牌店");
            } else if (productBean.getCompanyMember() == 503) {
                tv_product_storeBrand.setText(productBean.getBrandName() + "城市经销商店");
            } else if (productBean.getCompanyMember() == 506) {
                tv_product_storeBrand.setText(productBean.getBrandName() + "中国总代店");
            } else if (productBean.getCompanyMember() == 507) {
                tv_product_storeBrand.setText(productBean.getBrandName() + "城市总代店");
            } else {
                tv_product_storeBrand.setText("查看该工厂制造的其他产品");
            }

            //品牌满减券
            if (brandVoucherList.size() > 0) {
                ll_brandVoucher.setVisibility(View.VISIBLE);

                BrandVoucherAdapter brandVoucherAdapter = new BrandVoucherAdapter(context);
                brandVoucherAdapter.addAll(brandVoucherList);
                recyclerView_product_brandVoucher.setAdapter(brandVoucherAdapter);

            } else {
                ll_brandVoucher.setVisibility(View.GONE);
            }

        }
    }

    //品牌满减券 非会员下的金额提示
    public void setNoMemberFreeMoneyStr(String str) {
        // Null or empty hides the non-member hint row; otherwise the string is shown unchanged.
        if (str == null || str.isEmpty()) {
            ll_noMemberFreeMoneyStr.setVisibility(View.GONE);
        } else {
            ll_noMemberFreeMoneyStr.setVisibility(View.VISIBLE);

            tv_nonMemberFreeMoneyStr.setText(str);
        }
    }

    /**
     * The label comes from mapping the product's isLogistics code through
     * StringUtils.LogisticsType, followed by the freight price, so setProduct must have run first.
     * The attribute button's center text changes to the destination only for a non-empty cityCode;
     * otherwise it keeps its previous text.
     */
    public void setFreight(Frieght freight, String cityCode) {
        textFrieght.setText(StringUtils.LogisticsType(product.getIsLogistics()) + ":" + freight.getPrice());

        if (!TextUtils.isEmpty(cityCode)) {
            btnPictureInfo.setCenterString("配送至:" + cityCode);
        }

    }

    //发货地址
    public void setSendAddress(String sendAddress) {
        // Null or empty hides the send-address row; otherwise the address follows a fixed prefix
        // and two spaces.
        if (sendAddress == null || sendAddress.isEmpty()) {
            ll_product_sendAddress.setVisibility(View.GONE);
        } else {
            tv_product_sendAddress.setText("发货地址  " + sendAddress);
            ll_product_sendAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the remaining stock and starts the countdown from restTimestamp. The rows stay hidden
     * as setProduct left them.
     */
    public void setPromotionInfo(Promotion promotion) {
        textLeftNum.setText("" + promotion.getRestNum());
        countdownView.start(promotion.getRestTimestamp());
    }

    /**
     * Navigation address of the last warehouse shown. The tap listener reads it at click time, so
     * a later setOfflineWarehouse call changes where a tap navigates.
     */
    private String address;

    public void setOfflineWarehouse(OfflineWarehouseData data) {

        // The location row appears only when the stored product's displaySampleNum is above zero
        // and data is non-null, so setProduct must run first. The listener set here replaces this
        // class as the row's click handler.
        if (product.getIsDisplaySampleNum() > 0) {
            if (data != null) {
                ll_product_location.setVisibility(View.VISIBLE);
                tv_product_location.setText("" + data.getWarehouseName());

                address = data.getNavigationAddress();
                //调起导航不用地图设置为地址详细信息。
                ll_product_location.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChooseMapToThirdUtils.ChooseMapTothird(context, address);
                    }
                });
            } else {
                ll_product_location.setVisibility(View.GONE);
            }
        } else {
            ll_product_location.setVisibility(View.GONE);
        }

    }

    public void setOfflineWarehouseList(final List<OfflineWarehouseData> warehouseList) {

        // A null or empty list hides the other-stores row. Otherwise the listener captures this
        // list and opens the store address list with it; the context must be an Activity.
        if (warehouseList != null && warehouseList.size() > 0) {
            ll_product_locationOthers.setVisibility(View.VISIBLE);

            ll_product_locationOthers.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    IntentUtils.toStoreAddressListActivity((Activity) context, warehouseList);
                }
            });

        } else {
            ll_product_locationOthers.setVisibility(View.GONE);
        }
    }

    public void setBrandShopList(final List<ProductInMembersData> brandShopList) {
        // A null or empty list hides the brand shop row. Otherwise the listener captures this
        // list, replacing this class's handler, and opens the brand shop list with it.
        if (brandShopList != null && brandShopList.size() > 0) {
            ll_product_brandShop.setVisibility(View.VISIBLE);

            ll_product_brandShop.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    IntentUtils.toBrandShopListActivity((Activity) context, brandShopList);
                }
            });

        } else {
            ll_product_brandShop.setVisibility(View.GONE);
        }

    }


    /**
     * Adds dayCount days to the current date through Calendar and formats the result with the
     * shared month-day pattern. dayCount 0 gives today, and negative values go back in time.
     */
    private String calculateSupplyDate(int dayCount) {
        Date supplyDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, dayCount);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        supplyDate = calendar.getTime();
        return dateFormat.format(supplyDate);
    }

    /**
     * Ignores a tap that comes too fast after the previous one, then dispatches by view id. Only
     * the two attribute buttons guard against a null product; the other product-reading cases need
     * setProduct to have run. Each cast needs context to be an Activity.
     */
    @Override
    public void onClick(View v) {
        // 防止双击
        if (DoubleClickUtil.isFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.btn_chose_attribute:
                if (product == null) {
                    return;
                }
                // Posts code 1 with no payload to the default EventBus; the product attribute
                // button posts code 2.
                EventBus.getDefault().post(new ProductDetailEvent(1, null));
                break;

            case R.id.btn_product_attribute:
                if (product == null) {
                    return;
                }

                EventBus.getDefault().post(new ProductDetailEvent(2, null));
                break;

            case R.id.btn_to_store:
                IntentUtils.redirectToStoreList((Activity) context, product.getProductId());
                break;
            // When logged in, this signals click type 1 through IntentUtils; otherwise it shows a
            // login prompt and opens login. Share signals type 3 with no login check.
            case R.id.ll_product_collectGoods://收藏
                if (HomeApp.hasLogin) {
                    IntentUtils.notifyOnclickType(1);
                } else {
                    com.ralsatro.searchs.utils.MyToast.showShortToast("请先登录");
                    com.ralsatro.searchs.utils.IntentUtils.redirectToThirdLogin((Activity) context);
                }
                break;
            case R.id.ll_product_complain:
                IntentUtils.goToComplainActivity(context, product.getProductId());
                break;
            case R.id.ll_product_hotLine:

                AppUtil.intentPhoneCall(context, product.getBuildUseInstructionsTel());

                break;
            case R.id.ll_product_share:
                IntentUtils.notifyOnclickType(3);
                break;
            case R.id.ll_product_storeBrand:
                if (product.getCompanyMember() == 502 || product.getCompanyMember() == 503 || product.getCompanyMember() == 506 || product.getCompanyMember() == 507) {
                    com.ralsatro.searchs.utils.IntentUtils.redirectToShop((Activity) context, product.getSupplierId(), product.getBrandId());
                } else {
                    com.ralsatro.searchs.utils.IntentUtils.redirectProductList((Activity) context, product.getSupplierId() + "", "", 8, null);
                }
                break;
            case R.id.ll_product_tips:
                // Opens the stored instructions URL in a web view under the reminder title, with
                // the remaining arguments fixed.
                IntentUtils.redirectWebView(context, product.getBuildUseInstructionsUrl(), "提醒", true, 3, false);
                break;
            // cancelNotifyDetail runs before the VIP screen opens; a logged-out tap shows a toast,
            // then opens login.
            case R.id.text_vip:
                if (HomeApp.hasLogin) {
                    IntentUtils.cancelNotifyDetail(context);
                    IntentUtils.redirectToVip(context);
                } else {
                    com.ralsatro.searchs.utils.MyToast.showShortToast("请先登录");
                    com.ralsatro.searchs.utils.IntentUtils.redirectToThirdLogin((Activity) context);
                }
                break;
            case R.id.tv_product_brandVoucher_buy://购买品牌满减券
                IntentUtils.goToBuyBrandVoucherActivity(context, product.getSupplierId(),product.getBrandId());
                break;
            // Unlike the VIP text case, a logged-out tap here goes straight to login without a
            // toast.
            case R.id.tv_product_noMember_buyVip:
                if (HomeApp.hasLogin) {
                    ActivityUtil.startActivity((Activity) context, VipActivity.class, null);
                }else{
                    IntentUtils.redirectToThirdLogin((Activity) context);
                }
                break;
        }
    }
}
