/*
 * Confirms a buy-now order for one product and submits it. initData reads the bundle and the
 * submitData and order fields of BaseSubmitActivity to derive the unit price, the minimum order
 * quantity and the fare, and initUI draws the product row from those values. Quantity and pickup
 * taps go through onViewClicked, which changes addOrderNum or isPickup and then calls updateNum to
 * redraw the count and the totals. The address comes from defaultAddressEntity, the presenter or
 * an AddressEvent, and every route ends in getAddressSuccess, which sets receiveAddressId for
 * submitOrder.
 */
package com.ralsatro.searchs.ui.activity.submit;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.cart.FreightData;
import com.ralsatro.searchs.entity.cart.SubmitData;
import com.ralsatro.searchs.entity.invoice.QueryInvoiceData;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.entity.product.Frieght;
import com.ralsatro.searchs.entity.product.MinutiaBean;
import com.ralsatro.searchs.entity.product.MinutiaCombinate;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.entity.product.ProductDetail;
import com.ralsatro.searchs.event.AddressEvent;
import com.ralsatro.searchs.presenter.order.SubmitPresenter;
import com.ralsatro.searchs.ui.activity.order.AddressChooseActivity;
import com.ralsatro.searchs.ui.base.BaseSubmitActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.SubmitView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 立即购买的订单确认页：单个商品，可改数量、选地址、发票和到店自提后提交
 */
public class SingleSubmitActivity extends BaseSubmitActivity<SubmitPresenter> implements SubmitView {
    /**
     * Views this screen writes into; initUI sets their starting text and updateNum and the pickup
     * toggle rewrite several of them.
     */
    ImageView imageSmallGoods;
    TextView textProductName;
    TextView textProductDetail;
    TextView textProductPrice;
    TextView textProductNum;
    TextView textBeginNum;
    TextView btnNumMinus;
    TextView btnNumPlus;
    EditText textEditNum;
    LinearLayout layoutProductItem;
    LinearLayout layoutFreight;
    TextView textFreight;
    TextView textZiti;

    private ProductBean product;
    private MinutiaBean productMinutia;
    private ProductDetail productDetail;
    private MinutiaCombinate minutiaCombinate;
    private int goodType;
    /**
     * Price per item as an int, from the SKU when there is one and from the product otherwise;
     * stays 0 if neither exists.
     */
    private int unitPrice;
    /**
     * Fare from the order data; it is added to the total and sent with the order only while
     * isPickup is false.
     */
    private double freightPrice;
    /**
     * Flipped by the pickup views in onViewClicked; while true the fare counts as 0 and the
     * freight row is hidden.
     */
    private boolean isPickup;//到店自提

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_submit);
        ButterKnife.bind(this);
        // initData must run before initUI, which prints unitPrice, beginOrderNum and freightPrice,
        // all set by initData; getDefaultAddress runs last.
        initData();
        initUI();
        getDefaultAddress();
    }

    @Override
    protected SubmitPresenter createPresenter() {
        return new SubmitPresenter(this, this);
    }

    @Override
    protected void initData() {
        // super.initData runs first because the lines below read bundle, submitData and order,
        // none of which is assigned in this class.
        super.initData();
        isCartSubmit = false;
        productMinutiaId = bundle.getLong("productMinutiaId");
        needToInstall = bundle.getInt("needToInstall");
        goodType = bundle.getInt("goodType");
        productDetail = (ProductDetail) bundle.getSerializable("productDetail");
        minutiaCombinate = (MinutiaCombinate) bundle.getSerializable("minutiaCombinate");
        product = submitData.getProduct();
        productMinutia = submitData.getProductMinutia();
        // SKU values take precedence. Only the SKU supplies isNeedMOQMultiple, so for a product
        // without a SKU that field keeps whatever value it already had.
        if (productMinutia != null) {
            beginOrderNum = productMinutia.getBeginOrderNum();
            isNeedMOQMultiple = productMinutia.getIsNeedMOQMultiple();
            unitPrice = productMinutia.getPrice();
        } else if (product != null) {
            beginOrderNum = product.getBeginOrderNum();
            unitPrice = product.getProductPrice();
        }
        // A missing or zero minimum would allow a quantity of 0 and would make the step in
        // onViewClicked 0, so it is raised to 1.
        if (beginOrderNum < 1) {
            beginOrderNum = 1;
        }
        // 数量取服务器算好的订单数量，至少起订量
        addOrderNum = Math.max(order.getProductNum(), beginOrderNum);
        freightPrice = order.getFare();
        calculateSupplyDate(submitData.getCommonSupplyCycle());
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("确认订单", true);
        findViewById();
        // 地址选择
        layoutDefaultAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These flags go to AddressChooseActivity; this screen takes address changes in
                // onEvent.
                Bundle bundle = new Bundle();
                bundle.putInt("isSubmitOrder", 1);
                bundle.putInt("switchAddr", 0);
                ActivityUtil.startActivity(SingleSubmitActivity.this, AddressChooseActivity.class, bundle);
            }
        });
        if (product != null) {
            textProductName.setText(product.getProductName());
            // The SKU image is preferred. With no SKU or no SKU image the product picture is used,
            // and when both are missing no image is loaded.
            String pic = productMinutia != null && productMinutia.getPicPath() != null ? productMinutia.getPicPath() : product.getProductPic();
            if (pic != null) {
                ImageLoader.loadImageWithDefault(ImageUtil.spliceSmallImageUrl(pic), imageSmallGoods, this);
            }
        }
        // The spec text comes from the SKU, otherwise from the combination passed in the bundle;
        // when both are missing the view keeps its layout text.
        if (productMinutia != null) {
            textProductDetail.setText(productMinutia.getSkuBrief());
        } else if (minutiaCombinate != null) {
            textProductDetail.setText(minutiaCombinate.getSkuBrief());
        }
        textProductPrice.setText("¥ " + unitPrice);
        textBeginNum.setText(beginOrderNum + "件起订");
        // Concatenation prints the raw double, so a fare of 8 shows as 8.0.
        textFreight.setText(freightPrice + "");
        textZiti.setText("到店自提");
        // Draws the starting quantity and totals from the values initData set.
        updateNum();
        // The loading layout stays until getDefaultAddress finds an address already at hand and
        // calls showContentLayout, or until one of the showLayout callbacks below switches it.
        showLoadLayout();
    }

    /**
     * 默认地址：提交数据里带了就直接用，没有再去取
     */
    private void getDefaultAddress() {
        if (defaultAddressEntity != null) {
            getAddressSuccess(defaultAddressEntity);
            showContentLayout();
        } else {
            mvpPresenter.getDefaultAddressReq(1, null);
        }
    }

    public void onViewClicked(View view) {
        // Taps that follow the previous one too quickly are dropped, so one double tap cannot
        // change the quantity twice or submit twice.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        // 需要按起订量倍数购买时每次加减一个起订量
        int step = isNeedMOQMultiple == 1 ? beginOrderNum : 1;
        switch (view.getId()) {
            case R.id.btn_num_minus:
                // A decrease that would fall below the minimum is refused with a toast rather than
                // clamped; plus has no upper bound here.
                if (addOrderNum - step >= beginOrderNum) {
                    addOrderNum -= step;
                    updateNum();
                } else {
                    MyToast.showShortToast(getString(R.string.num_minus_warn));
                }
                break;
            case R.id.btn_num_plus:
                addOrderNum += step;
                updateNum();
                break;
            // 到店自提
            case R.id.tv_single_ziti:
            case R.id.layout_checkbox:
            case R.id.checkbox_pickup:
                // All three ids toggle the same flag, so a tap on any of them flips pickup once.
                isPickup = !isPickup;
                // With a known offline warehouse the label shows its name; otherwise it shows a
                // generic selected or unselected text.
                if (isPickup && productDetail != null && productDetail.getOfflineWarehouse() != null) {
                    textZiti.setText("到店自提：" + productDetail.getOfflineWarehouse().getWarehouseName());
                } else {
                    textZiti.setText(isPickup ? "到店自提：已选择" : "到店自提");
                }
                // Hiding the freight row matches the fare dropping to 0 in updateNum, which is
                // called next to redo the totals.
                layoutFreight.setVisibility(isPickup ? View.GONE : View.VISIBLE);
                updateNum();
                break;
            // Taps on the product row do nothing.
            case R.id.layout_product_item:
                break;
            case R.id.btn_submit_order:
                // submitOrder runs only when doValidate returns true.
                if (doValidate()) {
                    submitOrder();
                }
                break;
        }
    }

    /**
     * 数量变化后更新商品数量和合计
     */
    private void updateNum() {
        // Both the edit box and the xN label are rewritten from addOrderNum, which is the only
        // record of the quantity.
        textEditNum.setText(addOrderNum + "");
        textProductNum.setText("x" + addOrderNum);
        // For example, unitPrice 25, quantity 4 and fare 8.0 give a subtotal of 100.0 and a total
        // of 108.0, formatted by AppUtil.doubleToString; with pickup the fare and the added amount
        // are 0.
        double fare = isPickup ? 0 : freightPrice;
        // The cast makes the multiplication happen in double, so a large price times a large
        // quantity cannot overflow int.
        double productTotal = (double) unitPrice * addOrderNum;
        textProductTotal.setText(productTotal + "");
        textTotalNum.setText(addOrderNum + "");
        textTotalPrice.setText(AppUtil.doubleToString(productTotal + fare));
        textFareBottom.setText("(含运费：" + fare + ")");
    }

    private void submitOrder() {
        // Only a pickup order with a known warehouse sends a warehouse name; every other order
        // sends null.
        String warehouseName = null;
        if (isPickup && productDetail != null && productDetail.getOfflineWarehouse() != null) {
            warehouseName = productDetail.getOfflineWarehouse().getWarehouseName();
        }
        // The request sends a fare of 0 for pickup, matching the total updateNum shows, and reads
        // product.getProductId(), so product must be non-null by this point.
        showProgressDialog("提交订单中...");
        // 参数依次对应接口的 fare、chooseSpotGoods、deliveryMode、warehouseName、warehouseId
        mvpPresenter.singleSubmitOrderReq(product.getProductId(), productMinutiaId, addOrderNum, 0,
                receiveAddressId, orderRemark, isInvoiced, invoiceForm,
                isPickup ? 0 : freightPrice, goodType, null, warehouseName, null);
    }

    @Override
    public void getAddressSuccess(AddressEntity address) {
        // A null address is accepted: the address view receives null and receiveAddressId becomes
        // 0.
        layoutDefaultAddress.setAddressEntity(address);
        defaultAddressEntity = address;
        receiveAddressId = address != null ? address.getReceiveAddressId() : 0;
    }

    /**
     * 地址选择
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressEvent event) {
        // Code 4 carries an AddressEntity in obj and is applied directly, code 2 fetches the
        // default address again, and any other code is ignored.
        switch (event.getWhat()) {
            case 4:
                getAddressSuccess((AddressEntity) event.getObj());
                break;
            case 2:
                mvpPresenter.getDefaultAddressReq(1, null);
                break;
        }
    }

    /**
     * The SubmitView callbacks from here through hidenDialogFragment have empty bodies on this
     * screen.
     */
    @Override
    public void submitProductSuccess(SubmitData order) {

    }

    @Override
    public void bindSuccess() {

    }

    @Override
    public void changeNumSuccess() {

    }

    @Override
    public void getCodeSuccess() {

    }

    @Override
    public void getFrieghtSuccess(Frieght frieght) {

    }

    @Override
    public void getFreightDataSuccess(FreightData frieght) {

    }

    @Override
    public void getFreightDataFail() {

    }

    @Override
    public void getCartSubmitVouchersSucceed(SubmitData orderInfo) {

    }

    @Override
    public void getTokenSucceed(String token) {

    }

    @Override
    public void getQueryInvoiceSucceed(QueryInvoiceData queryInvoiceData, boolean mInvoiceTemp) {

    }

    @Override
    public void getInsertOrModifyInvoiceSucceed(long invoiceId) {

    }

    @Override
    public void hidenDialogFragment() {

    }

    /**
     * The loading and layout callbacks map onto the base activity's dialog and layout helpers;
     * showLayoutError passes its code to commFailResult.
     */
    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutError(int type) {
        commFailResult(type);
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }
}
