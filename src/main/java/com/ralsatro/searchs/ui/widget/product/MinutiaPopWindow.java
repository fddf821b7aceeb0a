/*
 * Shows a bottom-anchored dialog where the user picks one option in each spec group of a product,
 * sets an order quantity, and then confirms, adds to cart or buys. builder inflates the layout,
 * wires the views and attaches MinutiaAdapter. Each selection change in an adapter calls back into
 * this class. The class matches the selected option ids against the MinutiaCombinate list, keeps
 * the match in selectMinutiaCombinate, and refreshes price, stock, picture and shipping text
 * through loadMinutiaInfo. A second spot-goods mode swaps in SoptMinutiaAdapter, which also
 * disables options whose combination has no stock. Results leave the window only as EventBus
 * posts. The constructor only stores its arguments, so builder must run before any method that
 * touches the dialog or its views.
 */
package com.ralsatro.searchs.ui.widget.product;

import android.annotation.SuppressLint;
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
import com.ralsatro.bdsdk.utils.StringUtils;
import com.ralsatro.bdsdk.utils.ValidateUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.cart.CartMinutia;
import com.ralsatro.searchs.entity.cart.PurchaseProduct;
import com.ralsatro.searchs.entity.product.Minutia;
import com.ralsatro.searchs.entity.product.MinutiaCombinate;
import com.ralsatro.searchs.entity.product.MinutiaTitle;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.event.CartEvent;
import com.ralsatro.searchs.event.FeightEvent;
import com.ralsatro.searchs.event.MinutiaEvent;
import com.ralsatro.searchs.event.ProductDetailEvent;
import com.ralsatro.searchs.ui.adapter.listener.NotifyMinutiaListener;
import com.ralsatro.searchs.ui.adapter.listener.SoptMinutiaListener;
import com.ralsatro.searchs.ui.adapter.product.MinutiaAdapter;
import com.ralsatro.searchs.ui.adapter.product.SoptMinutiaAdapter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.flyco.roundview.RoundTextView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品细目选择弹窗
 */

public class MinutiaPopWindow extends View implements View.OnClickListener {

    /**
     * Read once in the constructor; builder uses its width as the minimum width of the content, so
     * the sheet spans the screen.
     */
    private Display display;
    /**
     * Created in builder and null before it, so show, setCancelable and setCanceledOnTouchOutside
     * need builder to have run.
     */
    private Dialog dialog;
    private Context context;

    private RecyclerView minutiaRecycler;//细目列表

    private ImageView imageProduct;//商品图片

    private TextView minutiaPriceText;//商品价格

    private TextView textProductMinutia;//已选细目

    private ImageView closeWindowButton;//关闭按钮

    private RoundTextView confirmMinutiaButton;//确定按钮

    private TextView textMinutiaNum;//商品细目剩余数量

    private TextView btnNumMinus;//数量减
    private TextView btnNumPlus;//数量加
    private EditText textEditNum;//数量编辑框
    private TextView textBeginNum;//起订量
    /**
     * Quantity sent with every posted event. It is reset by setTextEditNum, stepped by the plus
     * and minus buttons, re-read from the field by readTypedNum, and overwritten by doValidate
     * just before submitting.
     */
    private int addOrderNum;//加入购物车商品数量

    private TextView textUnMemberPrice;//未登录商品售价
    private LinearLayout ll_discounted_price;//优惠价
    private TextView tv_discounted_price;//优惠价数值
    private TextView tv_discounted_priceName;//优惠价名称
    private TextView tv_discounted_usePrice;//优惠价可抵积分

    private LinearLayout layoutBottom;//底部操作
    private LinearLayout layoutMinutiaNum;//数量框
    private RoundTextView textAddCart;//底部加入购物车按钮
    private RoundTextView textToBuy;//底部立即购买按钮
    /**
     * Decides only whether the add-to-cart and buy bar is shown; builder hides the confirm button
     * either way.
     */
    private boolean isShowLayoutBottom;//是否显示底部操作框

    /**
     * Starts at 1 and becomes 2 only in setSoptUI; the value is forwarded unchanged in every
     * MinutiaEvent and CartEvent posted from onClick.
     */
    private int choseGoodType = 1;//判断选择的商品类型，1期货，2现货
    private CheckBox textSpot;//现货
    private CheckBox textFutures;//期货
    private View line;


    private LinearLayout layoutSpot;
    private TextView textFreight;//运费
    private SuperTextView textLocation;//收货地址

    /**
     * A single instance passed to MinutiaAdapter and again into each CartMinutia built on confirm.
     */
    private PurchaseProduct purchaseProduct = new PurchaseProduct();
    private List<MinutiaTitle> minutiaTitles;
    private List<MinutiaCombinate> minutiaCombinateList;
    private MinutiaAdapter minutiaAdapter;
    private SoptMinutiaAdapter soptMinutiaAdapter;

    /**
     * Gates the confirm, add-to-cart and buy buttons. It becomes true when the selected ids match
     * a combination, or when the product has no spec groups at all.
     */
    private boolean allChecked;//细目是否全选
    /**
     * Minimum order and, when isNeedMOQMultiple is not 1, also the step size. loadMinutiaInfo
     * overwrites it from productBean or from the matched combination.
     */
    private int beginOrderNum;//起始订购量
    /**
     * 1 means the quantity field is editable and steps by 1; any other value locks the field and
     * steps by beginOrderNum.
     */
    private int isNeedMOQMultiple;//是否有起订倍量
    private String productPic;//商品图片
    private boolean isAddCart;//是否加入购物车
    private boolean isFromCart;//是否从购物车过来的
    /**
     * Chooses CartEvent type 7 over type 6 when the confirm button is pressed in the from-cart
     * case.
     */
    private boolean isCartActivity;//是否是从购物车界面过来的
    private int cartNum;//购物车商品数量
    /**
     * Last combination found for the selected ids. It stays null until a match and keeps its old
     * value when a later selection matches nothing. setSpotMinutia also assigns it while it probes
     * candidate options.
     */
    private  MinutiaCombinate selectMinutiaCombinate;
    private ProductBean productBean;
    /**
     * Stock of the selected combination, copied in loadMinutiaInfo.
     */
    private int virtualNum;//虚拟数量
    private int spotMode;//期货现货模式
    private int commonSupplyCycle;//普通商品供货周期
    private boolean isSopt;//是否是现货
    /**
     * Created lazily, then cleared and refilled from the active adapter's selection map on every
     * selection change.
     */
    private List<String> selectMinutiaIds;//已选细目


    /**
     * Only stores the arguments and fetches the default display through WindowManager; no views
     * exist until builder is called.
     */
    public MinutiaPopWindow(Context context, List<MinutiaTitle> minutiaTitles, List<MinutiaCombinate> minutiaCombinateList, int beginOrderNum,int commonSupplyCycle, int isNeedMOQMultiple, String productPic, boolean isAddCart,boolean isFromCart,int cartNum,boolean isShowLayoutBottom,int spotMode,ProductBean productBean) {
        super(context);
        this.context = context;
        this.minutiaTitles = minutiaTitles;
        this.minutiaCombinateList = minutiaCombinateList;
        this.beginOrderNum = beginOrderNum;
        this.isNeedMOQMultiple = isNeedMOQMultiple;
        this.productPic = productPic;
        this.isAddCart = isAddCart;
        this.isFromCart = isFromCart;
        this.cartNum = cartNum;
        this.isShowLayoutBottom = isShowLayoutBottom;
        this.spotMode = spotMode;
        this.commonSupplyCycle = commonSupplyCycle;
        this.productBean = productBean;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Order matters here: views are looked up first, then the dialog is made, then setRecycler
     * runs before compareMinutiaCombinate, because that method reads minutiaAdapter.
     */
    public MinutiaPopWindow builder() {
        // 获取Dialog布局
        // 获取自定义Dialog布局中的控件
        View view = LayoutInflater.from(context).inflate(
                R.layout.minutia_pop_window, null);
        view.setMinimumWidth(display.getWidth());
        minutiaPriceText = (TextView) view.findViewById(R.id.text_minutia_price);
        textUnMemberPrice = (TextView) view.findViewById(R.id.text_product_unmemberprice);

        ll_discounted_price = (LinearLayout) view.findViewById(R.id.ll_discounted_price);
        tv_discounted_price = (TextView) view.findViewById(R.id.tv_discounted_price);
        tv_discounted_priceName = (TextView) view.findViewById(R.id.tv_discounted_priceName) ;
        tv_discounted_usePrice = (TextView) view.findViewById(R.id.tv_discounted_usePrice);

        textMinutiaNum = (TextView) view.findViewById(R.id.text_minutia_num);
        closeWindowButton = (ImageView) view.findViewById(R.id.btn_close_window);
        minutiaRecycler = (RecyclerView) view.findViewById(R.id.recycler_minutia);
        confirmMinutiaButton = (RoundTextView) view.findViewById(R.id.btn_confirm_minutia);
        textAddCart = (RoundTextView) view.findViewById(R.id.btn_add_cart);
        textToBuy = (RoundTextView) view.findViewById(R.id.btn_to_pay);
        layoutBottom = view.findViewById(R.id.layout_buy_product);
        textToBuy.setOnClickListener(this);
        textAddCart.setOnClickListener(this);
        layoutMinutiaNum = view.findViewById(R.id.layout_minutia_num);
        btnNumMinus = view.findViewById(R.id.btn_num_minus);
        textEditNum = (EditText) view.findViewById(R.id.text_edit_num);
        btnNumPlus = view.findViewById(R.id.btn_num_plus);
        textBeginNum = (TextView) view.findViewById(R.id.text_begin_num);

        imageProduct = (ImageView) view.findViewById(R.id.image_pic);
        textProductMinutia = view.findViewById(R.id.text_product_minutia);
        // Both branches hide the confirm button; the flag only decides whether the bottom bar with
        // the add-to-cart and buy buttons is visible.
        if (isShowLayoutBottom) {
            confirmMinutiaButton.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.VISIBLE);
        } else {
            confirmMinutiaButton.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        }

        layoutSpot = (LinearLayout) view.findViewById(R.id.layout_spot);
        textFreight = view.findViewById(R.id.text_freight);
        textLocation = view.findViewById(R.id.text_location);
        textFutures  =  view.findViewById(R.id.text_futures);
        textSpot = view.findViewById(R.id.text_spot);
        line = view.findViewById(R.id.line);
        textLocation.setOnClickListener(this);
        // The futures box cannot be toggled by the user; the spot box stays clickable and switches
        // the window into spot mode in onClick.
        textFutures.setEnabled(false);
        textSpot.setOnClickListener(this);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        // 改变窗口显示
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 输入法弹出时不调整窗口
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标

        dialogWindow.setAttributes(lp);
        setRecycler();
        setTextEditNum();
        // compareMinutiaCombinate resets allChecked to false, so the no-groups check below must
        // come after it or its true value would be lost.
        compareMinutiaCombinate();
        btnNumMinus.setOnClickListener(this);
        btnNumPlus.setOnClickListener(this);
        closeWindowButton.setOnClickListener(this);
        confirmMinutiaButton.setOnClickListener(this);
        // A product with no spec groups has nothing to choose, so the buttons are allowed at once
        // and loadMinutiaInfo falls back to product-level data.
        if(minutiaTitles==null||minutiaTitles.size()==0){
            allChecked = true;
        }
        // The spot box is hidden here, although its click handler remains registered.
        textSpot.setVisibility(View.GONE);
        // Fills prices, stock, picture and freight for the current state. If
        // compareMinutiaCombinate already matched a combination, this runs a second time with the
        // same result.
        loadMinutiaInfo();
        return this;
    }

    /**
     * Concatenates the three parts with no separator; for example "A", "B", "C" gives "ABC". The
     * view is created in builder.
     */
    public void setLocation(String province,String city,String region) {
        textLocation.setLeftString(province + city + region);
    }

    @SuppressLint("SetTextI18n")
    public void setTextFreight(double freight) {
        if(productBean.isShowFrieght()){
            // If any of the four flags equals 1, the text shows the logistics-type label plus the
            // freight; otherwise it shows fixed free-shipping text.
            if(productBean.getIsDailylife() == 1 || productBean.getIsPet() == 1 || productBean.getIsSelfDelivery() == 1 || productBean.getIsCollectFreight() == 1) {
                textFreight.setVisibility(View.VISIBLE);
                textFreight.setText(StringUtils.LogisticsType(productBean.getIsLogistics()) + ":" + productBean .getFrieght());
            }else{
                textFreight.setVisibility(View.VISIBLE);
                textFreight.setText("免运费");
            }
        }else{
            textFreight.setVisibility(View.GONE);

        }
    }

    /**
     * Resets both addOrderNum and the field, to cartNum when opened from the cart and to
     * beginOrderNum otherwise. Because loadMinutiaInfo calls it, every selection refresh discards
     * any quantity the user had typed.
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
        // Typing is only possible in the step-by-one mode; in multiple mode the buttons are the
        // only way to change the count, which keeps it on multiples of beginOrderNum.
        if (isNeedMOQMultiple == 1) {
            textEditNum.setEnabled(true);
        } else {
            textEditNum.setEnabled(false);
        }
        // Replaced on every call. On focus loss an empty field becomes "1" and the keyboard is
        // closed; addOrderNum is updated only later, by readTypedNum or doValidate.
        textEditNum.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (TextUtils.isEmpty(textEditNum.getText().toString().trim())) {
                        textEditNum.setText("1");
                    }
                    HideInputUtils.closeKeyBoard(textEditNum, context);
                }
            }
        });

    }


    /**
     * Rebuilds selectMinutiaIds from the values of the adapter's map, then searches
     * minutiaCombinateList for a sku list that ValidateUtil.compare accepts against them. If
     * nothing matches, allChecked stays false and the previous selectMinutiaCombinate is kept.
     */
    private void compareMinutiaCombinate() {
        allChecked = false;
        if (null == selectMinutiaIds) {
            selectMinutiaIds = new ArrayList<>();
        } else {
            selectMinutiaIds.clear();
        }
        Map<Integer, String> selectIds = minutiaAdapter.getSelectMinutiaIds();
        for (Map.Entry<Integer, String> map : selectIds.entrySet()) {
            String pos = map.getValue();
            selectMinutiaIds.add(pos);
            Log.d("sku","----minutiaId------" + pos);
        }

        for (int i = 0; i < minutiaCombinateList.size(); i++) {
            MinutiaCombinate minutiaCombinate = minutiaCombinateList.get(i);
            List<String> skuIds = minutiaCombinate.getSkuIdList();
            Log.d("sku","----skuIdList------" + skuIds.toString());
            Log.d("sku","----selectMinutiaIds------" + selectMinutiaIds.toString());


            // The first accepted combination wins and the loop stops, so any later entries with
            // the same ids are never used.
            if (ValidateUtil.compare(skuIds, selectMinutiaIds)) {
                selectMinutiaCombinate = minutiaCombinate;
                allChecked = true;
                // The UI is refreshed before the event is posted, so the display already shows the
                // new combination when listeners react.
                loadMinutiaInfo();
                Log.d("sku","----selectMinutiaCombinate------" + selectMinutiaCombinate.toString());
                // Type 3 carries the matched combination; the quantity buttons post type 2 with
                // the count instead.
                EventBus.getDefault().post(new FeightEvent(3,selectMinutiaCombinate));
                break;
            }
        }

    }

    /**
     * 现货细目变化
     */
    private void setSpotMinutia(){
        //已选细目所在组的下标
        List<Integer> results=new ArrayList<>();
        // data holds every group index from 0 to size-1 and only drives the loop below. results
        // gets the map keys, which are the group indices of the selected options.
        List<Integer> data=new ArrayList<>();

        //所有细目组的下标
        for (int j =0; j<minutiaTitles.size(); j++){
            data.add(j);
        }
        // Recomputed from scratch on each change: allChecked is set true again only if a full
        // match is found below.
        allChecked = false;
        if (null == selectMinutiaIds) {
            selectMinutiaIds = new ArrayList<>();
        } else {
            selectMinutiaIds.clear();
        }
        // Keys and values are read in one loop, so position i in selectMinutiaIds and position i
        // in results refer to the same group.
        Map<Integer, String> selectIds = soptMinutiaAdapter.getSelectMinutiaIds();
        for (Map.Entry<Integer, String> map : selectIds.entrySet()) {
            String pos = map.getValue();
            selectMinutiaIds.add(pos);
            //已选细目的标
            results.add((map.getKey()));
            Log.d("sku","----已选细目------" + map.getKey() + "  " + map.getValue());
            Log.d("sku","----已选细目---selectMinutiaIds.size()---" + selectMinutiaIds.size());
        }

        //只剩一组细目未选
        if(selectIds.size() == minutiaTitles.size()-1){
            // When exactly one group is still open, each of its options is tried together with the
            // current selection. For example, with groups Color and Size and red chosen, each size
            // s is tested as [red, s], and s is disabled if that combination's virtualNum is 0 or
            // less.
            for(int i=0;i<data.size();i++){
                //未选中的细目组
                if(!results.contains(i)){
                    //循环细目同一组下按钮
                    for(Minutia minutia:minutiaTitles.get(i).getMinutias()){
                        // A fresh copy for each candidate, so selectMinutiaIds itself is never
                        // changed by the probe.
                        List<String> SkuIds = new ArrayList<>();
                        SkuIds.addAll(selectMinutiaIds);
                        //匹配组合判断按钮状态
                        SkuIds.add(minutia.getMinutiaId());
                        for (int k = 0; k < minutiaCombinateList.size(); k++) {
                            if(ValidateUtil.compare(minutiaCombinateList.get(k).getSkuIdList(), SkuIds)){
                                //获取此SKU值
                                selectMinutiaCombinate = minutiaCombinateList.get(k);
                                //无库存的细目禁止选中
                                if(selectMinutiaCombinate.getVirtualNum() <= 0) {
                                    // getMinutiaPosition finds this option's index inside its own
                                    // group by id, so the flag lands on the option being tested.
                                    minutiaTitles.get(i).getMinutias().get(getMinutiaPosition(i,minutia.getMinutiaId())).setEnabled(false);
                                }
                                // Only the first combination that matches the candidate ids is
                                // checked.
                                break;
                            }
                        }
                    }
                }
            }
        }
        //选中全部细目+现货列表
        if(selectIds.size() == minutiaTitles.size()){
            // With every group selected, the matching combination is stored and shown, and
            // allChecked becomes true.
            for (int i = 0; i < minutiaCombinateList.size(); i++) {
                MinutiaCombinate minutiaCombinate = minutiaCombinateList.get(i);
                List<String> skuIds = minutiaCombinate.getSkuIdList();
                if (ValidateUtil.compare(skuIds, selectMinutiaIds)) {
                    selectMinutiaCombinate = minutiaCombinate;
                    allChecked = true;
                    loadMinutiaInfo();
                    break;
                }
            }
            //逐组检查未选细目与其余已选细目的组合库存
            for (int i = 0; i <selectMinutiaIds.size(); i++) {
                // For selected group results.get(i), the copy drops entry i and tries each
                // unchecked option of that group in its place. Options whose combination has no
                // stock are disabled, so switching within that group only offers stocked choices.
                List<String> SkuIds = new ArrayList<>();
                SkuIds.addAll(selectMinutiaIds);
                SkuIds.remove(i);
                //循环细目同一组下按钮
                for(int j=0;j<minutiaTitles.get(results.get(i)).getMinutias().size();j++){
                    // After a candidate has been appended the list is back to full size, so an
                    // entry at index i is removed again before the next candidate is added.
                    if(SkuIds.size() ==selectMinutiaIds.size()){
                        SkuIds.remove(i);
                    }
                    //未选中
                    if(!minutiaTitles.get(results.get(i)).getMinutias().get(j).isChecked()){
                        //匹配组合判断按钮状态
                        SkuIds.add(minutiaTitles.get(results.get(i)).getMinutias().get(j).getMinutiaId());
                        for (int k = 0; k < minutiaCombinateList.size(); k++) {
                            MinutiaCombinate minutiaCombinate = minutiaCombinateList.get(k);
                            //无库存的细目禁止选中
                            if(ValidateUtil.compare(minutiaCombinate.getSkuIdList(), SkuIds) && minutiaCombinate.getVirtualNum() <= 0){
                                minutiaTitles.get(results.get(i)).getMinutias().get(j).setEnabled(false);
                                break;
                            }
                        }
                    }
                }

            }
        }
        // The checked flags are brought into line with selectMinutiaIds so the adapter draws
        // exactly the current selection.
        for (int i = 0; i < minutiaTitles.size(); i++) {
            for (int j = 0; j < minutiaTitles.get(i).getMinutias().size(); j++) {
                String minuteId = minutiaTitles.get(i).getMinutias().get(j).getMinutiaId();
                if (selectMinutiaIds.contains(minuteId)) {
                    minutiaTitles.get(i).getMinutias().get(j).setChecked(true);
                } else {
                    minutiaTitles.get(i).getMinutias().get(j).setChecked(false);
                }
            }

        }
        for (int i = 0; i < minutiaTitles.size(); i++) {
            for (int j = 0; j < minutiaTitles.get(i).getMinutias().size(); j++) {
                Minutia minutia =  minutiaTitles.get(i).getMinutias().get(j);
                KLog.i("细目----",minutia.getMinutiaName()+" "+minutia.getMinutiaId()+" "+minutia.isEnabled()+" checked"+minutia.isChecked());
            }
        }
        // A single notify after every flag change redraws all groups at once.
        soptMinutiaAdapter.notifyDataSetChanged();
    }

    /**
     * 取消选择后恢复可操作的按钮
     */
    private void cancelCheckNotify() {
        //已选细目所在组的下标
        List<Integer> results=new ArrayList<>();
        List<Integer> data=new ArrayList<>();

        //所有细目组的下标
        for (int j =0; j<minutiaTitles.size(); j++){
            data.add(j);
        }
        // Rebuilds allChecked and the selected ids exactly as setSpotMinutia does, from the spot
        // adapter's map.
        allChecked = false;
        if (null == selectMinutiaIds) {
            selectMinutiaIds = new ArrayList<>();
        } else {
            selectMinutiaIds.clear();
        }
        Map<Integer, String> selectIds = soptMinutiaAdapter.getSelectMinutiaIds();
        for (Map.Entry<Integer, String> map : selectIds.entrySet()) {
            String pos = map.getValue();
            selectMinutiaIds.add(pos);
            //已选细目的标
            results.add((map.getKey()));
            KLog.i("已选细目==",map.getKey() +"  "+ map.getValue());
            KLog.i("已选细目==",selectMinutiaIds.size());
        }
        //细目数量大于一个,且只剩一组细目未选
        if(minutiaTitles.size() >1&&selectIds.size() == minutiaTitles.size()-1){
            // With more than one group and exactly one group left open, every option in the
            // selected groups is enabled again. For example, with 3 groups and 2 selected, the two
            // selected groups are fully re-enabled.
            for(int i=0;i<data.size();i++){
                //选中的细目组
                if(results.contains(i)){
                    //循环细目同一组下按钮
                    for(int j=0;j<minutiaTitles.get(i).getMinutias().size();j++){
                        minutiaTitles.get(i).getMinutias().get(j).setEnabled(true);
                    }
                }
            }
        }
        //细目数量大于二个，且有两组细目未选时全部恢复可选
        if(minutiaTitles.size() >2&&selectIds.size() ==minutiaTitles.size()-2){
            // With more than two groups and exactly two left open, every option in every group is
            // enabled. For example, with 3 groups and 1 selected, nothing stays disabled; other
            // counts restore nothing here.
            for(int i=0;i<minutiaTitles.size();i++){
                    //循环细目同一组下按钮
                    for(int j=0;j<minutiaTitles.get(i).getMinutias().size();j++){
                        minutiaTitles.get(i).getMinutias().get(j).setEnabled(true);
                }
            }
        }

        for (int i = 0; i < minutiaTitles.size(); i++) {
            for (int j = 0; j < minutiaTitles.get(i).getMinutias().size(); j++) {
                Minutia minutia =  minutiaTitles.get(i).getMinutias().get(j);
                KLog.i("细目----",minutia.getMinutiaName()+" "+minutia.getMinutiaId()+" "+minutia.isEnabled()+" checked"+minutia.isChecked());
            }
        }
        // Redraws after the enabled flags have been restored.
        soptMinutiaAdapter.notifyDataSetChanged();
    }

    /**
     * Fills every displayed value from selectMinutiaCombinate when one is set, otherwise from
     * productBean. It also resets the quantity through setTextEditNum and, in the combination
     * case, posts the supply cycle in a ProductDetailEvent.
     */
    @SuppressLint("SetTextI18n")
    private void loadMinutiaInfo() {
        // Shows the app-wide address when it is non-empty, otherwise a fixed default location
        // text.
        if(!TextUtils.isEmpty(HomeApp.address)) {
            textLocation.setLeftString(HomeApp.address);
        }else{
            textLocation.setLeftString("上海 上海市虹口区");
        }
        if(productBean.isShowFrieght()){
            if(productBean.getIsDailylife() == 1 || productBean.getIsPet() == 1 || productBean.getIsCollectFreight() == 1|| productBean.getIsSelfDelivery() == 1) {
                textFreight.setVisibility(View.VISIBLE);
                textFreight.setText(StringUtils.LogisticsType(productBean.getIsLogistics()) + ":" + productBean.getFrieght());
            }else{
                textFreight.setVisibility(View.VISIBLE);
                textFreight.setText("免运费");
            }
        }else{
            textFreight.setVisibility(View.GONE);

        }

        // Without a matched combination, everything shown comes from the product itself.
        if (selectMinutiaCombinate == null) {
            Log.d("sku","---没有细目--已选-->" + productBean.getProductName());
            textProductMinutia.setText("已选" + productBean.getProductName());
            textFutures.setText("下单后" + commonSupplyCycle +"天发货");
            if(choseGoodType ==1) {
                textMinutiaNum.setText("库存" + productBean.getVirtualNum() + "件");
            }else{
                textMinutiaNum.setText("库存" + productBean.getVirtualNum() + "件");
            }
            // The product's minimum replaces the stored one before setTextEditNum resets the field
            // to it.
            beginOrderNum = productBean.getBeginOrderNum();
            setTextEditNum();
            // The settlement price is shown only to a logged-in account whose SeeSettlementPrice
            // equals 1; everyone else has the view hidden.
            if (HomeApp.hasLogin) {
                if (AppUtil.getAccount().getSeeSettlementPrice() == 1) {
                    minutiaPriceText.setText("\u00A5 " + productBean.getSettlementPrice());
                    minutiaPriceText.setVisibility(View.VISIBLE);
                } else {
                    minutiaPriceText.setVisibility(View.GONE);
                }
            }else{
                minutiaPriceText.setVisibility(View.GONE);
            }
            textUnMemberPrice.setText("\u00A5 " + productBean.getProductPrice());


            // Promotion mode 2 shows the promotion price and hides the points line; otherwise a
            // positive voucher price shows the member-price label with the points line. In both
            // cases a price of 0 or less hides the whole block.
            if (productBean.getPromoteSales() == 2) {
                if (productBean.getPromotionPrice() > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    // The points text is still set below, but it stays hidden in the promotion
                    // case.
                    tv_discounted_usePrice.setVisibility(View.GONE);

                    tv_discounted_priceName.setText("促销价");
                    tv_discounted_price.setText(productBean.getPromotionPrice() + "");
                    tv_discounted_usePrice.setText("积分可抵 ¥ " + productBean.getUseVoucherPrice());
                } else {
                    ll_discounted_price.setVisibility(View.GONE);
                    tv_discounted_usePrice.setVisibility(View.GONE);

                }
            }else {
                if (productBean.getVoucherDiscountPrice() > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_usePrice.setVisibility(View.VISIBLE);

                    tv_discounted_priceName.setText("会员价");
                    tv_discounted_price.setText(productBean.getVoucherDiscountPrice() + "");
                    tv_discounted_usePrice.setText("积分可抵 ¥ " + productBean.getUseVoucherPrice());
                } else {
                    ll_discounted_price.setVisibility(View.GONE);
                    tv_discounted_usePrice.setVisibility(View.GONE);
                }
            }
            // The product picture is loaded through the small-image URL form built by
            // spliceSmallImageUrl.
            ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(productPic), imageProduct, getContext());
        } else {
            Log.d("sku","-----------有细目------已选--->" + selectMinutiaCombinate.getSkuBrief());
            textProductMinutia.setText("已选" + selectMinutiaCombinate.getSkuBrief());
            // The combination's own picture is preferred; an empty path falls back to the product
            // picture.
            if(!TextUtils.isEmpty(selectMinutiaCombinate.getPicPath())){
                ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(selectMinutiaCombinate.getPicPath()), imageProduct, getContext());
            }else{
                ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(productPic), imageProduct, getContext());
            }
            // Type 3 carries the selected combination's supply cycle in days.
            EventBus.getDefault().post(new ProductDetailEvent(3,selectMinutiaCombinate.getCommonSupplyCycle()));

            textFutures.setText("下单后" + selectMinutiaCombinate.getCommonSupplyCycle() +"天发货");

            virtualNum = selectMinutiaCombinate.getVirtualNum();
            //期货
            if(choseGoodType == 1) {
                textMinutiaNum.setText("库存" + selectMinutiaCombinate.getVirtualNum() + "件");
            }
            //现货
            else{
                textMinutiaNum.setText("库存" + selectMinutiaCombinate.getVirtualNum() + "件");
            }

            // Each combination can carry its own minimum, so switching options also changes the
            // step and the reset quantity.
            beginOrderNum = selectMinutiaCombinate.getBeginOrderNum();
            setTextEditNum();
            if(HomeApp.hasLogin) {
                if (AppUtil.getAccount().getSeeSettlementPrice() == 1) {
                    minutiaPriceText.setText("\u00A5 " + selectMinutiaCombinate.getSettlementPrice());
                    minutiaPriceText.setVisibility(View.VISIBLE);
                } else {
                    minutiaPriceText.setVisibility(View.GONE);
                }
            }else{
                minutiaPriceText.setVisibility(View.GONE);
            }
            textUnMemberPrice.setText("\u00A5 " + selectMinutiaCombinate.getPrice());

            // Whether promotion mode applies is still decided by productBean, while the price
            // values shown come from the combination.
            if (productBean.getPromoteSales() == 2) {
                if (selectMinutiaCombinate.getPromotionPrice() > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_usePrice.setVisibility(View.GONE);

                    tv_discounted_priceName.setText("促销价");
                    tv_discounted_price.setText(selectMinutiaCombinate.getPromotionPrice() + "");
                    tv_discounted_usePrice.setText("积分可抵 ¥ " + selectMinutiaCombinate.getUseVoucherPrice());
                } else {
                    ll_discounted_price.setVisibility(View.GONE);
                    tv_discounted_usePrice.setVisibility(View.GONE);

                }
            } else {
                if(selectMinutiaCombinate.getVoucherDiscountPrice()>0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_usePrice.setVisibility(View.VISIBLE);

                    tv_discounted_priceName.setText("会员价");
                    tv_discounted_price.setText(selectMinutiaCombinate.getVoucherDiscountPrice() + "");
                    tv_discounted_usePrice.setText("积分可抵 ¥ " + selectMinutiaCombinate.getUseVoucherPrice());
                } else{
                    ll_discounted_price.setVisibility(View.GONE);
                    tv_discounted_usePrice.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The vertical LayoutManager and the adapter are created only once; the listener is reattached
     * on each call. A selection change re-runs compareMinutiaCombinate, and the remove callback
     * does nothing.
     */
    private void setRecycler() {
        if (minutiaAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                    OrientationHelper.VERTICAL, false);
            minutiaRecycler.setLayoutManager(layoutManager);
            minutiaAdapter = new MinutiaAdapter(minutiaTitles, context,purchaseProduct);
        }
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

    /**
     * Reuses the same RecyclerView, its layout manager and the same minutiaTitles list, so checked
     * and enabled flags set in spot mode are shared with the other adapter. Selections route to
     * setSpotMinutia and cancellations to cancelCheckNotify.
     */
    private void setSpotRecycler() {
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
     * Needs the dialog from builder; returns this so calls can be chained.
     */
    public MinutiaPopWindow setCancelable(
            boolean cancel) {
        dialog.setCancelable(cancel);

        return this;
    }

    public MinutiaPopWindow setCanceledOnTouchOutside(
            boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);

        return this;
    }

    /**
     * Each action button needs allChecked and a passing doValidate before it posts its event and
     * closes the dialog; a failed check only shows a toast and leaves the dialog open.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close_window://关闭弹窗
                dialog.dismiss();
                break;
            case R.id.btn_confirm_minutia://确定按钮
                KLog.i("-----");
                if (allChecked) {
                    if (doValidate()) {
                        //判断选择是否来自购物车
                        if (isFromCart) {
                            //判断是否是重新选择加入购物车
                            if (isCartActivity) {
                                // Both cart cases post a CartMinutia holding the combination, the
                                // shared purchaseProduct and the validated quantity; only the
                                // event type differs (7 or 6).
                                CartMinutia cartMinutia = new CartMinutia(selectMinutiaCombinate,
                                        purchaseProduct, addOrderNum);
                                EventBus.getDefault().post(new CartEvent(7, cartMinutia,choseGoodType));
                            } else {
                                CartMinutia cartMinutia = new CartMinutia(selectMinutiaCombinate,
                                        purchaseProduct, addOrderNum);
                                EventBus.getDefault().post(new CartEvent(6, cartMinutia,choseGoodType));
                            }
                        } else if (!isAddCart) {
                            // When not opened for adding to cart, confirm posts type 0, the same
                            // type as the buy button; otherwise it posts type 1, the same as
                            // add-to-cart.
                            EventBus.getDefault().post(new MinutiaEvent(0, selectMinutiaCombinate, addOrderNum,choseGoodType));
                        } else {
                            EventBus.getDefault().post(new MinutiaEvent(1, selectMinutiaCombinate, addOrderNum,choseGoodType));
                        }
                        dialog.dismiss();
                    }
                } else {
                    MyToast.showShortToast("尚有选项未选择");
                }
                break;
            case R.id.btn_num_minus:
                // The typed text is read first so it becomes the base of the step. With
                // beginOrderNum 10 and multiple mode, 30 becomes 20; at 10 a warning appears and
                // the count stays at 10. In step-by-one mode, 12 becomes 11.
                readTypedNum();
                if (addOrderNum > beginOrderNum) {
                    if (isNeedMOQMultiple == 1) {
                        addOrderNum = addOrderNum - 1;
                    } else {
                        addOrderNum = addOrderNum - beginOrderNum;
                    }
                    // The freight event is posted only when the count actually changed.
                    EventBus.getDefault().post(new FeightEvent(2,addOrderNum));
                } else {
                    MyToast.showShortToast(context.getString(R.string.num_minus_warn));
                }
                // Always written back, so the field shows the normalized count even when nothing
                // changed.
                textEditNum.setText(addOrderNum + "");
                break;
            case R.id.btn_num_plus:
                readTypedNum();
                // For example, beginOrderNum 10 in multiple mode turns 20 into 30; in step-by-one
                // mode 20 becomes 21.
                if (isNeedMOQMultiple == 1) {
                    addOrderNum = addOrderNum + 1;
                } else {
                    addOrderNum = addOrderNum + beginOrderNum;
                }
                EventBus.getDefault().post(new FeightEvent(2,addOrderNum));
                textEditNum.setText(addOrderNum + "");
                break;
            case R.id.btn_add_cart:
                KLog.i("+++++");
                if (allChecked) {
                    if (doValidate()) {
                        // Add-to-cart posts MinutiaEvent type 1; the buy button below posts type
                        // 0.
                        EventBus.getDefault().post(new MinutiaEvent(1, selectMinutiaCombinate, addOrderNum,choseGoodType));
                        dialog.dismiss();
                    }
                } else {
                    MyToast.showShortToast("尚有选项未选择");
                }
                break;
            case R.id.btn_to_pay:
                if (allChecked) {
                    if (doValidate()) {
                        EventBus.getDefault().post(new MinutiaEvent(0, selectMinutiaCombinate, addOrderNum,choseGoodType));
                        dialog.dismiss();
                    }
                } else {
                    MyToast.showShortToast("尚有选项未选择");
                }
                break;
            case R.id.text_location:
                // A logged-in user goes to the saved shipping addresses; otherwise the user picks
                // a province.
                if (HomeApp.hasLogin) {
                    IntentUtils.redirectToShippingAddress(getContext());
                } else {
                    IntentUtils.redirectToShippingProvince(getContext());
                }
                break;
            case R.id.text_spot:
                // Entering spot mode clears every checked flag and enables every option, so the
                // earlier futures selection is discarded before the spot adapter takes over.
                setSoptUI();
                for (int i=0;i<minutiaTitles.size();i++){
                    for(int j=0;j<minutiaTitles.get(i).getMinutias().size();j++){
                        minutiaTitles.get(i).getMinutias().get(j).setChecked(false);
                        minutiaTitles.get(i).getMinutias().get(j).setEnabled(true);
                    }
                }
                //细目只有一个
                if(minutiaTitles.size()==1){
                    // Only single-group products get this pre-pass: options whose id equals some
                    // combination's sku are disabled when selectMinutiaCombinate has no stock.
                    // Multi-group stock checks happen in setSpotMinutia as options are picked.
                    for(int i=0;i<minutiaTitles.get(0).getMinutias().size();i++){
                        for(int j=0;j<minutiaCombinateList.size();j++) {
                            //若细目等于信息列表的sku
                            if (minutiaTitles.get(0).getMinutias().get(i).getMinutiaId().equals(minutiaCombinateList.get(j).getSku())) {
                                //若库存等于0的细目全部禁止选中
                                if (selectMinutiaCombinate.getVirtualNum() <= 0) {
                                    minutiaTitles.get(0).getMinutias().get(i).setEnabled(false);
                                }
                            }
                        }
                    }
                }
                setSpotRecycler();
                soptMinutiaAdapter.checkedSpotGood(true);
                break;
        }
    }

    /**
     * Needs builder to have created the dialog.
     */
    public void show() {
        dialog.show();
    }

    /**
     * Returns true only for a whole number at least beginOrderNum, which is then stored as
     * addOrderNum. Empty, non-numeric or smaller input shows the same warning and returns false.
     * For example, with a minimum of 10, "8" fails and "15" passes.
     */
    private boolean doValidate() {
        String editNum = textEditNum.getText().toString().trim();
        boolean canSubmit = false;
        if (TextUtils.isEmpty(editNum)) {
            MyToast.showShortToast(context.getString(R.string.less_begin_num));
        } else {
            int num;
            try {
                num = Integer.parseInt(editNum);
            } catch (NumberFormatException e) {
                MyToast.showShortToast(context.getString(R.string.less_begin_num));
                // Returns at once because num has no value after a parse failure.
                return false;
            }
            if (num < beginOrderNum) {
                MyToast.showShortToast(context.getString(R.string.less_begin_num));
            } else {
                canSubmit = true;
                addOrderNum = num;
            }

        }
        return canSubmit;
    }

    // An empty or unusable field keeps the stored count.
    private void readTypedNum() {
        addOrderNum = AppUtil.parseInt(textEditNum.getText().toString().trim(), addOrderNum);
    }

    /**
     * Returns the last index whose id matches, or 0 when none does. For example, looking for a in
     * [a, b, a] gives 2.
     */
    private int getMinutiaPosition(int position, String minutiaId) {
        List<Minutia> minutiaList = minutiaTitles.get(position).getMinutias();
        int pos = 0;
        for (int i = 0; i < minutiaList.size(); i++) {
            if (minutiaList.get(i).getMinutiaId().equals(minutiaId)) {
                pos = i;
            }
        }

        return pos;
    }

    /**
     * 现货UI显示
     */
    private void setSoptUI(){
        // Switches to spot type 2 and requires a fresh selection unless the product has no spec
        // groups.
        choseGoodType = 2;
        //选择商品信息
        if(minutiaTitles == null || minutiaTitles.size() ==0){
            allChecked = true;
        }else{
            allChecked = false;
        }
        textSpot.setChecked(true);
        textFutures.setChecked(false);
        // With no combination yet, the spot price and the product stock are shown. Otherwise the
        // price reads zero until a full spot selection makes loadMinutiaInfo refresh it.
        if (selectMinutiaCombinate == null){
            minutiaPriceText.setText("\u00A5 " + productBean.getSpotPrice());
            textMinutiaNum.setText(productBean.getVirtualNum()+"件");
        }else{
            minutiaPriceText.setText("\u00A5 0");

        }
        textMinutiaNum.setVisibility(View.VISIBLE);

    }



}
