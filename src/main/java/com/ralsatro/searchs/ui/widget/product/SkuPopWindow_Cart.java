/*
 * Shows a dialog at the bottom of the screen where the user picks the specification values of a
 * cart item. It matches the picks to one SKU combination and shows that combination's image,
 * prices and discounts. builder() inflates the layout, creates the Dialog, wires CartSkuAdapter
 * and matches the first picks, so it must run before show() or either setter. Each time the
 * adapter reports a change, compareMinutiaCombinate rebuilds the list of picked ids, finds the
 * matching combination and redraws through loadMinutiaInfo. The confirm button posts a CartEvent
 * over EventBus carrying the chosen combination and closes the dialog; the close button only
 * closes it.
 */
package com.ralsatro.searchs.ui.widget.product;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ValidateUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.cart.CartMinutia;
import com.ralsatro.searchs.entity.cart.PurchaseProduct;
import com.ralsatro.searchs.entity.product.MinutiaCombinate;
import com.ralsatro.searchs.entity.product.MinutiaTitle;
import com.ralsatro.searchs.event.CartEvent;
import com.ralsatro.searchs.event.ProductDetailEvent;
import com.ralsatro.searchs.ui.adapter.listener.NotifyMinutiaListener;
import com.ralsatro.searchs.ui.adapter.product.CartSkuAdapter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车SKU弹框
 * 购物车  点击SKU弹出这个
 */

public class SkuPopWindow_Cart extends View implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private Display display;

    /**
     * Quantity sent with the result. The quantity row is hidden and nothing in this class changes
     * this field, so it stays 1.
     */
    private int addOrderNum = 1;
    private int beginOrderNum;//编辑状态 进来的数量

    /**
     * Passed unchanged as the third argument of each CartEvent that onClick posts.
     */
    private int choseGoodType = 1;//选择商品状态

    private LinearLayout layoutMinutiaNum;
    private ImageView btn_close_window;
    private ImageView image_pic;
    private TextView text_sku_unmemberprice;//选中的sku价格
    private TextView text_sku_unmemberprice_String;//选中的sku价格
    private LinearLayout ll_sku_promotion;//返现金
    private TextView tv_sku_rebateAmount;//返现金
    private TextView text_sku_minutia;//已选规格
    private LinearLayout ll_discounted_price;//抵扣金
    private TextView tv_discounted_price;//抵扣金
    private TextView tv_discounted_usePrice;//抵扣金能用多少
    private TextView tv_factoryPrice;//出厂价
    private TextView tv_listPrice;//挂牌价
    private  TextView tv_sku_add_cart;


    private RecyclerView recycler_sku;
    private CartSkuAdapter skuAdapter;
    private List<MinutiaTitle> minutiaTitles;
    private List<MinutiaCombinate> minutiaCombinateList;//所有的
    /**
     * Combination currently matched. Only compareMinutiaCombinate sets it; loadMinutiaInfo, the
     * image click handlers and onClick read it and expect it to be non-null.
     */
    private MinutiaCombinate selectMinutiaCombinate;
     PurchaseProduct  purchaseProduct ;
    /**
     * Reused buffer of picked specification ids, refilled from the adapter on every match.
     */
    private List<String> selectMinutiaIds;

    private RoundTextView btn_to_pay;//立即购买
    private LinearLayout layout_buy_product;//底部立即购买

    /**
     * Chooses the CartEvent code in onClick: 7 inside the cart, 6 elsewhere.
     */
    private boolean isCartActivity;

    /**
     * Stores the data for builder() and caches the default display, whose width later becomes the
     * dialog's minimum width. No view is inflated here.
     */
    public SkuPopWindow_Cart(Context context, List<MinutiaTitle> minutiaTitles, List<MinutiaCombinate> minutiaCombinateList,PurchaseProduct  purchaseProduct ,boolean isCartActivity,int beginOrderNum) {
        super(context);
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.context = context;
        this.minutiaTitles = minutiaTitles;
        this.minutiaCombinateList = minutiaCombinateList;
        this.purchaseProduct = purchaseProduct;
        this.isCartActivity = isCartActivity;
        this.beginOrderNum = beginOrderNum;
    }

    /**
     * Must run before show(), setCancelable or setCanceledOnTouchOutside, because those use the
     * dialog created here. It returns this so calls can be chained.
     */
    public SkuPopWindow_Cart builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.pop_sku, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        image_pic = (ImageView) view.findViewById(R.id.image_pic);
        text_sku_unmemberprice= (TextView) view.findViewById(R.id.text_sku_unmemberprice);
        text_sku_unmemberprice_String = (TextView) view.findViewById(R.id.text_sku_unmemberprice_String);
        ll_sku_promotion = (LinearLayout) view.findViewById(R.id.ll_sku_promotion);
        tv_sku_rebateAmount = (TextView) view.findViewById(R.id.tv_sku_rebateAmount);
        tv_discounted_price= (TextView) view.findViewById(R.id.tv_discounted_price);
        ll_discounted_price= (LinearLayout) view.findViewById(R.id.ll_discounted_price);
        tv_discounted_usePrice= (TextView) view.findViewById(R.id.tv_discounted_usePrice);
        tv_factoryPrice = (TextView) view.findViewById(R.id.tv_factoryPrice);//出厂价
        tv_listPrice = (TextView) view.findViewById(R.id.tv_listPrice);//挂牌价
        text_sku_minutia = (TextView) view.findViewById(R.id.text_sku_minutia);//已选规格
        btn_close_window = (ImageView) view.findViewById(R.id.btn_close_window);
        recycler_sku = (RecyclerView) view.findViewById(R.id.recycler_sku);
        tv_sku_add_cart= (TextView) view.findViewById(R.id.tv_sku_add_cart);
        // The bottom button reads as a finish action here. Its clicks are handled in onClick under
        // tv_sku_add_cart.
        tv_sku_add_cart.setText("完成");
        btn_to_pay = (RoundTextView) view.findViewById(R.id.btn_to_pay);
        layout_buy_product = (LinearLayout) view.findViewById(R.id.layout_buy_product);
        layoutMinutiaNum = (LinearLayout)view.findViewById(R.id.layout_minutia_num);//购买数量 隐藏
        // Quantity is not edited in this dialog, which is why addOrderNum keeps its initial value.
        layoutMinutiaNum.setVisibility(View.GONE);
        tv_sku_add_cart.setOnClickListener(this);
        btn_close_window.setOnClickListener(this);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // With x and y set to 0 below, the dialog sits at the bottom-left corner, and the minimum
        // width set above lets it span the screen.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 软键盘弹出时不调整布局
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标

        dialogWindow.setAttributes(lp);

        // Order matters. setRecycler creates skuAdapter, which compareMinutiaCombinate reads, and
        // loadMinutiaInfo needs selectMinutiaCombinate to have been set by a match.
        setRecycler();//初始化 规格列表
        compareMinutiaCombinate();
        loadMinutiaInfo();//初始化最小规格价格


        return this;
    }

    /**
     * Creates the adapter only on the first call, but attaches it and replaces its listener on
     * every call. The listener starts a new match whenever the adapter reports a changed pick.
     */
    private void setRecycler() {


        if (skuAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recycler_sku.setLayoutManager(linearLayoutManager);

            skuAdapter = new CartSkuAdapter(minutiaTitles,context,purchaseProduct,minutiaCombinateList);

        }
        recycler_sku.setAdapter(skuAdapter);
        skuAdapter.setNotifyMinutiaListener(new NotifyMinutiaListener() {
            @Override
            public void notifyMinutiaChanged() {
                compareMinutiaCombinate();//调用  重新计算SKU
                // Reads the field after matching, so it logs the previous combination when the new
                // picks matched none.
                Log.d("sku4","-----匹配SKU------已选--->" + selectMinutiaCombinate.getSkuBrief());
            }

            @Override
            public void removeMinutionChanged() {
            }
        });
    }

    /**
     * Copies the adapter's picked ids (one map value per entry, in the map's iteration order) into
     * selectMinutiaIds. It then checks each combination in list order with ValidateUtil.compare.
     * The first one that compares equal becomes the selection and the UI is redrawn; later ones
     * are not checked. If none match, the previous selection and display stay as they were. For
     * example, picks {0:"a", 1:"b"} give the list ["a","b"], and a combination whose SKU id list
     * compares equal to it is chosen.
     */
    private void compareMinutiaCombinate(){  //重新计算SKU
        if(selectMinutiaIds == null )
            selectMinutiaIds = new ArrayList<>();
        else
            selectMinutiaIds.clear();
        for (Map.Entry<Integer, String> entry : skuAdapter.getSelectMinutiaIds().entrySet()) {

            String value = entry.getValue();
            selectMinutiaIds.add(value);
        }
        for (MinutiaCombinate minutiaCombinate: minutiaCombinateList){
            boolean iscompare = ValidateUtil.compare(minutiaCombinate.getSkuIdList() , selectMinutiaIds);
            if(iscompare ) {
                selectMinutiaCombinate = minutiaCombinate;//SKU 找到了
                loadMinutiaInfo();//刷新SKU
                break;
            }
        }
        // Runs whether or not a match was found, so the adapter redraws the picks it just
        // reported.
        skuAdapter.notifyDataSetChanged() ;
    }

    /**
     * Redraws the header from selectMinutiaCombinate: summary text, image, prices and discounts.
     * It also posts the combination's supply cycle. Each optional block is hidden when its amount
     * is zero or less, so switching to a SKU without that amount clears the earlier value.
     */
    private void loadMinutiaInfo() {

        Log.d("sku4","-----------有细目------已选--->" + selectMinutiaCombinate.getSkuBrief());
        text_sku_minutia.setText("已选" + selectMinutiaCombinate.getSkuBrief()) ;

        //商品图片
        if(!TextUtils.isEmpty(selectMinutiaCombinate.getPicPath())){
            // The thumbnail uses the small-image URL, while a tap opens the source-image URL in
            // the preview screen.
            ImageLoader.loadOriginImage((ImageUtil.spliceSmallImageUrl(selectMinutiaCombinate.getPicPath())), image_pic, getContext());
            image_pic.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String sourceImgPath = ImageUtil.spliceSourceImageUrl(selectMinutiaCombinate.getPicPath());
                    IntentUtils.redirectPicturePreview(context, sourceImgPath, true);
                }
            });
        }else{
            // Falls back to the product's own picture when the combination has no picture path.
            ImageLoader.loadOriginImage((ImageUtil.spliceSmallImageUrl(purchaseProduct.getProductPic())), image_pic, getContext());
            image_pic.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String sourceImgPath = ImageUtil.spliceSourceImageUrl(purchaseProduct.getProductPic());
                    IntentUtils.redirectPicturePreview(context, sourceImgPath, true);
                }
            });
        }

        //根据SKU 重新获取 供应周期
        EventBus.getDefault().post(new ProductDetailEvent(3, selectMinutiaCombinate.getCommonSupplyCycle()));

        // 当前是否登录
        if (HomeApp.hasLogin) {
            // The factory price shows only when the user is logged in and the account's
            // settlement-price flag is 1. It stays hidden when the account's isCantBuyDayUse is 1
            // and the product's wwwType is 6; in that case the text is still set but the view is
            // hidden.
            if(AppUtil.getAccount().getSeeSettlementPrice() ==1) { //出厂价 可见
                if(AppUtil.getAccount().getIsCantBuyDayUse() ==1  && purchaseProduct.getWwwType()==6) {
                    tv_factoryPrice.setText("出厂价 ¥ " + selectMinutiaCombinate.getSettlementPrice());
                    tv_factoryPrice.setVisibility(View.GONE);
                    text_sku_unmemberprice.setTextColor(getResources().getColor(R.color.grey700));
                }else {//可使用
                    tv_factoryPrice.setText("出厂价 ¥ " + selectMinutiaCombinate.getSettlementPrice());
                    tv_factoryPrice.setVisibility(View.VISIBLE);
                    text_sku_unmemberprice.setTextColor(getResources().getColor(R.color.grey700));
                }
            }else {//出厂价 不可见
                tv_factoryPrice.setVisibility(View.GONE);
                text_sku_unmemberprice.setTextColor(getResources().getColor(R.color.grey700));
            }

        }else {
            tv_factoryPrice.setVisibility(View.GONE);
            text_sku_unmemberprice.setTextColor(getResources().getColor(R.color.grey700));
        }
        // The plain price is set in every case, after the factory-price visibility has been
        // decided.
        text_sku_unmemberprice.setText(" ¥ " + selectMinutiaCombinate.getPrice());
        if(selectMinutiaCombinate.getSkuListingPrice()>0) {//挂牌价大于0 再显示
            tv_listPrice.setText("挂牌价 ¥ " + selectMinutiaCombinate.getSkuListingPrice());
            tv_listPrice.setVisibility(View.VISIBLE);
        }else {
            tv_listPrice.setVisibility(View.GONE);
        }


        if(selectMinutiaCombinate.getRebateAmount()>0){//返现金额 大于0 再显示
            ll_sku_promotion.setVisibility(View.VISIBLE);
            tv_sku_rebateAmount.setText("返现金 ¥ " + selectMinutiaCombinate.getRebateAmount());
        }else {
            ll_sku_promotion.setVisibility(View.GONE);
        }
        // Product type 2 uses getPromotionPrice and always hides the usable-points line. Other
        // types use getVoucherDiscountPrice and show getUseVoucherPrice beside it.
        if(purchaseProduct.getProductType()==2){ //抵扣券 类型 只能显示抵扣金
            if(selectMinutiaCombinate.getPromotionPrice()>0){
                ll_discounted_price.setVisibility(View.VISIBLE);
                tv_discounted_usePrice.setVisibility(View.GONE);
                tv_discounted_price.setText("" + selectMinutiaCombinate.getPromotionPrice());
                text_sku_unmemberprice_String.setTextColor(getResources().getColor(R.color.grey700));//元不用划
            }else {
                ll_discounted_price.setVisibility(View.GONE);
                tv_discounted_usePrice.setVisibility(View.GONE);
                text_sku_unmemberprice_String.setTextColor(getResources().getColor(R.color.grey700));//元不用划
            }
        }else {
            if (selectMinutiaCombinate.getVoucherDiscountPrice()>0) { //抵扣金 大于0才显示
                ll_discounted_price.setVisibility(View.VISIBLE);
                tv_discounted_usePrice.setVisibility(View.VISIBLE);
                tv_discounted_price.setText("" + selectMinutiaCombinate.getVoucherDiscountPrice());//抵扣金
                tv_discounted_usePrice.setText("积分可抵 ¥ " + selectMinutiaCombinate.getUseVoucherPrice());//可使用抵扣金
                text_sku_unmemberprice_String.setTextColor(getResources().getColor(R.color.grey700));//元不用划
            }else {
                ll_discounted_price.setVisibility(View.GONE);
                tv_discounted_usePrice.setVisibility(View.GONE);
                text_sku_unmemberprice_String.setTextColor(getResources().getColor(R.color.grey700));//元不用划
            }
        }
    }



    /**
     * The confirm button wraps the current combination, the product and addOrderNum in a
     * CartMinutia and posts it. Receivers tell the two uses apart by code 7 (inside the cart) or 6
     * (elsewhere). Both buttons end by dismissing the dialog.
     */
    @Override
    public void onClick(View view) {// 点击界面
        switch (view.getId()) {
            case R.id.btn_close_window://关闭
                dialog.dismiss();
                break;
            case R.id.tv_sku_add_cart://完成
                CartMinutia cartMinutia = new CartMinutia(selectMinutiaCombinate,purchaseProduct,addOrderNum);
                if(isCartActivity)//在购物车中 发更换规格
                    EventBus.getDefault().post(new CartEvent(7,cartMinutia,choseGoodType));
                else//在购物车之外 添加
                    EventBus.getDefault().post(new CartEvent(6,cartMinutia,choseGoodType));
                dialog.dismiss();
                break;
        }
    }

    /**
     * Needs builder() to have run first, since dialog stays null until then.
     */
    public void show() {
        dialog.show();
    }

    public SkuPopWindow_Cart setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public SkuPopWindow_Cart setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        return this;
    }
}
