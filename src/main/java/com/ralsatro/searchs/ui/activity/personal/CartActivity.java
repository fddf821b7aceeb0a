/*
 * Shows a shopping cart split into tabs, lets the user select, edit, delete, move to favourites or
 * check out its products, and keeps the totals in sync. onCreate calls getFirstData, which loads
 * the tab heads. getCartHeadListDataSuccess builds the tabs and requests cart data, and
 * getDataSuccess flattens it through RefactoringData into checkEmpty, which fills the adapter and
 * runs loadPrice. Clicks, adapter callbacks and EventBus CartEvents all forward to mvpPresenter.
 * Its success callbacks either redraw locally or call onRefresh, which reloads the cart for the
 * tab held in wwwType.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.base.CommResult;
import com.ralsatro.searchs.entity.cart.CartData;
import com.ralsatro.searchs.entity.cart.CartHeadData;
import com.ralsatro.searchs.entity.cart.CartMinutia;
import com.ralsatro.searchs.entity.cart.PurchaseOrder;
import com.ralsatro.searchs.entity.cart.PurchaseProduct;
import com.ralsatro.searchs.entity.product.MinutiaCombinate;
import com.ralsatro.searchs.entity.product.MinutiaTitle;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.event.CartEvent;
import com.ralsatro.searchs.presenter.home.CartPresenter;
import com.ralsatro.searchs.ui.adapter.collect.CollectSimilarAdapter;
import com.ralsatro.searchs.ui.adapter.home.CartAdapter;
import com.ralsatro.searchs.ui.adapter.listener.DeleteCombinationListener;
import com.ralsatro.searchs.ui.adapter.listener.ModifyCartListener;
import com.ralsatro.searchs.ui.adapter.listener.OnCartCheckListener;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.CartView;
import com.flyco.roundview.RoundTextView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartActivity extends BaseLoadMvpActivity<CartPresenter> implements ModifyCartListener, DeleteCombinationListener,
        CartView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipefresh)
    SwipeRefreshLayout swipefresh;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.item_all_checked)
    LinearLayout itemAllChecked;
    @BindView(R.id.checkbox_all_checked)
    SmoothCheckBox checkboxAllChecked;
    @BindView(R.id.text_total_price)
    TextView textTotalPrice;

    @BindView(R.id.recycler_cart)
    RecyclerView recyclerCart;
    @BindView(R.id.layout_cart_details)
    LinearLayout layoutCartDetails;
    @BindView(R.id.btn_to_pay)
    TextView btnToPay;
    @BindView(R.id.btn_to_delete)
    TextView btn_to_delete;
    @BindView(R.id.ll_cart_discounts)
    LinearLayout ll_cart_discounts;

    @BindView(R.id.text_total_discounts)
    TextView text_total_discounts;
    @BindView(R.id.layout_cart_bottom)
    LinearLayout layoutCartBottom;
    @BindView(R.id.btn_to_collect)
    TextView btnToCollect;

    @BindView(R.id.layoutEmpty)
    LinearLayout layoutEmpty;
    @BindView(R.id.imageEmptyItem)
    ImageView imageEmptyItem;
    @BindView(R.id.textEmptyItem)
    TextView textEmptyItem;
    @BindView(R.id.text_to_product)
    RoundTextView textToProduct;

    @BindView(R.id.layoutError)
    LinearLayout layoutError;
    @BindView(R.id.imageErrorItem)
    ImageView imageErrorItem;
    @BindView(R.id.textErrorItem)
    TextView textErrorItem;

    @BindView(R.id.layout_loading)
    RelativeLayout layoutLoading;
    @BindView(R.id.layoutContent)
    RelativeLayout layoutContent;

    @BindView(R.id.buttonRetry)
    Button buttonRetry;
    @BindView(R.id.textSimilarLayout)
    TextView textSimilarLayout;

    @BindView(R.id.recycler_similar)
    RecyclerView recyclerSimilar;
    @BindView(R.id.textSimilar)
    TextView textSimilar;

    @BindView(R.id.layout_cart_empty)
    LinearLayout layoutCartEmpty;
    @BindView(R.id.textEmpty)
    TextView textEmpty;
    @BindView(R.id.imageCartEmpty)
    ImageView imageCartEmpty;

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;

    //商品总数量
    private int totalNum;
    //商品款数
    private int notificationNum;
    //订单总价
    private int totalPrice;
    //订单优惠总额
    private int totalDiscountsPrice;

    private CartAdapter cartAdapter;
    /**
     * Reused set that initList clears and refills with the products whose status is 1.
     */
    private Set<PurchaseProduct> selectedProducts = new HashSet<>();
    /**
     * Tag from the last getDataSuccess call; checkEmpty passes it to the adapter with the new
     * list.
     */
    private int callTag;

    //请求回来的购物车列表集合
    private List<PurchaseOrder> purchaseOrderList;
    //请求回来的新购物车列表集合
    private List<PurchaseOrder> newPurchaseOrderList = new ArrayList<>();

    /**
     * True while the delete and collect buttons replace the pay button; the adapter and the menu
     * title follow this flag.
     */
    private boolean isEditMode = false;
    private List<ProductBean> similarData = new ArrayList<>();
    //是否隐藏"编辑"菜单
    private boolean isHidenEditMenu;
    private boolean isFirst=true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);

        // onResume registers too, and the guard avoids a double registration, which EventBus
        // rejects with an exception. Because the subscriber is sticky, the last sticky CartEvent
        // is delivered as soon as registration happens.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding must come before initUI, which uses the bound views, and before any request
        // whose callback touches them.
        ButterKnife.bind(this);
        initUI();
        showLayoutLoad();
        getFirstData();
        isFirst=false;
    }

    @Override
    protected CartPresenter createPresenter() {
        return new CartPresenter(this, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cart, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // invalidateOptionsMenu calls in this class re-run this method, so the title always
        // matches isEditMode.
        if (isEditMode) {
            menu.findItem(R.id.nav_edit).setTitle("完成");
        } else {
            menu.findItem(R.id.nav_edit).setTitle("编辑");
        }
        if (isHidenEditMenu) {
            menu.findItem(R.id.nav_edit).setVisible(false);
        } else {
            menu.findItem(R.id.nav_edit).setVisible(true);
        }
        // The final visibility is simply the inverse of isHidenEditMenu, which checkEmpty sets
        // from whether the cart has orders.
        menu.findItem(R.id.nav_edit).setVisible(!isHidenEditMenu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // 防止双击菜单
        if (DoubleClickUtil.isFastDoubleClick()) {
            // A fast second tap is dropped and reports the item as not handled.
            return false;
        }

        if (item.getItemId() == R.id.nav_edit) {
            if (isEditMode) {
                isEditMode = false;
                layoutCartDetails.setVisibility(View.VISIBLE);
                btnToPay.setVisibility(View.VISIBLE);
                btn_to_delete.setVisibility(View.GONE);
                btnToCollect.setVisibility(View.GONE);
            } else {
                isEditMode = true;
                // INVISIBLE hides the totals but keeps their space in the bottom bar, unlike the
                // GONE used for the buttons.
                layoutCartDetails.setVisibility(View.INVISIBLE);
                btnToPay.setVisibility(View.GONE);
                btn_to_delete.setVisibility(View.VISIBLE);
                btnToCollect.setVisibility(View.VISIBLE);
            }
            // The adapter gets the new mode, and the menu is invalidated so onPrepareOptionsMenu
            // swaps the title between 编辑 and 完成.
            cartAdapter.setIsEditMode(isEditMode);
            invalidateOptionsMenu();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initUI() {
        initToolBar("购物车", true);
        initStateLayout();

        setSwipefresh();
        setRecyclerCart();

        // Both lists sit inside the NestedScrollView, so their own nested scrolling is turned off
        // and the outer view does all scrolling.
        recyclerSimilar.setNestedScrollingEnabled(false);
        recyclerCart.setNestedScrollingEnabled(false);
    }

    /**
     * scrollview 处理滑动冲突
     */
    private void setScrollView() {
        scrollview.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollview.setFocusable(true);
        scrollview.setFocusableInTouchMode(true);

        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch for normal handling after the focus request.
                v.requestFocusFromTouch();//触摸到scrollview，让scrollview抢焦点
                return false;
            }
        });
    }


    /**
     * 设置SwipeFresh
     */
    private void setSwipefresh() {
        swipefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipefresh.setColorSchemeResources(R.color.colorAccent);
        swipefresh.setOnRefreshListener(this);
    }

    /**
     * 设置购物车列表
     */
    private void setRecyclerCart() {
        // step1:设置布局管理器
        recyclerCart.setLayoutManager(new LinearLayoutManager(this));

        // step2:设置适配器
        cartAdapter = new CartAdapter(this, isEditMode, true);
        recyclerCart.setAdapter(cartAdapter);

        // step3 :各种监听..
        // 单选(完毕)
        cartAdapter.setOnCartCheckedChange(new OnCartCheckListener() {
            @Override
            public void onCartCheckedChange(boolean isChecked, long productId) {
                // Totals are recomputed locally first. The server then gets status 1 for checked
                // or 2 for unchecked, with the id sent as a string because the same request also
                // takes comma-joined ids.
                loadPrice();
                if (isChecked) {
                    mvpPresenter.updateItemProductSelected(1, productId + "");
                } else {
                    mvpPresenter.updateItemProductSelected(2, productId + "");
                }
            }
        });
        // 改变数量
        cartAdapter.setModifyCartListener(this);
    }

    /**
     * 加载价格
     */
    private void loadPrice() {
        // All three totals come from the adapter's current list and selection, so this must run
        // after the adapter has been updated.
        totalNum = cartAdapter.calculateTotalNum();
        totalPrice = cartAdapter.calculateTotalPrice();                                                         //在活动购物车显示优惠前的价格
        totalDiscountsPrice = cartAdapter.calculateTotalDiscountsPrice();

        textTotalPrice.setText(totalPrice + "");
        // The select-all box mirrors the adapter after every single-item change.
        checkboxAllChecked.setChecked(cartAdapter.checkIsAllSelected()); //全选按钮
        // The discount row is shown only when the adapter reports a discount price; otherwise it
        // is GONE.
        if (cartAdapter.isDiscountsPrice()) {
            ll_cart_discounts.setVisibility(View.VISIBLE);
            text_total_discounts.setText(totalDiscountsPrice + "");
        } else {
            ll_cart_discounts.setVisibility(View.GONE);
        }
    }


    /**
     * 检查是否为空
     */
    private void checkEmpty() {

        if (newPurchaseOrderList == null)
            newPurchaseOrderList = new ArrayList<>();

        showContentLayout();

        // The adapter is updated before the visibility switch, so loadPrice in the non-empty
        // branch reads the new data.
        cartAdapter.updateList(newPurchaseOrderList, callTag);


        // 除去失效的 ,如果还有的话，就没有空
        if (newPurchaseOrderList.size() > 0) {
            layoutCartBottom.setVisibility(View.VISIBLE);
            layoutCartEmpty.setVisibility(View.GONE);
            textSimilarLayout.setVisibility(View.VISIBLE);

            loadPrice();

            //显示"编辑"菜单
            isHidenEditMenu = false;
        } else {

            // Leaving edit mode on an empty cart resets the flag, the adapter and the bottom
            // buttons so they match when items come back.
            if (isEditMode) {
                isEditMode = false;
                layoutCartDetails.setVisibility(View.VISIBLE);
                btnToPay.setVisibility(View.VISIBLE);
                btn_to_delete.setVisibility(View.GONE);
                btnToCollect.setVisibility(View.GONE);
                cartAdapter.setIsEditMode(isEditMode);
            }

            // 除去失效的 ,如果没有的话,就是空
            layoutCartBottom.setVisibility(View.GONE);
            layoutCartEmpty.setVisibility(View.VISIBLE);
            textSimilarLayout.setVisibility(View.GONE);

            //隐藏"编辑"菜单
            isHidenEditMenu = true;
        }
        // Forces onPrepareOptionsMenu to apply the isHidenEditMenu value just set.
        invalidateOptionsMenu();
    }


    @OnClick({R.id.item_all_checked, R.id.btn_to_pay, R.id.btn_to_delete, R.id.checkbox_all_checked,
            R.id.text_to_product, R.id.btn_to_collect})
    public void onViewClicked(View view) {
        // 防止双击
        if (DoubleClickUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            // This case has no break, so tapping the row behaves exactly like tapping the
            // checkbox.
            case R.id.item_all_checked://全选checkbox

            case R.id.checkbox_all_checked://全选checkbox
                // The box is toggled from its current state. The adapter selection changes, and
                // the server is told status 2 or 1 for the ids that initList finds with status 1
                // at that moment.
                if (checkboxAllChecked.isChecked()) {
                    checkboxAllChecked.setChecked(false);
                    cartAdapter.unSelectAll();
                    //全选取消
                    mvpPresenter.updateItemProductSelected(2, splicePurchaseOrderIds(initList()));
                } else {
                    checkboxAllChecked.setChecked(true);
                    cartAdapter.selectAll();
                    //全选选中
                    mvpPresenter.updateItemProductSelected(1, splicePurchaseOrderIds(initList()));
                }
                //加载总价格
                loadPrice();
                break;
            case R.id.btn_to_pay://结算
                // totalNum is whatever loadPrice last computed; zero means nothing is selected, so
                // a toast is shown instead of the request.
                if (totalNum != 0) {
                    showProgressDialog("结算中...");
                    // 结算验证
                    mvpPresenter.cartSubmitReq(cartAdapter.getSelectedProducts());

                } else {
                    MyToast.showShortToast("请选择至少一件商品");
                }
                break;
            case R.id.btn_to_delete://删除
                if (totalNum != 0) {
                    // The dialog text embeds totalNum, and the deletion itself only runs from
                    // deleteClickListener.
                    DialogUtils.showActionDialog(this, "提示", "您确定要将这" + totalNum + "个商品从购物车移除吗？", deleteClickListener);
                } else {
                    MyToast.showShortToast("请选择至少一件商品");
                }
                break;

            case R.id.text_to_product:
                // If the named activity is on top, the user is redirected to the main screen
                // without finishing it; otherwise the other redirect is used.
                if (AppUtil.getTopApp(this, "com.ralsatro.homepin.ui.activity.MainSearchActivity")) {
                    IntentUtils.redirectNoFinishMain(this);
                } else {
                    IntentUtils.redirectMain(this);
                }
                //弹出首页购买东西
                break;
            case R.id.btn_to_collect://收藏
                if (totalNum != 0) {
                    DialogUtils.showActionDialog(this, "提示", "您确定要将这" + totalNum + "个商品从购物车移入收藏吗？", collectClickListener);
                } else {
                    MyToast.showShortToast("请选择至少一件商品");
                }
                break;

        }
    }

    /**
     * dlg 删除点击事件
     */
    private DialogInterface.OnClickListener deleteClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            showProgressDialog("删除中...");
            //删除
            mvpPresenter.deleteProductsReq(cartAdapter.getSelectedProducts(), null);
        }
    };

    /**
     * dlg 收藏点击事件
     */
    private DialogInterface.OnClickListener collectClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            showProgressDialog("正在移入收藏...");
            // Passing 1 makes deleteProductsReq move the selected products into favourites instead
            // of only deleting them.
            mvpPresenter.deleteProductsReq(cartAdapter.getSelectedProducts(), 1);
        }
    };


    /**
     * 单品删除弹框
     */
    private void showDeleteItemDialog(final PurchaseProduct purchaseProduct) {
        DialogUtils.showActionDialog(this, "提示", "您确定要将这个商品从购物车移除吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showProgressDialog("删除中...");
                // The single product is wrapped in a one-element set so the same deleteProductsReq
                // used for bulk deletes can be reused.
                Set<PurchaseProduct> products = new HashSet<>();
                products.add(purchaseProduct);
                mvpPresenter.deleteProductsReq(products, null);
            }
        });
    }


    /**
     * 获取勾选的订单
     */
    private Set<PurchaseProduct> initList() {
        // Returns the shared field itself, so a later call changes a set that an earlier caller
        // still holds.
        selectedProducts.clear();

        for (int i = 0; i < newProductList.size(); i++) {
            //只保留选中的商品
            if (newProductList.get(i).getItemProductStatus() == 1) {
                selectedProducts.add(newProductList.get(i));
            }
        }

        return selectedProducts;
    }

    /**
     * 勾选的商品的 OrderItemProductId，以逗号拼接
     */
    private String splicePurchaseOrderIds(Set<PurchaseProduct> selectedProducts) {
        StringBuilder sb = new StringBuilder();
        // Copied into a list so the index can tell when the last id is reached. Ids follow HashSet
        // order, so {11, 12} may give "11,12" or "12,11", and an empty set gives "".
        List<PurchaseProduct> list = new ArrayList<>();
        list.addAll(selectedProducts);
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).getOrderItemProductId() + "");
            if (i != list.size() - 1) {
                sb.append(",");
            }
        }
        KLog.i("purchaseOrderIds-----" + sb.toString());
        return sb.toString();
    }


    /**
     * Runs on the main thread, so each case may touch views and show dialogs directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CartEvent event) {

        switch (event.getWhat()) {
            case 1000:
                // Reloads the cart for the current tab.
                onRefresh();
                break;
            case 2:
                // Asks for confirmation before deleting this one product.
                showDeleteItemDialog((PurchaseProduct) event.getObj());
                break;
            case 10:
                PurchaseProduct product = (PurchaseProduct) event.getObj();
                showProgressDialog("加载中...");
                // Requests product info with the product's current quantity; getProductInfoSuccess
                // opens the SKU window.
                mvpPresenter.showProductReq(product, product.getProductNum());
                break;
            case 4:
                PurchaseProduct purchaseProduct = (PurchaseProduct) event.getObj();
                showProgressDialog("加载中...");
                // Requests the product's option data; getMinutiaSuccess opens the option popup.
                mvpPresenter.showProductMinutiaReq(purchaseProduct, true);
                break;
            case 555:
                //消费者修改购物车
                PurchaseProduct product1 = (PurchaseProduct) event.getObj();
                int goodNum = event.getGoodType();
                showProgressDialog("修改中...");
                // The new quantity arrives in the event's goodType field; changeNumSuccess2
                // handles the reply.
                mvpPresenter.changeProductNumReq2(product1.getOrderItemProductId(), goodNum);
                break;
            case 7:
                CartMinutia cartMinutia = (CartMinutia) event.getObj();
                showProgressDialog("修改中...");
                int goodNum_minutia = event.getGoodType();
                Log.d("细目", "购物车activity--productId-1->" + cartMinutia.getMinutiaCombinate().getProductId());
                Log.d("细目", "购物车activity--productId-2->" + cartMinutia.getPurchaseProduct().getProductId());
                // The option change is sent only when the chosen combination and the cart product
                // have the same product id; otherwise a toast asks for a refresh.
                if (cartMinutia.getMinutiaCombinate().getProductId() == cartMinutia.getPurchaseProduct().getProductId()) {
                    mvpPresenter.changeProductMinutiaReq(cartMinutia, goodNum_minutia);
                } else {
                    MyToast.showShortToast("商品id比对不一致，请刷新后重新操作");
                }
                break;
            case 9:
                CartMinutia obj = (CartMinutia) event.getObj();
                if (obj != null && obj.getPurchaseProduct() != null) {
                    long orderItemProductId = obj.getPurchaseProduct().getOrderItemProductId();
                    // No dialog is shown here because changeItemNum shows its own.
                    changeItemNum(orderItemProductId, obj.getChangeNum());
                }
                break;
            case 8888:
                PurchaseProduct purchaseProduct8888 = (PurchaseProduct) event.getObj();
                String goodId = event.getNum();
                String productNum = event.getPrice();
                // parseLong throws NumberFormatException for anything but a whole number, for
                // example "12.5". For "12" the value sent is "1200".
                long l = Long.parseLong(productNum);
                long changePrice = l * 100;
                String price = changePrice + "";
                mvpPresenter.getmodifyItemProductJSONData(purchaseProduct8888.getOrderItemProductId(), price, goodId);
                break;
        }

    }

    /**
     * 删除组合
     */
    @Override
    public void deleteComItem(long combinationId, long productId) {
        // getChangedDataSuccessed or another presenter callback handles the reply.
        showProgressDialog("删除中...");
        mvpPresenter.deleteCombinationReq(combinationId, productId);
    }


    @Override
    protected void getFirstData() {
        // Only the tab heads are requested here; cart data follows in getCartHeadListDataSuccess.
        mvpPresenter.getCartHeadListDataReq1();
    }

    @Override
    public void onRefresh() {
        // Call tag 2 marks a refresh, against 1 for the first load, and wwwType selects the tab,
        // which is 0 until a tab id has been set.
        mvpPresenter.getCartDataReq(2, wwwType);
    }

    /**
     * 改变数量
     */
    @Override
    public void changeItemNum(long orderItemId, int num) {
        // changeNumSuccess redraws locally once the server accepts the new quantity.
        showProgressDialog("修改中...");
        mvpPresenter.changeProductNumReq(orderItemId, num);
    }


    /*********************************网络请求回调*****************************************/
    private int wwwType;
    private List<CartHeadData> titleTabs = new ArrayList<>();

    @Override
    public void getCartHeadListDataSuccess(List<CartHeadData> cartDataHeadList, int theLast) {
        // An empty head list adds no tabs, but cart data is still requested below for the given
        // theLast.
        if (cartDataHeadList.size() > 0) {
            // The first entry's id is the fallback, and a match stops the loop. For ids [3, 7, 9]
            // and theLast 7, i=0 sets 3, then i=1 matches, sets 7 and breaks.
            for (int i = 0; i < cartDataHeadList.size(); i++) {
                if (cartDataHeadList.get(i).getBrandId() == theLast) {
                    wwwType = cartDataHeadList.get(i).getBrandId();
                    break;
                } else {
                    wwwType = cartDataHeadList.get(0).getBrandId();
                }
            }
            initTabLayout(cartDataHeadList, theLast);
        }
        // Passes the incoming theLast, not wwwType, for the first cart load.
        mvpPresenter.getCartDataReq(1, theLast);
    }


    @Override
    public void getDataSuccess(int callTag, CartData cartData) {
        // Stored for checkEmpty, which passes it to the adapter.
        this.callTag = callTag;
        purchaseOrderList = cartData.getPurchaseOrderItems();
        Log.d("购物", "---购物车--purchaseOrderList.size()---->" + purchaseOrderList.size());
        //重组数据
        RefactoringData(purchaseOrderList);
    }

    /**
     * 联动购物车位置
     */
    private void tabLayoutToCurrentTab(int cartHeadBrandId) {
        if (titleTabs.size() > 0) {
            for (int i = 0; i < titleTabs.size(); i++) {
                if (titleTabs.get(i).getBrandId() == cartHeadBrandId) {
                    // Each tab's tag holds a head id, set in initTabLayout, and the cast unboxes
                    // it.
                    wwwType = (int) mTabLayout.getTabAt(i).getTag();
                    final int finalI = i;
                    // The matching tab is selected 100 ms later. The first added tab is already
                    // selected, so index 0 only counts as a reselect, while a later index fires
                    // onTabSelected and reloads that tab.
                    mTabLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTabLayout.getTabAt(finalI).select();
                        }
                    }, 100);

                } else {
                    wwwType = (int) mTabLayout.getTabAt(0).getTag();
                }
            }
        }

    }

    /**
     * tabLayout列表添加标签
     */
    private void initTabLayout(List<CartHeadData> cartHeadList, int cartHeadBrandId) {
        // The tabs are rebuilt from scratch each time so they match the new head list one to one,
        // each with its name as text and its id as tag.
        titleTabs.clear();
        titleTabs.addAll(cartHeadList);
        mTabLayout.removeAllTabs();
        for (int i = 0; i < titleTabs.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titleTabs.get(i).getBrandName()).setTag(titleTabs.get(i).getBrandId()));
        }
        tabLayoutToCurrentTab(cartHeadBrandId);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A newly selected tab stores its id in wwwType and reloads the cart for it.
                int tag = (int) tab.getTag();
                wwwType = tag;
                onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**************************重组购物车数据**************************/
    private List<PurchaseProduct> newProductList = new ArrayList<>();

    private void RefactoringData(List<PurchaseOrder> oldPurchaseOrderList) {
        // Both lists are cleared first, so each load replaces the data. Two orders holding 3 and 1
        // products give 2 orders and 4 products.
        newPurchaseOrderList.clear();
        newProductList.clear();
        for (int i = 0; i < oldPurchaseOrderList.size(); i++) {
            List<PurchaseProduct> orderItemProducts = oldPurchaseOrderList.get(i).getOrderItemProducts();
            newPurchaseOrderList.add(oldPurchaseOrderList.get(i));

            for (int k = 0; k < orderItemProducts.size(); k++) {
                newProductList.add(orderItemProducts.get(k));
            }
        }
        checkEmpty();
    }


    @Override
    public void changeNumSuccess() {
        //通知视图更新
        cartAdapter.notifyDataSetChanged();
        //设置总计总价格
        loadPrice();

        //关闭PopSku弹框
        DialogUtils.releasePopWindow();

    }


    @Override
    public void changeNumSuccess2(String message) {
        // A null or empty message falls back to the default success toast.
        if (message == null || message.isEmpty()) {
            MyToast.showShortToast("修改成功");
        } else {
            MyToast.showShortToast(message);
        }
        DialogUtils.releasePopWindow();
        // Setting refreshing from code does not fire onRefresh, so the spinner is shown and the
        // reload started by hand; stopRefresh clears it.
        swipefresh.setRefreshing(true);
        onRefresh();
    }


    @Override
    public void deleteSuccess() {
        // 刷新
        swipefresh.setRefreshing(true);
        onRefresh();
    }


    /*************下单 回调**************/
    @Override
    public void validateOrderResult(CommResult result) {
        // 失败
        if (result.getError()) {
            // On error the progress dialog is closed and the message shown. The cart is reloaded
            // only when getNeedRefresh is 1.
            dismissProgressDialog();
            DialogUtils.showInfoDialog(this, "提示", result.getErrorMessage());
            if (result.getNeedRefresh() == 1) {
                onRefresh();
            }
        } else {
            // On success the submit request is sent again with the adapter's current selection.
            mvpPresenter.cartSubmitReq(cartAdapter.getSelectedProducts());
        }
    }


    /*************相似 回调**************/
    @Override
    public void getSimlarSuccess(List<ProductBean> datas) {
        similarData = datas;

        // A new two-column grid and adapter are created on every call, so only the latest results
        // are shown.
        recyclerSimilar.setLayoutManager(new GridLayoutManager(this, 2));
        CollectSimilarAdapter collectSimilarAdapter = new CollectSimilarAdapter(this);
        recyclerSimilar.setAdapter(collectSimilarAdapter);

        collectSimilarAdapter.addAll(similarData);
    }


    /*************资料 回调**************/
    @Override
    public void getProductInfoSuccess(ProductBean productBean, int productNum, PurchaseProduct purchaseProduct) {
        DialogUtils.showCartSKUWindow(this, productBean, true, productNum, purchaseProduct);
    }

    @Override
    public void getMinutiaSuccess(List<MinutiaTitle> titles, List<MinutiaCombinate> combinates,
                                  PurchaseProduct purchaseProduct) {
        // The popup opens with the product's starting order quantity.
        DialogUtils.showCartSkuPopWindow(this, titles, combinates,
                purchaseProduct, true, purchaseProduct.getBeginOrderNum());

    }


    @Override
    public void getChangedDataSuccessed(String message) {
        MyToast.showShortToast(message);
        swipefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void getChangedDataFailed(String message) {
        // Only a toast; the cart is not reloaded, so it keeps its previous state.
        MyToast.showShortToast(message);
    }

    @Override
    public void editProductRemark(long orderItemProductId, String remark) {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void updatePruductItemSelected() {

    }

    @Override
    public void showLayoutEmpty() {

    }


    @Override
    public void hideLoad() {
        // Closes the progress dialog opened before each request.
        dismissProgressDialog();
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutError(int errorId) {
        // Forwards the error id to commFailResult.
        commFailResult(errorId);
    }

    @Override
    public void stopRefresh() {
        swipefresh.setRefreshing(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dialogs and popups are closed when the screen stops being in front, so none stays open
        // over another screen.
        dismissProgressDialog();
        DialogUtils.releasePopWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DialogUtils.releasePopWindow();
        // Unregistering stops sticky and later CartEvents from reaching this destroyed instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-registers only if not already registered; onCreate normally has done so already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

}
