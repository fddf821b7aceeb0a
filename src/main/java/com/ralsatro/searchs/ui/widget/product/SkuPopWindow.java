/*
 * Shows a full-width bottom dialog where the user picks a spec combination and a quantity for one
 * product, then posts the choice over EventBus. The constructor only stores the data, and
 * builder() inflates the layout, wires the buttons, creates the Dialog and fills in the first
 * display, so it must run before show(), setCancelable() or setCanceledOnTouchOutside(). Each
 * selection change in SkuAdapter calls compareMinutiaCombinate(), which looks for the combination
 * matching the chosen ids, refreshes the price panel through loadMinutiaInfo() and posts a
 * FeightEvent. The confirm button checks the quantity and the selection, posts a MinutiaEvent and
 * closes the dialog. The class extends View mainly to reach getResources() and getContext().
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ValidateUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.product.Minutia;
import com.ralsatro.searchs.entity.product.MinutiaCombinate;
import com.ralsatro.searchs.entity.product.MinutiaTitle;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.event.FeightEvent;
import com.ralsatro.searchs.event.MinutiaEvent;
import com.ralsatro.searchs.event.ProductDetailEvent;
import com.ralsatro.searchs.ui.adapter.listener.NotifyMinutiaListener;
import com.ralsatro.searchs.ui.adapter.product.SkuAdapter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//商品规格弹窗
public class SkuPopWindow extends View implements View.OnClickListener {

    /**
     * Preview image; loadMinutiaInfo() replaces its click listener on each call so the preview
     * opens the picture currently shown.
     */
    private ImageView image_pic;
    private TextView text_sku_unmemberprice;
    private TextView text_sku_unmemberprice_String;
    private TextView tv_factoryPrice;
    private TextView tv_listPrice;
    private TextView tv_sku_rebateAmount;
    private LinearLayout ll_sku_promotion;
    /**
     * Shows the "已选" line with the product name or the chosen combination's brief.
     */
    private TextView text_sku_minutia;
    private ImageView btn_close_window;
    private RecyclerView recycler_sku;
    /**
     * Confirm button; its label, and the event code it posts, depend only on whether isDirectBuy
     * is null.
     */
    private TextView tv_sku_add_cart;
    private RoundTextView btn_to_pay;
    private LinearLayout layout_buy_product;
    private LinearLayout layoutMinutiaNum;
    private TextView btnNumMinus;
    /**
     * Quantity field; the minus, plus and confirm handlers read it before acting, so a typed value
     * overrides addOrderNum.
     */
    private EditText textEditNum;
    private TextView btnNumPlus;
    private TextView textBeginNum;

    private TextView tv_discounted_price;
    private LinearLayout ll_discounted_price;
    private TextView tv_discounted_usePrice;

    //当前选购商品数
    private int addOrderNum = 1;
    //当前选中商品类型
    private int choseGoodType = 1;

    /**
     * Values of the adapter's selection map, rebuilt in place on every compareMinutiaCombinate()
     * call; the confirm check compares the stored combination against this list, so it always
     * reflects the latest selection.
     */
    private List<String> selectMinutiaIds;
    /**
     * dialog
     */
    private Dialog dialog;

    /**
     * Taken in the constructor; its width becomes the dialog content's minimum width in builder().
     */
    private Display display;

    /**
     * Created once in setRecycler() and then reused; it owns the selection state that
     * compareMinutiaCombinate() reads.
     */
    private SkuAdapter skuAdapter;

    private List<MinutiaTitle> minutiaTitles;
    private List<MinutiaCombinate> minutiaCombinateList;
    private ProductBean product;
    //选择的组合
    private MinutiaCombinate selectMinutiaCombinate;
    /**
     * Null means the product has no spec choices. It decides which branch loadMinutiaInfo() takes,
     * and whether confirm insists on a matched combination.
     */
    private MinutiaCombinate productMinutia;

    /**
     * Only its null-ness is used: non-null gives the "立即购买" label and event code 0, null gives
     * "加入购物车" and code 1.
     */
    private Integer isDirectBuy;
    private Context context;

    /**
     * Minimum order quantity, enforced at confirm and checked before a minus step.
     */
    private int beginOrderNum;
    /**
     * Selection map returned by the adapter; only its values are used, in the map's iteration
     * order.
     */
    Map<Integer, String> minutiaIdMap;

    /**
     * Stores the arguments as given; the two lists are later handed to SkuAdapter, so the dialog
     * and the adapter share them. No views exist until builder() runs.
     */
    public SkuPopWindow(Context context, List<MinutiaTitle> minutiaTitles, List<MinutiaCombinate> minutiaCombinateList
            , ProductBean product, MinutiaCombinate productMinutia, Integer isDirectBuy, int beginOrderNum) {
        super(context);
        this.context = context;
        this.minutiaTitles = minutiaTitles;
        this.minutiaCombinateList = minutiaCombinateList;
        this.product = product;
        this.productMinutia = productMinutia;
        this.isDirectBuy = isDirectBuy;
        this.beginOrderNum = beginOrderNum;

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();

    }

    /**
     * Views must be found before loadMinutiaInfo() writes to them, and setRecycler() must run
     * before compareMinutiaCombinate() because that method reads skuAdapter.
     */
    public SkuPopWindow builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.pop_sku, null);

        //设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        //初始化
        image_pic = view.findViewById(R.id.image_pic);
        text_sku_unmemberprice = view.findViewById(R.id.text_sku_unmemberprice);
        text_sku_unmemberprice_String = view.findViewById(R.id.text_sku_unmemberprice_String);

        tv_discounted_price = view.findViewById(R.id.tv_discounted_price);
        ll_discounted_price = view.findViewById(R.id.ll_discounted_price);
        tv_discounted_usePrice = view.findViewById(R.id.tv_discounted_usePrice);

        tv_factoryPrice = view.findViewById(R.id.tv_factoryPrice);
        tv_listPrice = view.findViewById(R.id.tv_listPrice);
        ll_sku_promotion = view.findViewById(R.id.ll_sku_promotion);
        tv_sku_rebateAmount = view.findViewById(R.id.tv_sku_rebateAmount);
        text_sku_minutia = view.findViewById(R.id.text_sku_minutia);
        btn_close_window = view.findViewById(R.id.btn_close_window);
        recycler_sku = view.findViewById(R.id.recycler_sku);
        tv_sku_add_cart = view.findViewById(R.id.tv_sku_add_cart);
        btn_to_pay = view.findViewById(R.id.btn_to_pay);

        layout_buy_product = view.findViewById(R.id.layout_buy_product);
        layoutMinutiaNum = view.findViewById(R.id.layout_minutia_num);
        btnNumMinus = view.findViewById(R.id.btn_num_minus);

        textEditNum = view.findViewById(R.id.text_edit_num);
        btnNumPlus = view.findViewById(R.id.btn_num_plus);
        textBeginNum = view.findViewById(R.id.text_begin_num);

        // These four views route taps to the id switch in onClick().
        btnNumMinus.setOnClickListener(this);
        btnNumPlus.setOnClickListener(this);
        tv_sku_add_cart.setOnClickListener(this);
        btn_close_window.setOnClickListener(this);


        //定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with x and y at 0 pins the sheet to the bottom edge; with the
        // minimum width set above it spans the screen.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Keeps the window from resizing or shifting when the keyboard opens for the quantity
        // field.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        lp.x = 0;//新位置X坐标
        lp.y = 0;//新位置y坐标
        dialogWindow.setAttributes(lp);

        if (isDirectBuy != null) {
            tv_sku_add_cart.setText("立即购买");
        } else {
            tv_sku_add_cart.setText("加入购物车");
        }

        // A product without specs gets its product-level prices here. With specs, the panel is
        // filled only when compareMinutiaCombinate() finds a matching combination; until then the
        // layout's own values remain.
        if (productMinutia == null) {
            loadMinutiaInfo();
        }

        // The adapter must exist before the first comparison, which runs right after to reflect
        // any initial selection.
        setRecycler();
        compareMinutiaCombinate();

        return this;
    }

    /**
     * The adapter is built once, but the adapter and the listener are attached again on every
     * call.
     */
    private void setRecycler() {
        if (skuAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(context,
                    LinearLayoutManager.VERTICAL, false);
            recycler_sku.setLayoutManager(manager);
            skuAdapter = new SkuAdapter(minutiaTitles, context, productMinutia, minutiaCombinateList);
        }
        recycler_sku.setAdapter(skuAdapter);

        // Every selection change in the adapter re-runs the combination match; the removal
        // callback does nothing.
        skuAdapter.setNotifyMinutiaListener(new NotifyMinutiaListener() {
            @Override
            public void notifyMinutiaChanged() {
                compareMinutiaCombinate();
            }

            @Override
            public void removeMinutionChanged() {
            }

        });
    }

    /**
     * 选择细目变化后比对新选择的细目id组合是否存在
     */
    private void compareMinutiaCombinate() {
        // The list is cleared rather than replaced so ids from an earlier selection cannot remain
        // in it.
        if (selectMinutiaIds == null) {
            selectMinutiaIds = new ArrayList<>();
        } else {
            selectMinutiaIds.clear();
        }
        minutiaIdMap = skuAdapter.getSelectMinutiaIds();
        for (Map.Entry<Integer, String> entry : minutiaIdMap.entrySet()) {
            String values = entry.getValue();
            selectMinutiaIds.add(values);
        }
        // The first combination whose sku id list matches wins. If none matches,
        // selectMinutiaCombinate keeps the previous match and no refresh or event happens; the
        // confirm handler catches this by comparing again.
        for (MinutiaCombinate mc : minutiaCombinateList) {
            if (ValidateUtil.compare(mc.getSkuIdList(), selectMinutiaIds)) {
                selectMinutiaCombinate = mc;
                //组合已选中细目后，更新商品细目信息
                loadMinutiaInfo();
                // Freight update with type 3, posted only when a combination matches.
                EventBus.getDefault().post(new FeightEvent(3, selectMinutiaCombinate));
                break;
            }
        }
        // The adapter is refreshed whether or not a match was found.
        skuAdapter.notifyDataSetChanged();
    }

    /**
     * 加载细目商品信息
     */
    private void loadMinutiaInfo() {
        // The branch depends on productMinutia, not on the selection, so a product without specs
        // always shows product-level values. The else branch needs selectMinutiaCombinate set,
        // which holds when it is reached from compareMinutiaCombinate() after a match.
        if (productMinutia == null) {//没有细目
            Log.d("sku2", "---没有细目--已选--->" + product.getProductName());
            text_sku_minutia.setText("已选" + product.getProductName());

            // The factory price is shown only when the user is logged in, the account may see
            // settlement prices, and not both getIsCantBuyDayUse() == 1 and wwwType 6. In that
            // last case the text is set but stays hidden.
            if (HomeApp.hasLogin) {
                if (AppUtil.getAccount().getSeeSettlementPrice() == 1) {
                    if (AppUtil.getAccount().getIsCantBuyDayUse() == 1 && product.getWwwType() == 6) {
                        tv_factoryPrice.setText("出厂价 ¥ " + product.getSettlementPrice());
                        tv_factoryPrice.setVisibility(View.GONE);
                        text_sku_unmemberprice.setTextColor(getResources().getColor(R.color.grey700));
                    } else {
                        tv_factoryPrice.setText("出厂价 ¥ " + product.getSettlementPrice());
                        tv_factoryPrice.setVisibility(View.VISIBLE);
                        text_sku_unmemberprice.setTextColor(getResources().getColor(R.color.grey700));
                    }

                } else {
                    tv_factoryPrice.setVisibility(View.GONE);
                    text_sku_unmemberprice.setTextColor(getResources().getColor(R.color.grey700));
                }
            } else {
                tv_factoryPrice.setVisibility(View.GONE);
                text_sku_unmemberprice.setTextColor(getResources().getColor(R.color.grey700));
            }
            text_sku_unmemberprice.setText(" ¥ " + product.getProductPrice());


            // The listing price appears only when it is above 0; the same rule holds for the
            // rebate below.
            if (product.getListingPrice() > 0) {
                tv_listPrice.setText("挂牌价 ¥ " + product.getListingPrice());
                tv_listPrice.setVisibility(View.VISIBLE);
            } else {
                tv_listPrice.setVisibility(View.GONE);
            }
            if (product.getRebateAmount() > 0) {//返现
                ll_sku_promotion.setVisibility(View.VISIBLE);
                tv_sku_rebateAmount.setText("返现金 ¥ " + product.getRebateAmount());
            } else {
                ll_sku_promotion.setVisibility(View.GONE);
            }
            //是否促销
            if (product.getPromoteSales() == 2) {
                // With promoteSales 2 the promotion price fills the discount row and the voucher
                // line is hidden; any other value uses the voucher-discount path instead.
                if (product.getPromotionPrice() > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_usePrice.setVisibility(View.GONE);
                    tv_discounted_price.setText("促销价 ¥ " + product.getPromotionPrice());
                    text_sku_unmemberprice_String.setTextColor(getResources().getColor(R.color.grey700));
                } else {
                    tv_discounted_usePrice.setVisibility(View.GONE);
                    text_sku_unmemberprice_String.setTextColor(getResources().getColor(R.color.grey700));
                }
            } else {
                // The voucher path shows the discounted price as a bare number, plus the amount
                // that points can offset.
                if (product.getVoucherDiscountPrice() > 0) {
                    //是否包含积分折抵
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_usePrice.setVisibility(View.VISIBLE);
                    tv_discounted_price.setText(product.getVoucherDiscountPrice() + "");
                    tv_discounted_usePrice.setText("积分可抵 ¥ " + product.getUseVoucherPrice());
                    text_sku_unmemberprice_String.setTextColor(getResources().getColor(R.color.grey700));
                } else {
                    tv_discounted_usePrice.setVisibility(View.GONE);
                    text_sku_unmemberprice_String.setTextColor(getResources().getColor(R.color.grey700));
                }
            }


            // The dialog shows the small image URL, and a tap opens the source-size URL in the
            // picture preview.
            ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(product.getProductPic()), image_pic, getContext());
            image_pic.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String originImg = ImageUtil.spliceSourceImageUrl(product.getProductPic());
                    IntentUtils.redirectPicturePreview(context, originImg, true);
                }
            });
        } else {
            //已选中组合
            Log.d("sku2", "-----------有细目------已选--->" + selectMinutiaCombinate.getSkuBrief());
            text_sku_minutia.setText("已选" + selectMinutiaCombinate.getSkuBrief());

            // The combination's own picture is used when its path is non-empty; otherwise the
            // product picture is used.
            if (!TextUtils.isEmpty(selectMinutiaCombinate.getPicPath())) {
                //有则显示细目图片
                ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(selectMinutiaCombinate.getPicPath()), image_pic, getContext());
                image_pic.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String originImg = ImageUtil.spliceSourceImageUrl(selectMinutiaCombinate.getPicPath());
                        IntentUtils.redirectPicturePreview(context, originImg, true);
                    }
                });
            } else {
                //没有使用商品图片
                ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(product.getProductPic()), image_pic, getContext());
                image_pic.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String originImg = ImageUtil.spliceSourceImageUrl(product.getProductPic());
                        IntentUtils.redirectPicturePreview(context, originImg, true);
                    }
                });
            }
            //更新商品交货周期
            EventBus.getDefault().post(new ProductDetailEvent(3, selectMinutiaCombinate.getCommonSupplyCycle()));

            // Same visibility rules as the product branch, but with the combination's settlement
            // price; the wwwType check still reads the product.
            if (HomeApp.hasLogin) {
                if (AppUtil.getAccount().getSeeSettlementPrice() == 1) {
                    if (AppUtil.getAccount().getIsCantBuyDayUse() == 1 && product.getWwwType() == 6) {
                        tv_factoryPrice.setText("出厂价 ¥ " + selectMinutiaCombinate.getSettlementPrice());
                        tv_factoryPrice.setVisibility(View.GONE);
                        text_sku_unmemberprice.setTextColor(getResources().getColor(R.color.grey700));
                    } else {
                        tv_factoryPrice.setText("出厂价 ¥ " + selectMinutiaCombinate.getSettlementPrice());
                        tv_factoryPrice.setVisibility(View.VISIBLE);
                        text_sku_unmemberprice.setTextColor(getResources().getColor(R.color.grey700));
                    }
                } else {
                    tv_factoryPrice.setVisibility(View.GONE);
                    text_sku_unmemberprice.setTextColor(getResources().getColor(R.color.grey700));
                }
            } else {
                tv_factoryPrice.setVisibility(View.GONE);
                text_sku_unmemberprice.setTextColor(getResources().getColor(R.color.grey700));
            }
            text_sku_unmemberprice.setText(" ¥ " + selectMinutiaCombinate.getPrice());


            if (selectMinutiaCombinate.getSkuListingPrice() > 0) {
                tv_listPrice.setText("挂牌价 ¥ " + selectMinutiaCombinate.getSkuListingPrice());
                tv_listPrice.setVisibility(View.VISIBLE);
            } else {
                tv_listPrice.setVisibility(View.GONE);
            }
            if (selectMinutiaCombinate.getRebateAmount() > 0) {//返现
                ll_sku_promotion.setVisibility(View.VISIBLE);
                tv_sku_rebateAmount.setText("返现金 ¥ " + selectMinutiaCombinate.getRebateAmount());
            } else {
                ll_sku_promotion.setVisibility(View.GONE);
            }
            //是否促销
            if (product.getPromoteSales() == 2) {
                // The promotion flag comes from the product, while the prices come from the
                // selected combination.
                if (selectMinutiaCombinate.getPromotionPrice() > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_usePrice.setVisibility(View.GONE);
                    tv_discounted_price.setText(selectMinutiaCombinate.getPromotionPrice() + "");
                    text_sku_unmemberprice_String.setTextColor(getResources().getColor(R.color.grey700));
                } else {
                    // Here both discount views are hidden when there is no price to show.
                    ll_discounted_price.setVisibility(View.GONE);
                    tv_discounted_usePrice.setVisibility(View.GONE);
                    text_sku_unmemberprice_String.setTextColor(getResources().getColor(R.color.grey700));
                }
            } else {
                if (selectMinutiaCombinate.getVoucherDiscountPrice() > 0) {
                    //是否包含积分折抵
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_usePrice.setVisibility(View.VISIBLE);
                    tv_discounted_price.setText(selectMinutiaCombinate.getVoucherDiscountPrice() + "");
                    tv_discounted_usePrice.setText("积分可抵 ¥ " + selectMinutiaCombinate.getUseVoucherPrice());
                    text_sku_unmemberprice_String.setTextColor(getResources().getColor(R.color.grey700));
                } else {
                    ll_discounted_price.setVisibility(View.GONE);
                    tv_discounted_usePrice.setVisibility(View.GONE);
                    text_sku_unmemberprice_String.setTextColor(getResources().getColor(R.color.grey700));
                }
            }
        }
    }

    /**
     * Handles the buttons by view id. The quantity lives in both addOrderNum and the field, so
     * each step writes the count back to keep them equal.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closing posts no event.
            case R.id.btn_close_window: {
                dialog.dismiss();
                break;
            }
            // The count is never decremented from 1, and a decrement is refused while it is below
            // beginOrderNum. A typed count is the base for the step.
            case R.id.btn_num_minus: {
                readTypedNum();
                // With beginOrderNum 3: a field of 6 becomes 5; a field of 2 shows the
                // minimum-quantity toast and stays 2; a field of 1 shows "不可减少了哦！".
                if (addOrderNum > 1) {
                    if (addOrderNum < beginOrderNum) {
                        MyToast.showShortToast(context.getString(R.string.less_begin_num));
                    } else {
                        addOrderNum--;
                    }
                } else {
                    MyToast.showShortToast("不可减少了哦！");
                }
                // Written back even when unchanged, which also replaces unreadable typed text with
                // the stored count.
                textEditNum.setText(addOrderNum + "");
                break;
            }
            case R.id.btn_num_plus: {
                readTypedNum();
                // No upper limit is applied to the count.
                addOrderNum++;
                textEditNum.setText(addOrderNum + "");
                break;
            }
            case R.id.tv_sku_add_cart: {
                //选购数量
                String textEdit = textEditNum.getText().toString().trim();
                // An empty field stops here, and the dialog stays open.
                if (textEdit.isEmpty()) {
                    MyToast.showShortToast("请输入数量！");
                    return;
                }
                try {
                    // Non-numeric or out-of-int-range text throws NumberFormatException and gets
                    // the same prompt.
                    addOrderNum = Integer.valueOf(textEdit);
                } catch (NumberFormatException e) {
                    MyToast.showShortToast("请输入数量！");
                    return;
                }
                // With beginOrderNum 10, a typed 8 shows this toast and nothing is posted.
                if (addOrderNum < beginOrderNum) {
                    MyToast.showShortToast("不能少于最低起订量:" + beginOrderNum);
                    return;
                }
                // With specs, the stored combination must still match the current ids. Example:
                // red+L matched, then the user switches to red+XL, which has no combination; the
                // stored red+L no longer matches, so "请选择规格！" is shown.
                if (productMinutia != null && (selectMinutiaCombinate == null
                        || !ValidateUtil.compare(selectMinutiaCombinate.getSkuIdList(), selectMinutiaIds))) {
                    MyToast.showShortToast("请选择规格！");
                    return;
                }

                // Event code 0 is direct buy and 1 is add to cart. The combination may be null for
                // a product without specs, and choseGoodType is always 1 because nothing in this
                // class changes it.
                if (isDirectBuy != null) {
                    EventBus.getDefault().post(new MinutiaEvent(0, selectMinutiaCombinate, addOrderNum, choseGoodType));
                } else {
                    EventBus.getDefault().post(new MinutiaEvent(1, selectMinutiaCombinate, addOrderNum, choseGoodType));
                }
                // The dialog closes only after the event has been posted.
                dialog.dismiss();
                break;
            }
        }
    }

    // An empty or unusable field keeps the stored count.
    private void readTypedNum() {
        addOrderNum = AppUtil.parseInt(textEditNum.getText().toString().trim(), addOrderNum);
    }

    /**
     * The dialog is created in builder(); calling this before builder() throws
     * NullPointerException.
     */
    public void show() {
        dialog.show();
    }

    /**
     * Needs builder() first, like show(); returns this for chaining.
     */
    public SkuPopWindow setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * Also needs builder() first and returns this for chaining.
     */
    public SkuPopWindow setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 调用此方法前需先判断有没有细目
     *
     * @param minutiaTitleIndex     当前细目分组索引
     * @param originSelectMinutiaId 要找到的细目ID
     */
    private int getMinutiaPosition(int minutiaTitleIndex, String originSelectMinutiaId) {
        List<Minutia> minutiaList = minutiaTitles.get(minutiaTitleIndex).getMinutias();
        int selectedPosition = 0;
        for (int i = 0; i < minutiaList.size(); i++) {
            Minutia minutia = minutiaList.get(i);
            if (minutia.getMinutiaId().equals(originSelectMinutiaId)) {
                selectedPosition = i;
            }
        }
        return selectedPosition;
    }

    private boolean doValidate() {
        boolean thisValidateResult = true;
        String textEdit = textEditNum.getText().toString().trim();
        if (TextUtils.isEmpty(textEdit)) {
            MyToast.showShortToast(context.getString(R.string.less_begin_num));
            thisValidateResult = false;
        } else {
            int buyCount = Integer.parseInt(textEdit);
            if (buyCount < beginOrderNum) {
                thisValidateResult = false;
                MyToast.showShortToast(context.getString(R.string.less_begin_num));
            } else {
                addOrderNum = buyCount;
            }
        }
        return thisValidateResult;
    }
}
