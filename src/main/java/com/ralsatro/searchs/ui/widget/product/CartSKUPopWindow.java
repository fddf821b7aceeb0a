/*
 * Shows a bottom-anchored dialog where the user picks a product's spec combination, order quantity
 * and futures or spot mode, then posts the choice on the EventBus and closes. One constructor
 * takes a ProductBean with no spec groups and reads prices and stock from it. The other takes spec
 * groups, their combinations and a cart line, and leaves productBean null. builder() must run
 * before show() or the setters, because it creates the dialog and the list adapter. The adapters
 * call back into this class, which keeps allChecked, selectMinutiaCombinate and addOrderNum
 * current, and the action buttons read those three fields.
 */
package com.ralsatro.searchs.ui.widget.product;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.ralsatro.bdsdk.utils.HideInputUtils;
import com.ralsatro.bdsdk.utils.ValidateUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.cart.CartMinutia;
import com.ralsatro.searchs.entity.cart.PurchaseProduct;
import com.ralsatro.searchs.entity.product.Minutia;
import com.ralsatro.searchs.entity.product.MinutiaCombinate;
import com.ralsatro.searchs.entity.product.MinutiaTitle;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.event.CartEvent;
import com.ralsatro.searchs.event.MinutiaEvent;
import com.ralsatro.searchs.ui.adapter.listener.NotifyMinutiaListener;
import com.ralsatro.searchs.ui.adapter.listener.SoptMinutiaListener;
import com.ralsatro.searchs.ui.adapter.product.MinutiaAdapter;
import com.ralsatro.searchs.ui.adapter.product.SoptMinutiaAdapter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.MyToast;
import com.flyco.roundview.RoundTextView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * SKU
 * */
public class CartSKUPopWindow extends View implements View.OnClickListener {

    private Display display;
    private Context context;
    private TextView minutiaPriceText, btnNumMinus, btnNumPlus, textMinutiaNum, textBeginNum, textProductMinutia, textFreight, textUnMemberPrice;
    private TextView tv_discounted_price, tv_discounted_priceName, tv_discounted_usePrice;
    private ImageView closeWindowButton, imageProduct;
    private EditText textEditNum;
    private RecyclerView minutiaRecycler;
    private RoundTextView confirmMinutiaButton;
    private RoundTextView textToBuy, textAddCart;
    private Dialog dialog;
    private MinutiaAdapter minutiaAdapter;
    private SoptMinutiaAdapter soptMinutiaAdapter;
    private ProductBean productBean;
    private PurchaseProduct purchaseProduct;
    private List<MinutiaTitle> minutiaTitles;
    /**
     * True once the selected options match a combination, or when there are no spec groups. The
     * confirm, add-to-cart and buy buttons only act while it is true.
     */
    private boolean allChecked;
    private List<MinutiaCombinate> minutiaCombinateList = new ArrayList<>();
    /**
     * Combination id of the cart line when the window opened. isSelectMinutia compares it with the
     * resolved combination. The ProductBean constructor leaves it at 0.
     */
    private long selectMinutiaId;
    /**
     * Quantity carried by every posted event. The plus and minus buttons change it, and doValidate
     * overwrites it with the typed value.
     */
    private int addOrderNum;
    /**
     * beginOrderNum is the minimum order count. When isNeedMOQMultiple is not 1 it is also the
     * step size and the quantity field is read-only. When it is 1 the field is editable and the
     * step is one.
     */
    private int beginOrderNum, isNeedMOQMultiple;
    private LinearLayout layoutMinutiaNum;
    private LinearLayout layoutLocation, layoutSpot, ll_discounted_price;
    private SuperTextView textLocation;
    private View line, lineBottom;
    private LinearLayout layoutBottom;
    private CheckBox textFutures, textSpot;
    /**
     * Option ids chosen in each spec group, rebuilt from the active adapter's map on every change.
     * compareMinutiaCombinate and setSpotMinutia clear and refill it.
     */
    private List<String> selectMinutiaIds;
    private boolean isAddCart;
    /**
     * Both constructors set this to true, so setTextEditNum always starts the count from cartNum.
     */
    private boolean isFromCart;
    private int cartNum;
    private boolean isShowLayoutBottom;
    private boolean isCartActivity;

    /* 1-期货 2-现货 */
    private int choseGoodType = 1;
    private String productPic;
    private int virtualNum;
    /**
     * Combination matching the current selection, or null until one matches. Finding no match
     * leaves the previous value in place rather than clearing it.
     */
    private MinutiaCombinate selectMinutiaCombinate;
    private int commonSupplyCycle;

    /**
     * Product-level form: minutiaTitles stays null, so builder() marks the selection complete and
     * fills the view from productBean.
     */
    public CartSKUPopWindow(Context context, ProductBean productBean, boolean isCartActivity, int cartNum, PurchaseProduct purchaseProduct) {
        super(context);
        this.context = context;
        this.productBean = productBean;
        this.isAddCart = true;
        this.isFromCart = true;
        this.isCartActivity = isCartActivity;
        this.beginOrderNum = productBean.getBeginOrderNum();
        this.isNeedMOQMultiple = productBean.getIsNeedMOQMultiple();
        this.cartNum = cartNum;
        this.purchaseProduct = purchaseProduct;
        // The default display's width later becomes the dialog content's minimum width, so the
        // sheet spans the screen.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Cart-line form: productBean stays null. Every path that reads productBean first checks that
     * minutiaTitles is null, so this form never reaches it. minutiaTitles must be non-null here
     * because its size is logged.
     */
    public CartSKUPopWindow(Context context, List<MinutiaTitle> minutiaTitles, List<MinutiaCombinate> minutiaCombinate, PurchaseProduct purchaseProduct, boolean isCartActivity) {
        super(context);
        this.context = context;
        this.minutiaTitles = minutiaTitles;
        this.minutiaCombinateList = minutiaCombinate;
        this.purchaseProduct = purchaseProduct;
        this.productPic = purchaseProduct.getProductPic();
        this.beginOrderNum = purchaseProduct.getBeginOrderNum();
        this.isNeedMOQMultiple = purchaseProduct.getIsNeedMOQMultiple();
        selectMinutiaId = purchaseProduct.getProductMinutiaId(); // 选中的细目id
        this.isAddCart = true;
        this.isFromCart = true;
        this.isCartActivity = isCartActivity;
        // The cart line's current quantity becomes the starting count through setTextEditNum.
        this.cartNum = purchaseProduct.getProductNum();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        Log.d("889", "minutiaTitles.size()===>" + minutiaTitles.size());
    }

    /**
     * Inflates the layout, wires the click listeners and configures the dialog window. setRecycler
     * must run before compareMinutiaCombinate, which reads minutiaAdapter. compareMinutiaCombinate
     * resolves any selection the adapter already reports, and fills the view if that selection
     * matches a combination.
     */
    public CartSKUPopWindow builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.minutia_pop_window, null);
        view.setMinimumWidth(display.getWidth());
        minutiaPriceText = view.findViewById(R.id.text_minutia_price);
        textUnMemberPrice = view.findViewById(R.id.text_product_unmemberprice);
        textMinutiaNum = view.findViewById(R.id.text_minutia_num);
        closeWindowButton = view.findViewById(R.id.btn_close_window);
        minutiaRecycler = view.findViewById(R.id.recycler_minutia);
        confirmMinutiaButton = view.findViewById(R.id.btn_confirm_minutia);
        textAddCart = view.findViewById(R.id.btn_add_cart);
        textToBuy = view.findViewById(R.id.btn_to_pay);
        layoutBottom = view.findViewById(R.id.layout_buy_product);
        textToBuy.setOnClickListener(this);
        textAddCart.setOnClickListener(this);
        layoutMinutiaNum = view.findViewById(R.id.layout_minutia_num);
        btnNumMinus = view.findViewById(R.id.btn_num_minus);
        textEditNum = view.findViewById(R.id.text_edit_num);
        btnNumPlus = view.findViewById(R.id.btn_num_plus);
        textBeginNum = view.findViewById(R.id.text_begin_num);
        imageProduct = view.findViewById(R.id.image_pic);
        textProductMinutia = view.findViewById(R.id.text_product_minutia);
        ll_discounted_price = view.findViewById(R.id.ll_discounted_price);
        tv_discounted_price = view.findViewById(R.id.tv_discounted_price);
        tv_discounted_priceName = view.findViewById(R.id.tv_discounted_priceName);
        tv_discounted_usePrice = view.findViewById(R.id.tv_discounted_usePrice);
        layoutLocation = view.findViewById(R.id.layout_location);
        layoutSpot = view.findViewById(R.id.layout_spot);
        textFreight = view.findViewById(R.id.text_freight);
        textLocation = view.findViewById(R.id.text_location);
        textFutures = view.findViewById(R.id.text_futures);
        textSpot = view.findViewById(R.id.text_spot);
        line = view.findViewById(R.id.line);
        lineBottom = view.findViewById(R.id.line_bottom);
        // Freight, location and the divider start hidden. Nothing else in this class shows them
        // again.
        textFreight.setVisibility(View.GONE);
        layoutLocation.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        textFutures.setOnClickListener(this);
        textSpot.setOnClickListener(this);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with x and y at 0 pins the sheet to the bottom edge of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // ADJUST_NOTHING stops the window from resizing or moving when the keyboard opens for the
        // quantity field.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
        setRecycler();
        setTextEditNum();
        compareMinutiaCombinate();
        // When there are no spec groups, nothing has to be picked, so the selection counts as
        // complete right away.
        if (minutiaTitles == null) {
            allChecked = true;
        }
        btnNumMinus.setOnClickListener(this);
        btnNumPlus.setOnClickListener(this);
        closeWindowButton.setOnClickListener(this);
        confirmMinutiaButton.setOnClickListener(this);
        textSpot.setVisibility(View.GONE);
        // With no spec groups, selectMinutiaCombinate is still null, so loadMinutiaInfo takes its
        // ProductBean branch.
        if (minutiaTitles == null) {
            loadMinutiaInfo();
        }
        return this;
    }

    /**
     * Resets the quantity field and addOrderNum. loadMinutiaInfo calls this again whenever a
     * combination resolves, so any typed count goes back to cartNum and a new minimum is shown.
     */
    private void setTextEditNum() {
        if (isFromCart) {
            addOrderNum = cartNum;
            textEditNum.setText(cartNum + "");
        } else {
            addOrderNum = beginOrderNum;
            textEditNum.setText(beginOrderNum + "");
        }
        textBeginNum.setText(beginOrderNum + "");
        if (isNeedMOQMultiple == 1) {
            textEditNum.setEnabled(true);
        } else {
            textEditNum.setEnabled(false);
        }

        // Each call replaces the focus listener. When focus is lost, an empty field becomes "1"
        // and the keyboard closes. doValidate still rejects 1 when the minimum is higher.
        textEditNum.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (TextUtils.isEmpty(textEditNum.getText().toString().trim())) {
                        textEditNum.setText("1");
                    }
                    HideInputUtils.closeKeyBoard(textEditNum, context);
                }
            }
        });
    }

    /**
     * Joins the ids from MinutiaAdapter's group-to-option map and looks for the first combination
     * whose sku id list ValidateUtil.compare matches. On a match it stores that combination, sets
     * allChecked and refreshes prices, stock and picture. With no match allChecked stays false.
     */
    private void compareMinutiaCombinate() {
        if (minutiaTitles != null) {
            allChecked = false;
            if (selectMinutiaIds == null) {
                selectMinutiaIds = new ArrayList<>();
            } else {
                selectMinutiaIds.clear();
            }
            for (Map.Entry<Integer, String> entry : minutiaAdapter.getSelectMinutiaIds().entrySet()) {
                String value = entry.getValue();
                selectMinutiaIds.add(value);
            }
            for (MinutiaCombinate combinate : minutiaCombinateList) {
                if (ValidateUtil.compare(combinate.getSkuIdList(), selectMinutiaIds)) {
                    selectMinutiaCombinate = combinate;
                    allChecked = true;
                    loadMinutiaInfo();
                    break;
                }
            }
        } else {
            allChecked = true;
        }

    }

    /**
     * Fills stock, minimum, prices and picture from the resolved combination, or from productBean
     * when none is set. For the cart-line form, only the combination branch runs, because this
     * method is called only after a match.
     */
    private void loadMinutiaInfo() {
        if (selectMinutiaCombinate != null) {
            textFutures.setText("下单后" + selectMinutiaCombinate.getCommonSupplyCycle() + "天发货");
            virtualNum = selectMinutiaCombinate.getVirtualNum();
            // Both branches show the same stock text, so the futures and spot choice does not
            // change the label here.
            if (choseGoodType == 1) {
                textMinutiaNum.setText("库存" + selectMinutiaCombinate.getVirtualNum() + "件");
            } else {
                textMinutiaNum.setText("库存" + selectMinutiaCombinate.getVirtualNum() + "件");
            }
            // The combination's own minimum replaces the one from the constructor, and
            // setTextEditNum then shows it next to the reset count.
            beginOrderNum = selectMinutiaCombinate.getBeginOrderNum();
            setTextEditNum();
            minutiaPriceText.setText("¥ " + selectMinutiaCombinate.getMemberShipPrice());
            textUnMemberPrice.setText("¥ " + selectMinutiaCombinate.getPrice());
            // A promotion flag of 2 shows the promotion price when it is above 0 and hides the
            // points line. In every other case the voucher discount price is shown with the
            // points-deductible amount, or the whole price row is hidden when that price is 0 or
            // below.
            if (selectMinutiaCombinate.getPromotionSales() == 2) {
                if(selectMinutiaCombinate.getPromotionPrice()>0){
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("促销价");
                    tv_discounted_price.setText(selectMinutiaCombinate.getPromotionPrice()+"");
                    tv_discounted_usePrice.setVisibility(View.GONE);
                }else {
                    ll_discounted_price.setVisibility(View.GONE);
                    tv_discounted_usePrice.setVisibility(View.GONE);
                }
            } else {
                tv_discounted_priceName.setText("会员价");
                if (selectMinutiaCombinate.getVoucherDiscountPrice() > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_price.setText(selectMinutiaCombinate.getVoucherDiscountPrice() + "");
                    tv_discounted_usePrice.setVisibility(View.VISIBLE);
                    tv_discounted_usePrice.setText("积分可抵 ¥ " + selectMinutiaCombinate.getUseVoucherPrice());
                }else {
                    ll_discounted_price.setVisibility(View.GONE);
                    tv_discounted_usePrice.setVisibility(View.GONE);
                }
            }
            textProductMinutia.setText("已选：" + selectMinutiaCombinate.getSkuBrief());
            // Uses the combination's picture when present. Otherwise it falls back to productPic,
            // which only the cart-line constructor sets.
            if (!TextUtils.isEmpty(selectMinutiaCombinate.getPicPath())) {
                String smallImageUrl = ImageUtil.spliceSmallImageUrl(selectMinutiaCombinate.getPicPath());
                KLog.e("商品细目小图片：-----------" + smallImageUrl);
                ImageLoader.loadOriginImage(smallImageUrl, imageProduct, getContext());
            } else {
                String smallImageUrl = ImageUtil.spliceSmallImageUrl(productPic);
                KLog.e("商品细目小图片：-----------" + smallImageUrl);
                ImageLoader.loadOriginImage(smallImageUrl, imageProduct, getContext());
            }
        } else {
            textFutures.setText("下单后" + productBean.getCommonSupplyCycle() + "天发货");
            virtualNum = productBean.getVirtualNum();
            if (choseGoodType == 1) {
                textMinutiaNum.setText("库存" + productBean.getVirtualNum() + "件");
            } else {
                textMinutiaNum.setText("库存" + productBean.getVirtualNum() + "件");
            }
            beginOrderNum = productBean.getBeginOrderNum();
            setTextEditNum();
            minutiaPriceText.setText("¥ " + productBean.getMemberShipPrice());
            textUnMemberPrice.setText("¥ " + productBean.getProductPrice());
            textProductMinutia.setText("已选：" + productBean.getProductName());
            // In the product branch, the image is left as it is when the product has no picture.
            if (!TextUtils.isEmpty(productBean.getProductPic())) {
                String smallImageUrl = ImageUtil.spliceSmallImageUrl(productBean.getProductPic());
                KLog.e("商品细目小图片：-----------" + smallImageUrl);
                ImageLoader.loadOriginImage(smallImageUrl, imageProduct, getContext());
            }
            if (productBean.getPromoteSales() == 2) {
                if(productBean.getPromotionPrice()>0){
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("促销价");
                    tv_discounted_price.setText(productBean.getPromotionPrice()+"");
                    tv_discounted_usePrice.setVisibility(View.GONE);
                }else {
                    ll_discounted_price.setVisibility(View.GONE);
                    tv_discounted_usePrice.setVisibility(View.GONE);
                }
            } else {
                if(productBean.getVoucherDiscountPrice()>0){
                    tv_discounted_priceName.setText("会员价");
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_price.setText(productBean.getVoucherDiscountPrice()+"");
                    tv_discounted_usePrice.setVisibility(View.VISIBLE);
                    tv_discounted_usePrice.setText("积分可抵 ¥ "+productBean.getUseVoucherPrice());
                }else {
                    ll_discounted_price.setVisibility(View.GONE);
                    tv_discounted_usePrice.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Only runs when spec groups exist. Each call creates a new MinutiaAdapter, with the cart line
     * passed in, and sets it on the list. The adapter's change callback re-resolves the
     * combination.
     */
    private void setRecycler() {
        if (minutiaTitles != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, OrientationHelper.VERTICAL, false);
            minutiaRecycler.setLayoutManager(layoutManager);
            minutiaAdapter = new MinutiaAdapter(minutiaTitles, context, purchaseProduct);
            minutiaRecycler.setAdapter(minutiaAdapter);
            minutiaAdapter.setNotifyMinutiaListener(new NotifyMinutiaListener() {
                @Override
                public void notifyMinutiaChanged() {
                    compareMinutiaCombinate();
                }

                @Override
                public void removeMinutionChanged() {
                }
            });

        }
    }

    /**
     * 现货
     */
    private void setSpotRecycler() {
        // The spot adapter is created once and reused. Each call sets it on the list again and
        // replaces its listener. Choosing an option runs setSpotMinutia, and clearing one runs
        // cancelCheckNotify.
        if (soptMinutiaAdapter == null) {
            soptMinutiaAdapter = new SoptMinutiaAdapter(minutiaTitles, context);
        }

        minutiaRecycler.setAdapter(soptMinutiaAdapter);
        soptMinutiaAdapter.setSoptMinutiaListener(new SoptMinutiaListener() {
            @Override
            public void notifySoptMinutiaChanged() {
                setSpotMinutia();
            }

            @Override
            public void notifyCancleMinutiaChanged() {
                cancelCheckNotify();
            }
        });


    }

    /**
     * Must follow builder(), which creates the dialog.
     */
    public CartSKUPopWindow setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public CartSKUPopWindow setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Plus example: with a minimum of 5 and isNeedMOQMultiple not 1, a count of 10 becomes 15.
        // When it is 1, a typed 7 is read first and becomes 8.
        switch (v.getId()) {
            case R.id.btn_num_plus:
                syncTypedNum();
                if (isNeedMOQMultiple == 1) {
                    this.addOrderNum++;
                } else {
                    this.addOrderNum += beginOrderNum;
                }
                textEditNum.setText(addOrderNum + "");

                break;
            // Minus only steps down while the count is above the minimum. With a minimum of 5 and
            // step 5, a count of 10 becomes 5, and at 5 a warning is shown. The field is rewritten
            // in both cases.
            case R.id.btn_num_minus:
                syncTypedNum();
                if (addOrderNum > beginOrderNum) {
                    if (isNeedMOQMultiple == 1) {
                        this.addOrderNum--;
                    } else {
                        this.addOrderNum -= beginOrderNum;
                    }
                } else {
                    MyToast.showShortToast(context.getString(R.string.num_minus_warn));
                }
                textEditNum.setText(addOrderNum + "");
                break;
            case R.id.btn_close_window:
                dialog.dismiss();
                break;
            case R.id.btn_confirm_minutia:
                // Sends the event only when the selection is complete and the typed count passes
                // doValidate. The dialog stays open when validation fails.
                if (allChecked) {
                    if (doValidate()) {
                        // Codes 9 and 8, for the cart screen and other screens, mean the resolved
                        // combination is still the one the cart line opened with. Codes 7 and 6
                        // mean it differs.
                        if (isSelectMinutia()) {
                            if (isCartActivity) {
                                CartMinutia cartMinutia = new CartMinutia(selectMinutiaCombinate, purchaseProduct, addOrderNum);
                                EventBus.getDefault().post(new CartEvent(9, cartMinutia, choseGoodType));
                            } else {
                                CartMinutia cartMinutia = new CartMinutia(selectMinutiaCombinate, purchaseProduct, addOrderNum);
                                EventBus.getDefault().post(new CartEvent(8, cartMinutia, choseGoodType));
                            }
                        } else {
                            if (isCartActivity) {
                                CartMinutia cartMinutia = new CartMinutia(selectMinutiaCombinate, purchaseProduct, addOrderNum);
                                EventBus.getDefault().post(new CartEvent(7, cartMinutia, choseGoodType));
                            } else {
                                CartMinutia cartMinutia;
                                if (selectMinutiaCombinate != null) {
                                    cartMinutia = new CartMinutia(selectMinutiaCombinate, purchaseProduct, addOrderNum);
                                } else {
                                    // Without a resolved combination, a blank one with id -1
                                    // stands in, so CartMinutia still has a combination to hold.
                                    MinutiaCombinate minutiaCombinate = new MinutiaCombinate();
                                    minutiaCombinate.setProductMinutiaId(-1L);
                                    cartMinutia = new CartMinutia(minutiaCombinate, purchaseProduct, addOrderNum);

                                }
                                EventBus.getDefault().post(new CartEvent(6, cartMinutia, choseGoodType));
                            }
                        }
                        dialog.dismiss();
                    }
                } else {
                    MyToast.showShortToast("完成---尚有选项未选择");
                }
                break;
            case R.id.text_futures:
                // Switching back to futures restores prices and rebuilds the list with a new
                // MinutiaAdapter, which replaces the spot adapter.
                setFutereUI();
                if (minutiaTitles != null) {
                    setRecycler();
                }

                break;
            case R.id.text_spot:
                setSoptUI();
                //模拟设置选择效果
                if (minutiaTitles != null) {
                    // Entering spot mode clears every option's checked flag and re-enables all
                    // options before stock rules are applied again.
                    for (int groupIndex = 0; groupIndex < minutiaTitles.size(); groupIndex++) {
                        for (int posIndex = 0; posIndex < minutiaTitles.get(groupIndex).getMinutias().size(); posIndex++) {
                            minutiaTitles.get(groupIndex).getMinutias().get(posIndex).setChecked(false);
                            minutiaTitles.get(groupIndex).getMinutias().get(posIndex).setEnabled(true);
                        }
                    }
                    //当只有一个条件时，设置不可用
                    if (minutiaTitles.size() == 1) {
                        // With a single spec group, each option whose id equals a combination's
                        // sku is disabled when selectMinutiaCombinate's stock is zero or below.
                        for (int i = 0; i < minutiaTitles.get(0).getMinutias().size(); i++) {
                            for (int j = 0; j < minutiaCombinateList.size(); j++) {
                                if(minutiaTitles.get(0).getMinutias().get(i).getMinutiaId().equals(minutiaCombinateList.get(j).getSku())){
                                    if(selectMinutiaCombinate.getVirtualNum() <= 0)
                                        minutiaTitles.get(0).getMinutias().get(i).setEnabled(false);
                                }
                            }
                        }
                    }
                    setSpotRecycler();
                    if (minutiaTitles != null) {
                        soptMinutiaAdapter.checkedSpotGood(true);
                    }

                }
                break;
            case R.id.btn_add_cart:  //加入购物车
                if (allChecked) {
                    if (doValidate()) {
                        // Code 1 here and code 0 for the buy button both carry the resolved
                        // combination, which is null in the product-level form, together with the
                        // validated count and the goods type.
                        EventBus.getDefault().post(new MinutiaEvent(1, selectMinutiaCombinate, addOrderNum, choseGoodType));
                        dialog.dismiss();
                    }
                } else {
                    MyToast.showShortToast("尚有选项未选择");
                }
                break;
            case R.id.btn_to_pay:
                if (allChecked) {
                    if (doValidate()) {
                        EventBus.getDefault().post(new MinutiaEvent(0, selectMinutiaCombinate, addOrderNum, choseGoodType));
                        dialog.dismiss();
                    }
                } else {
                    MyToast.showShortToast("尚有选项未选择");
                }

                break;
        }
    }

    public void show() {
        dialog.show();
    }

    // When the field is editable, the typed number becomes the base for plus and minus.
    private void syncTypedNum() {
        // Applies only when the field is editable. A read-only field already matches addOrderNum.
        if (isNeedMOQMultiple == 1) {
            // The stored count stays when the field holds no usable number.
            addOrderNum = AppUtil.parseInt(textEditNum.getText().toString().trim(), addOrderNum);
        }
    }

    //数据验证
    private boolean doValidate() {
        boolean result = false;
        // Example with a minimum of 5: "3" shows the warning and returns false, while "12" returns
        // true and sets addOrderNum to 12.
        String strNum = textEditNum.getText().toString().trim();
        if (TextUtils.isEmpty(strNum)) {
            MyToast.showShortToast(context.getString(R.string.less_begin_num));
        } else {
            // Text beyond the int range or with non-digits is rejected. The accepted value is
            // copied into addOrderNum, so events carry the typed number rather than the button
            // count.
            int num;
            try {
                num = Integer.parseInt(strNum);
            } catch (NumberFormatException e) {
                MyToast.showShortToast(context.getString(R.string.less_begin_num));
                return false;
            }
            if (num < beginOrderNum) {
                MyToast.showShortToast(context.getString(R.string.less_begin_num));
            } else {
                result = true;
                addOrderNum = num;
            }
        }

        return result;
    }

    /**
     * True only when a combination is resolved and its id equals the id the cart line was opened
     * with.
     */
    private boolean isSelectMinutia() {
        boolean isSelect = false;
        if (selectMinutiaCombinate != null) {
            if (selectMinutiaId == selectMinutiaCombinate.getProductMinutiaId()) {
                isSelect = true;
            }
        }
        return isSelect;
    }

    /*
      根据细目id  得到minutiaTitles 中  对应的id 的位置
     */
    private int getMinutiaPosition(int minutId, String minutid) {
        int position = 0;
        List<Minutia> minutias = minutiaTitles.get(minutId).getMinutias();
        for (int i = 0; i < minutias.size(); i++) {
            if (minutias.get(i).getMinutiaId().equals(minutid)) {
                position = i;
            }
        }
        return position;
    }

    /**
     * 选中现货
     */
    private void setSoptUI(){
        // With spec groups present the user must pick a combination again for spot, so allChecked
        // becomes false. Without groups nothing has to be picked, so it becomes true.
        choseGoodType = 2;
        if (minutiaTitles != null && minutiaTitles.size() != 0) {
            allChecked = false;
        } else {
            allChecked = true;
        }
        textSpot.setChecked(true);
        textFutures.setChecked(false);
        if (minutiaTitles == null) {
            minutiaPriceText.setText("¥ " + productBean.getSpotPrice());
            textMinutiaNum.setText(productBean.getVirtualNum() + "件");
        } else {
            // With spec groups the price shows 0 until setSpotMinutia resolves a full combination
            // and loadMinutiaInfo writes the real price.
            minutiaPriceText.setText("¥ " + 0);
        }
        textMinutiaNum.setVisibility(View.VISIBLE);



    }

    /**
     * 选中期货
     */
    private void setFutereUI(){
        // Futures never blocks confirmation, and allChecked is set to true here. The spec-group
        // branch reads selectMinutiaCombinate and needs it to be non-null.
        choseGoodType = 1;
        allChecked = true;
        textFutures.setChecked(true);
        textSpot.setChecked(false);
        if (minutiaTitles == null){
            minutiaPriceText.setText("¥ "+productBean.getMemberShipPrice());
            textUnMemberPrice.setText("¥ "+productBean.getProductPrice());
            if (productBean.getPromoteSales() == 2){
                if (productBean.getPromotionPrice()>0){
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("促销价");
                    tv_discounted_price.setText(productBean.getPromotionPrice()+"");
                    tv_discounted_usePrice.setVisibility(View.VISIBLE);
                    tv_discounted_usePrice.setVisibility(View.GONE);
                }else {
                    ll_discounted_price.setVisibility(View.GONE);
                    tv_discounted_usePrice.setVisibility(View.GONE);
                }
            }else {
                if (productBean.getVoucherDiscountPrice()>0){
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("会员价");
                    tv_discounted_price.setText(productBean.getVoucherDiscountPrice()+"");
                    tv_discounted_usePrice.setVisibility(View.VISIBLE);
                    tv_discounted_usePrice.setText("积分可抵 ¥ "+productBean.getUseVoucherPrice());
                }else {
                    ll_discounted_price.setVisibility(View.GONE);
                    tv_discounted_usePrice.setVisibility(View.GONE);
                }
            }
        }else {
            minutiaPriceText.setText("¥ "+selectMinutiaCombinate.getMemberShipPrice());
            textUnMemberPrice.setText("¥ "+selectMinutiaCombinate.getPrice());
            if (selectMinutiaCombinate.getPromotionSales() == 2){
                if (selectMinutiaCombinate.getPromotionPrice()>0){
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("促销价");
                    tv_discounted_price.setText(selectMinutiaCombinate.getPromotionPrice()+"");
                    tv_discounted_usePrice.setVisibility(View.GONE);
                }else {
                    ll_discounted_price.setVisibility(View.GONE);
                    tv_discounted_usePrice.setVisibility(View.GONE);
                }
            }else {
                if (selectMinutiaCombinate.getVoucherDiscountPrice()>0){
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("会员价");
                    tv_discounted_price.setText(selectMinutiaCombinate.getVoucherDiscountPrice()+"");
                    tv_discounted_usePrice.setVisibility(View.VISIBLE);
                    tv_discounted_usePrice.setText("积分可抵 ¥ "+selectMinutiaCombinate.getUseVoucherPrice());
                }else {
                    ll_discounted_price.setVisibility(View.GONE);
                    tv_discounted_usePrice.setVisibility(View.GONE);
                }
            }
        }

    }
    /**
     * 设置现货选中
     */
    private void setSpotMinutia() {
        // Runs after each spot selection. It rebuilds selectMinutiaIds and a parallel list of
        // group indexes from the adapter's map. Entries at the same index j in the two lists come
        // from the same map entry.
        List<Integer> currentSelectedIds = new ArrayList<>();
        List<Integer> minutiaTitlesIds = new ArrayList<>();
        for (int i = 0; i < minutiaTitles.size(); i++) {
            minutiaTitlesIds.add(i);
        }
        allChecked = false;
        if (selectMinutiaIds == null) {
            selectMinutiaIds = new ArrayList<>();
        } else {
            selectMinutiaIds.clear();
        }

        Map<Integer, String> selectMaps = soptMinutiaAdapter.getSelectMinutiaIds();
        for (Map.Entry<Integer, String> entry : selectMaps.entrySet()) {
            String value = entry.getValue();
            selectMinutiaIds.add(value);
            //已选的id   根据位置select
            currentSelectedIds.add(entry.getKey());
            Log.d("已选细目","已选细目====>" + entry.getKey() + "  " + entry.getValue());
            Log.d("已选细目","已选细目===size==>" + selectMinutiaIds.size());
        }

        // When exactly one group is still unpicked, each of its options is tried together with the
        // picked ids. An option is disabled when its matching combination has stock of zero or
        // below. selectMinutiaCombinate is left pointing at the last combination matched during
        // this probing.
        if (selectMaps.size() == minutiaTitles.size() - 1) {  //只差一个未选中处理
            for (int i = 0; i < minutiaTitlesIds.size(); i++) {
                if (!currentSelectedIds.contains(i)) {//根据未被选中的位置找id,遍历该位置的id,然后模拟被选，然后来判断是否能生成组合，不能生成则该细目icon全部灰色，能生成则高亮该细目
                    List<Minutia> curUncheckedMines = minutiaTitles.get(i).getMinutias();
                    for (Minutia mine :
                            curUncheckedMines) {
                        List<String> compareIds = new ArrayList<>();
                        compareIds.addAll(selectMinutiaIds);//把已选列表的ids加进来
                        compareIds.add(mine.getMinutiaId());
                        for (int j = 0; j < minutiaCombinateList.size(); j++) {
                            //根据compareIds判断，得出对应细目CombinateList,拿到该细目的库存
                            if (ValidateUtil.compare(minutiaCombinateList.get(j).getSkuIdList(), compareIds)) {
                                selectMinutiaCombinate = minutiaCombinateList.get(j);
                               if(selectMinutiaCombinate.getVirtualNum() <= 0)
                                minutiaTitles.get(i).getMinutias().get(getMinutiaPosition(i, mine.getMinutiaId())).setEnabled(false);

                                break;
                            }
                        }
                    }
                }
            }

        }

        // Once every group is picked, the matching combination is resolved and shown. Then, for
        // each picked group, each unchecked option in that group is tried in place of the current
        // pick, and it is disabled when that combination has no stock.
        if (selectMaps.size() == minutiaTitles.size()) {  //全部选完的处理
            for (MinutiaCombinate combinate : minutiaCombinateList) {
                if (ValidateUtil.compare(combinate.getSkuIdList(), selectMinutiaIds)) {
                    selectMinutiaCombinate = combinate;
                    allChecked = true;
                    loadMinutiaInfo();
                    break;
                }
            }
            for (int j = 0; j < selectMinutiaIds.size(); j++) {
                List<String> compareIds = new ArrayList<>();
                compareIds.addAll(selectMinutiaIds);
                compareIds.remove(j);
                for (int i = 0; i < minutiaTitles.get(currentSelectedIds.get(j)).getMinutias().size(); i++) {
                    // When a candidate was appended on the previous pass the list is back to full
                    // length, so the entry at index j is removed before the next candidate is
                    // added.
                    if(compareIds.size() == selectMinutiaIds.size())
                        compareIds.remove(j);
                    if(!minutiaTitles.get(currentSelectedIds.get(j)).getMinutias().get(i).isChecked()){
                        compareIds.add(minutiaTitles.get(currentSelectedIds.get(j)).getMinutias().get(i).getMinutiaId());
                        for (MinutiaCombinate combinate : minutiaCombinateList) {
                            // 缺货的组合禁用
                            if (ValidateUtil.compare(combinate.getSkuIdList(), compareIds) && combinate.getVirtualNum() <= 0) {
                                minutiaTitles.get(currentSelectedIds.get(j)).getMinutias().get(i).setEnabled(false);
                                break;
                            }
                        }
                    }
                }
            }

        }



        // Checked flags are rewritten from selectMinutiaIds, so the adapter shows exactly the ids
        // read from its own map.
        for (int i = 0; i < minutiaTitles.size(); i++) {
            for (int j = 0; j < minutiaTitles.get(i).getMinutias().size(); j++) {
                if (selectMinutiaIds.contains(minutiaTitles.get(i).getMinutias().get(j).getMinutiaId())) {
                    minutiaTitles.get(i).getMinutias().get(j).setChecked(true);
                } else {
                    minutiaTitles.get(i).getMinutias().get(j).setChecked(false);
                }
            }
        }


        for (int i = 0; i < minutiaTitles.size(); i++) {
            for (int j = 0; j < minutiaTitles.get(i).getMinutias().size(); j++) {
                Minutia minutia = minutiaTitles.get(i).getMinutias().get(j);
                KLog.i("细目----", minutia.getMinutiaName() + " " + minutia.getMinutiaId() + " " + minutia.isEnabled() + " checked" + minutia.isChecked());
            }
        }
        // Disabled and checked flags are set directly on the shared Minutia objects, so a full
        // refresh is needed to redraw every group.
        soptMinutiaAdapter.notifyDataSetChanged();

    }

    /**
     * Runs after a spot option is deselected. It rebuilds the selection and clears allChecked,
     * then re-enables options depending on how many groups are now unpicked.
     */
    private void cancelCheckNotify(){
        List<Integer> currentSelectedIds = new ArrayList<>();
        List<Integer> minutiaTitlesIds = new ArrayList<>();
        for (int i = 0; i < minutiaTitles.size(); i++) {
            minutiaTitlesIds.add(i);
        }
        allChecked = false;
        if (selectMinutiaIds == null) {
            selectMinutiaIds = new ArrayList<>();
        } else {
            selectMinutiaIds.clear();
        }

        Map<Integer, String> selectMaps = soptMinutiaAdapter.getSelectMinutiaIds();
        for (Map.Entry<Integer, String> entry : selectMaps.entrySet()) {
            String value = entry.getValue();
            selectMinutiaIds.add(value);
            //已选的id   根据位置select
            currentSelectedIds.add(entry.getKey());
            KLog.i("已选细目==", entry.getKey() + "  " + entry.getValue());
            KLog.i("已选细目==", selectMinutiaIds.size());
        }

        // Example with 3 groups and 2 picked: every option in the two picked groups is enabled
        // again. The unpicked group keeps its flags.
        if((minutiaTitles.size()>1)&&(selectMaps.size() == minutiaTitles.size() - 1)){  //解除1个细目，打开已选组的细目
            for (int i = 0; i < minutiaTitlesIds.size(); i++) {
                if (currentSelectedIds.contains(i)) {
                    for (int j = 0; j < minutiaTitles.get(i).getMinutias().size(); j++) {
                        minutiaTitles.get(i).getMinutias().get(j).setEnabled(true);

                    }
                }

            }

        }
        // Example with 3 groups and 1 picked: all options are re-enabled. With none picked,
        // neither rule applies and the flags stay as they are.
        if((minutiaTitles.size()>2)&&(selectMaps.size() == minutiaTitles.size() - 2)){ //解除2个细目，全部打开
            for (int i = 0; i < minutiaTitles.size(); i++) {
                for (int j = 0; j < minutiaTitles.get(i).getMinutias().size(); j++) {
                    minutiaTitles.get(i).getMinutias().get(j).setEnabled(true);

                }
            }
        }


        for (int i = 0; i < minutiaTitles.size(); i++) {
            for (int j = 0; j < minutiaTitles.get(i).getMinutias().size(); j++) {
                Minutia minutia = minutiaTitles.get(i).getMinutias().get(j);
                KLog.i("细目----", minutia.getMinutiaName() + " " + minutia.getMinutiaId() + " " + minutia.isEnabled() + " checked" + minutia.isChecked());
            }
        }

        soptMinutiaAdapter.notifyDataSetChanged();
    }

}
