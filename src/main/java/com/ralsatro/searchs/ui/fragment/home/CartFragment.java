/*
 * Shows the shopping cart as one tab per brand head, each tab listing purchase orders whose
 * products can be checked, edited, deleted, moved to favourites or submitted. Loading starts in
 * checkLogin, and getData then asks the presenter for the brand heads. getCartHeadListDataSuccess
 * builds the tabs, picks wwwType and requests cart data; getDataSuccess flattens the orders in
 * RefactoringData, and checkEmpty hands them to CartAdapter and switches between the filled and
 * empty layouts. Checkbox changes, EventBus CartEvent messages and button clicks become presenter
 * requests, and many success callbacks reload the active tab through onRefresh. The totals in
 * totalNum and totalPrice come from the adapter through loadPrice and gate the pay, collect and
 * delete buttons.
 */
package com.ralsatro.searchs.ui.fragment.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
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
import com.ralsatro.searchs.event.MainEvent;
import com.ralsatro.searchs.presenter.home.CartPresenter;
import com.ralsatro.searchs.ui.adapter.collect.CollectSimilarAdapter;
import com.ralsatro.searchs.ui.adapter.home.CartAdapter;
import com.ralsatro.searchs.ui.adapter.listener.DeleteCombinationListener;
import com.ralsatro.searchs.ui.adapter.listener.ModifyCartListener;
import com.ralsatro.searchs.ui.adapter.listener.OnCartCheckListener;
import com.ralsatro.searchs.ui.base.BaseHomeFragment;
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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 购物车页面
 */

public class CartFragment extends BaseHomeFragment<CartPresenter> implements
        ModifyCartListener, DeleteCombinationListener, CartView
        , SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipefresh)
    SwipeRefreshLayout swipefresh;
    @BindView(R.id.recycler_cart)
    RecyclerView recyclerCart;
    @BindView(R.id.checkbox_all_checked)
    SmoothCheckBox checkboxAllChecked;
    @BindView(R.id.text_total_price)
    TextView textTotalPrice;
    @BindView(R.id.btn_to_pay)
    TextView btnToPay;
    @BindView(R.id.text_similar)
    TextView textSimilar;
    @BindView(R.id.recycler_similar)
    RecyclerView recyclerSimilar;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.layout_cart_details)
    LinearLayout layoutCartDetails;
    @BindView(R.id.layout_cart_bottom)
    LinearLayout layoutCartBottom;
    @BindView(R.id.image_cart_empty)
    ImageView imageCartEmpty;
    @BindView(R.id.textEmpty)
    TextView textEmpty;
    @BindView(R.id.text_to_product)
    RoundTextView textToProduct;
    @BindView(R.id.layout_cart_empty)
    LinearLayout layoutCartEmpty;
    @BindView(R.id.text_similar_layout)
    TextView textSimilarLayout;
    @BindView(R.id.btn_to_delete)
    TextView btn_to_delete;
    @BindView(R.id.item_all_checked)
    LinearLayout itemAllChecked;
    @BindView(R.id.btn_to_collect)
    TextView btn_to_collect;
    @BindView(R.id.ll_cart_discounts)
    LinearLayout ll_cart_discounts;
    @BindView(R.id.text_total_discounts)
    TextView text_total_discounts;

    /**
     * Created in setRecyclerCart; the checkbox listener, the totals and the selected-product
     * lookups all go through it, so initUI must run before any callback that touches it.
     */
    private CartAdapter cartAdapter;
    /**
     * Toggled by changeMode, which also swaps the pay button for the delete and collect buttons;
     * checkEmpty clears it when the cart comes back with no orders.
     */
    private boolean isEditMode = false;
    private int notificationNum;    //购物车数量
    /**
     * Replaced wholesale by getSimlarSuccess with the list that fills the similar-products grid.
     */
    private List<ProductBean> similarData = new ArrayList<>();
    /**
     * Reused by initList, which clears and refills it on each call, so the set returned there is
     * shared and changes on the next call.
     */
    private Set<PurchaseProduct> selectedProducts = new HashSet<>();//选中的商品列表
    /**
     * Set by loadPrice from the adapter; a value of zero blocks paying, deleting and collecting in
     * onViewClicked.
     */
    private int totalNum;//总件数
    private int totalPrice;//总价
    private int totalDiscountsPrice; //优惠价格

    /**
     * Confirm action for bulk deletion: it sends the adapter's selected products with null as the
     * second argument, the only difference from the collect listener.
     */
    private DialogInterface.OnClickListener deleteClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            showProgressDialog("删除中...");
            mvpPresenter.deleteProductsReq(cartAdapter.getSelectedProducts(), null);
        }
    };

    //收藏点击事件
    private DialogInterface.OnClickListener collectClickListener = new DialogInterface.OnClickListener() {
        // Sends the same request as the delete confirmation, but passes 1 instead of null as the
        // second argument; the progress text marks this as the move into favourites.
        @Override
        public void onClick(DialogInterface dialog, int which) {
            showProgressDialog("正在移入收藏...");
            mvpPresenter.deleteProductsReq(cartAdapter.getSelectedProducts(), 1);
        }
    };

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    /**
     * Rebuilt by RefactoringData on each cart load: orders go here, and every product of every
     * order is flattened into newProductList in order.
     */
    private List<PurchaseOrder> newPurchaseOrderList = new ArrayList<>(); //购物车集合数据
    private List<PurchaseProduct> newProductList = new ArrayList<>();
    /**
     * callTag keeps the tag of the latest cart load (1 for the load after the heads, 2 for
     * refreshes); wwwType holds the brand id of the active tab and is sent with each cart request.
     */
    private int callTag,wwwType;
    /**
     * Copy of the brand heads behind the tabs, in tab order, so a tab position maps to the same
     * index here.
     */
    private List<CartHeadData> titleTabs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration is guarded so a repeated onCreate on the same instance does not register
        // twice; onDestroy undoes it with the matching guard.
        super.onCreate(savedInstanceState);
        // 如果你在onCreate方法中注册事件EventBus，你需要在onDestroy()中反注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the first load once the activity exists: a logged-in user triggers the brand head
        // request, otherwise the login prompt is shown.
        checkLogin();//检查登录
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cart, container, false);
    }

    @Override
    protected CartPresenter createPresenter() {
        return new CartPresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
    }

    @Override
    protected void initUI(View contentView) {
        // Nested scrolling is turned off on both lists so that they do not scroll on their own
        // inside their parent.
        recyclerSimilar.setNestedScrollingEnabled(false);
        recyclerCart.setNestedScrollingEnabled(false);

        //下拉刷新
        setSwipefresh();
        setRecyclerCart();
    }

    private void setSwipefresh(){
        //设置SwipeRefresh背景颜色和主题
        swipefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipefresh.setColorSchemeResources(R.color.colorAccent);
        //设置下拉刷新监听
        swipefresh.setOnRefreshListener(this);
    }


    private void setRecyclerCart() {
        recyclerCart.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with the current edit flag; the third argument is passed as false.
        cartAdapter = new CartAdapter(getContext(), isEditMode,false);
        recyclerCart.setAdapter(cartAdapter);
        //checkbutton的监听事件
        cartAdapter.setOnCartCheckedChange(new OnCartCheckListener() {
            @Override
            public void onCartCheckedChange(boolean isChecked, long itemId) {
                //价格重新计算
                loadPrice();
                // Totals are recomputed before the change is sent: 1 marks the item selected and 2
                // unselected, with the id turned into a string, e.g. item 42 becomes "42".
                if (isChecked) {
                    mvpPresenter.updateItemProductSelected(1 ,itemId+"");
                } else {
                    mvpPresenter.updateItemProductSelected( 2,itemId+"");
                }
            }
        });
        //删除和改变数量的监听事件
        cartAdapter.setModifyCartListener(this);//修改数量的监听
        cartAdapter.setCombinationListener(this);//删除固定搭配商品的监听
    }

    //总件数和总价格计算
    private void loadPrice() {
        // All three totals are read from the adapter, so its check states must already reflect the
        // change. The all-selected checkbox is synced here too, which keeps it right after
        // single-item changes, and the discount row shows only when the adapter reports a discount
        // price.
        totalNum = cartAdapter.calculateTotalNum();
        totalPrice = cartAdapter.calculateTotalPrice();
        totalDiscountsPrice = cartAdapter.calculateTotalDiscountsPrice();
        textTotalPrice.setText(totalPrice + "");
        checkboxAllChecked.setChecked(cartAdapter.checkIsAllSelected());//更新全选checkbox状态
        if(cartAdapter.isDiscountsPrice()){
            ll_cart_discounts.setVisibility(View.VISIBLE);
            text_total_discounts.setText(totalDiscountsPrice+"");
        }else{
            ll_cart_discounts.setVisibility(View.GONE);
        }
    }

    @OnClick({
            R.id.btn_to_collect,
            R.id.btn_to_delete,
            R.id.btn_to_pay,
            R.id.checkbox_all_checked,
            R.id.text_to_product,
            R.id.item_all_checked})
    public void onViewClicked(View view) {
        // A tap that comes too soon after the previous one is dropped before any branch runs.
        if (DoubleClickUtil.isFastDoubleClick()) {  //连续点击判断
            return;
        }
        switch (view.getId()) {
            case R.id.checkbox_all_checked:
            case R.id.item_all_checked:
                // The current checkbox state decides the direction. A checked box unselects
                // everything and sends code 2; an unchecked one selects all and sends code 1. Both
                // send the comma-joined ids from initList, and loadPrice then refreshes the
                // totals.
                if (checkboxAllChecked.isChecked()) {
                    checkboxAllChecked.setChecked(false);
                    cartAdapter.unSelectAll();
                    mvpPresenter.updateItemProductSelected(2 ,splicePurchaseOrderIds(initList()));
                } else {
                    checkboxAllChecked.setChecked(true);
                    cartAdapter.selectAll();
                    mvpPresenter.updateItemProductSelected(1 ,splicePurchaseOrderIds(initList()));
                }
                loadPrice();
                break;
            case R.id.btn_to_pay:
                //提交订单
                if (totalNum != 0) {
                    mvpPresenter.cartSubmitReq(cartAdapter.getSelectedProducts());
                } else {
                    MyToast.showShortToast("请选择至少一件商品");
                }
                break;
            case R.id.btn_to_collect:
                //收藏商品
                if (totalNum != 0) {
                    // The count in the confirmation is totalNum, e.g. 3 checked products read as
                    // 这3个商品. The request only runs from collectClickListener once the user
                    // confirms.
                    DialogUtils.showActionDialog(getActivity(), "提示", "您确定要将这" + totalNum + "个商品从购物车移入收藏吗？", collectClickListener);
                } else {
                    MyToast.showShortToast("请选择至少一件商品");
                }
                break;
            case R.id.btn_to_delete:
                //删除商品
                if (totalNum != 0) {
                    DialogUtils.showActionDialog(getActivity(), "提示", "您确定要将这" + totalNum + "个商品从购物车移除吗？", deleteClickListener);
                } else {
                    MyToast.showShortToast("请选择至少一件商品");
                }
                break;
            case R.id.text_to_product:
                // When AppUtil.getTopApp returns true for the given activity name, the redirect
                // that does not finish the main screen is used; otherwise redirectMain is used.
                if (AppUtil.getTopApp(getContext(), "com.ralsatro.searchs.ui.activity.MainSearchActivity")) {
                    IntentUtils.redirectNoFinishMain(getContext());
                } else {
                    IntentUtils.redirectMain(getContext());
                }
                break;
        }
    }

    //选中的加进去
    private Set<PurchaseProduct> initList() {
        // A product counts as selected when its item status is 1; the set is cleared first so
        // entries from the previous call do not linger.
        selectedProducts.clear();
        for(int i = 0; i <  newProductList.size(); i++){
            if(newProductList.get(i).getItemProductStatus() == 1){
                selectedProducts.add(newProductList.get(i));
            }
        }
        return selectedProducts;
    }


    //id拼接
    private String splicePurchaseOrderIds(Set<PurchaseProduct> selectedGoods) {
        // Copies the set into a list so it can be indexed, then joins the item ids with commas and
        // no trailing comma, e.g. ids 5, 9 and 12 give "5,9,12". Iteration follows the HashSet, so
        // the order of the ids is not fixed.
        StringBuilder purchaseOrderIds = new StringBuilder();
        List<PurchaseProduct> cacheGoods = new ArrayList<>();
        cacheGoods.addAll(selectedGoods);
        for (int i = 0; i < cacheGoods.size(); i++) {
            purchaseOrderIds.append(cacheGoods.get(i).getOrderItemProductId() + "");
            if (i != cacheGoods.size() - 1) {
                purchaseOrderIds.append(",");
            }
        }
        KLog.i("purchaseOrderIds-----" + purchaseOrderIds.toString());
        return purchaseOrderIds.toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartEvent event) {
        // Dispatches on the event code; each branch casts getObj to the type that code carries, so
        // a sender must pair the code with that payload type.
        switch (event.getWhat()) {
            case 6: //选中后确定修改，改变活动
                CartMinutia cartMinutia = (CartMinutia) event.getObj();
                showProgressDialog("修改中...");
                int goodType = event.getGoodType();
                Log.d("细目", "购物车fragment--productId-1->" + cartMinutia.getMinutiaCombinate().getProductId());
                Log.d("细目", "购物车fragment--productId-2->" + cartMinutia.getPurchaseProduct().getProductId());
                // The request is only sent when the combination's product id equals the cart
                // product's id; on a mismatch the progress dialog opened just above is closed and
                // a toast asks for a refresh.
                if(cartMinutia.getMinutiaCombinate().getProductId() == cartMinutia.getPurchaseProduct().getProductId()){
                    mvpPresenter.changeProductMinutiaReq(cartMinutia, goodType);
                }else{
                    MyToast.showShortToast("商品id比对不一致，请刷新后重新操作");
                    dismissProgressDialog();
                    return;
                }
                break;
            case 8:   //改变购物车加减按钮，改变数量
                CartMinutia cartMinutia8 = (CartMinutia) event.getObj();
                // Guards against a missing payload or product before forwarding the item id and
                // change amount to changeItemNum.
                if (cartMinutia8 != null && cartMinutia8.getPurchaseProduct() != null) {
                    changeItemNum(cartMinutia8.getPurchaseProduct().getOrderItemProductId(), cartMinutia8.getChangeNum());
                }
                break;
            case 666: //选中后确定修改，改变数量
                PurchaseProduct product666 = (PurchaseProduct) event.getObj();
                int goodType666 = event.getGoodType();
                showProgressDialog("修改中...");
                mvpPresenter.changeProductNumReq2(product666.getOrderItemProductId(), goodType666);
                break;
            case 9999: //选中后确定修改,备注改变
                PurchaseProduct purchaseProduct = (PurchaseProduct) event.getObj();
                String remark = event.getNum();
                // The price text is parsed as a whole number and multiplied by 100, e.g. "12"
                // becomes 1200 and is sent as "1200"; text that is not an integer makes parseLong
                // throw.
                long price = Long.parseLong(event.getPrice()) * 100;
                mvpPresenter.getmodifyItemProductJSONData(purchaseProduct.getOrderItemProductId(), price + "", remark);
                break;
            case 3: //总目列表查看事件
                PurchaseProduct purchaseProduct3 = (PurchaseProduct) event.getObj();
                showProgressDialog("加载中...");
                mvpPresenter.showProductMinutiaReq(purchaseProduct3, false);
                break;
            case 1: //删除item事件
                PurchaseProduct purchaseProduct1 = (PurchaseProduct) event.getObj();
                // Single-item deletion asks for confirmation first; the request is made from the
                // dialog.
                showDeleteItemDialog(purchaseProduct1);
                break;
            case 11: //选中后商品详情
                PurchaseProduct purchaseProduct11 = (PurchaseProduct) event.getObj();
                showProgressDialog("加载中...");
                mvpPresenter.showProductReq(purchaseProduct11, purchaseProduct11.getProductNum());
                break;
            case 12:
            // Codes 12 and 0 rerun the login check, which reloads the heads when the user is
            // logged in.
            case 0:
                checkLogin();
                break;
        }
    }

    //接收首页事件
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
        // Because the subscription is sticky, the last MainEvent posted before registration is
        // delivered once this fragment registers in onCreate.
        switch (event.getWhat()) {
            case 0:
                break;
        }
    }

    //商品删除
    private void showDeleteItemDialog(final PurchaseProduct purchaseProduct) {
        DialogUtils.showActionDialog(getActivity(), "提示", "您确定要将这个商品从购物车移除吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showProgressDialog("删除中...");
                // Wraps the one product in a new set so that the bulk delete request can be
                // reused, again with null as the second argument.
                Set<PurchaseProduct> set = new HashSet<>();
                set.add(purchaseProduct);
                mvpPresenter.deleteProductsReq(set, null);
            }
        });
    }

    @Override
    protected void checkLogin() {
        // HomeApp.hasLogin decides between loading and the login prompt; the prompt gets
        // mLoginListener from the base class.
        if (HomeApp.hasLogin) {
            showLoading();
            getData();
        } else {
            showLogin(getString(R.string.no_login_string), getString(R.string.to_login_hint), mLoginListener);
        }
    }


    @Override
    protected void getData() {
        // Only the brand heads are requested here; the cart itself follows from
        // getCartHeadListDataSuccess.
        mvpPresenter.getCartHeadListDataReq1();
    }

    /**
     * Tag 2 marks a refresh, and the brand comes from wwwType, so tab switches and each success
     * handler that calls this reload the active tab.
     */
    @Override
    public void onRefresh() {
        //刷新购物车商品
        mvpPresenter.getCartDataReq(2, wwwType);
    }

    @Override
    public void changeItemNum(long itemId, int changeNum) {
        showProgressDialog("修改中...");
        mvpPresenter.changeProductNumReq(itemId, changeNum);
    }

    @Override
    public void deleteComItem(long productId, long productSpecId) {
        showProgressDialog("删除中...");
        mvpPresenter.deleteCombinationReq(productId, productSpecId);
    }

    @Override
    public void getCartHeadListDataSuccess(List<CartHeadData> mData, int theLast) {
        // With a non-empty list, wwwType keeps theLast if some head has that brand id; each
        // non-matching pass sets it to the first head's id. For example, heads 7 and 9 with
        // theLast 9 give 9, and with theLast 4 give 7.
        if (mData.size() > 0) {
            //如果当前选择的品牌id不存在时，重置为第一个品牌id
            for (int i=0;i<mData.size();i++){
                if (mData.get(i).getBrandId() == theLast){
                    wwwType = mData.get(i).getBrandId();
                    break;
                }else {
                    wwwType = mData.get(0).getBrandId();
                }
            }
            //设置标签栏
            initTabLayout(mData,theLast);
        }
        // This runs even when the head list is empty, and then it asks with theLast instead of
        // wwwType. Tag 1 marks this first load, while onRefresh uses tag 2.
        mvpPresenter.getCartDataReq(1, mData.size() > 0 ? wwwType : theLast);
    }

    @Override
    public void getDataSuccess(int tag,CartData mData) {
        // The tag is stored before parsing because checkEmpty reads it to decide whether to notify
        // the edit icon.
        callTag = tag;
        RefactoringData(mData.getPurchaseOrderItems());
    }

    @Override
    public void changeNumSuccess() {
        // Only the adapter redraw and the totals are updated here; no reload is requested.
        cartAdapter.notifyDataSetChanged();
        loadPrice();
    }

    @Override
    public void changeNumSuccess2(String msg) {
        // A null or empty message falls back to the default 修改成功 toast.
        if (msg == null || msg.isEmpty()) {
            MyToast.showShortToast("修改成功");
        } else {
            MyToast.showShortToast(msg);
        }
        // Closes the popup before showing the refresh spinner and reloading the active tab.
        DialogUtils.releasePopWindow();
        swipefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void deleteSuccess() {
        // The spinner is turned on by hand because this reload is started by code, not by a pull
        // gesture.
        swipefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void validateOrderResult(CommResult desc) {
        // An error closes the progress dialog and shows the message, and reloads only when
        // getNeedRefresh is 1; without an error the selected products are submitted through
        // cartSubmitReq.
        if (desc.getError()) {
            dismissProgressDialog();
            DialogUtils.showInfoDialog(getActivity(), "提示", desc.getErrorMessage());
            if (desc.getNeedRefresh() == 1) {
                //需要刷新数据
                swipefresh.setRefreshing(true);
                onRefresh();
            }
        } else {
            mvpPresenter.cartSubmitReq(cartAdapter.getSelectedProducts());
        }
    }

    @Override
    public void getSimlarSuccess(List<ProductBean> simlarData) {
        this.similarData = simlarData;
        // The layout manager and adapter are recreated on every call, giving a two-column grid
        // filled with the new list.
        recyclerSimilar.setLayoutManager(new GridLayoutManager(getContext(), 2));
        CollectSimilarAdapter collectSimilarAdapter = new CollectSimilarAdapter(getContext());
        recyclerSimilar.setAdapter(collectSimilarAdapter);
        collectSimilarAdapter.addAll(similarData);
    }

    @Override
    public void getProductInfoSuccess(ProductBean bean, int productNum, PurchaseProduct purchaseProduct) {
        DialogUtils.showCartSKUWindow(getContext(), bean, false, productNum, purchaseProduct);
    }

    @Override
    public void getMinutiaSuccess(List<MinutiaTitle> minutiaTitles, List<MinutiaCombinate> minutiaCombinates, PurchaseProduct purchaseProduct) {
        // The product's begin order number is passed to the popup along with the titles and
        // combinations.
        DialogUtils.showCartSkuPopWindow(getContext(), minutiaTitles, minutiaCombinates, purchaseProduct, false, purchaseProduct.getBeginOrderNum());
    }

    @Override
    public void getChangedDataSuccessed(String msg) {
        MyToast.showShortToast(msg);
        swipefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void getChangedDataFailed(String msg) {
        MyToast.showShortToast(msg);
    }

    @Override
    public void notificationUpdate(int msg) {
        notificationNum = msg;
    }

    @Override
    public void changeMode(boolean isEditMode) {
                // The flag is also handed to the adapter. Edit mode hides the detail block with
                // INVISIBLE, which keeps its space, and swaps the pay button for delete and
                // collect.
                this.isEditMode = isEditMode;
                cartAdapter.setIsEditMode(this.isEditMode);
                if (this.isEditMode) {
                    layoutCartDetails.setVisibility(View.INVISIBLE);
                    btnToPay.setVisibility(View.GONE);
                    btn_to_delete.setVisibility(View.VISIBLE);
                    btn_to_collect.setVisibility(View.VISIBLE);
                } else {
                    layoutCartDetails.setVisibility(View.VISIBLE);
                    btnToPay.setVisibility(View.VISIBLE);
                    btn_to_delete.setVisibility(View.GONE);
                    btn_to_collect.setVisibility(View.GONE);
                }
    }

    public boolean isEditMode(){
        return this.isEditMode;
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        // Closes the progress dialog opened by the request branches above.
        dismissProgressDialog();
    }

    @Override
    public void showLayoutLoad() {
        showLoading();
    }

    @Override
    public void showLayoutContent() {
        showContent();
    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutError(int status) {
        commFailResult(status);
    }

    @Override
    public void stopRefresh() {
        // Ends the spinner, whether it came from a pull or from the setRefreshing(true) calls made
        // before onRefresh.
        swipefresh.setRefreshing(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen closes any progress dialog and popup so that they do not stay up over
        // other screens.
        dismissProgressDialog();
        DialogUtils.releasePopWindow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DialogUtils.releasePopWindow();
        // 反注册EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            // Pairs with the register call in onCreate; the guard mirrors the one used there.
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void updatePruductItemSelected() {

    }

    @Override
    public void editProductRemark(long orderItemProductId, String msg) {

    }

    @Override
    public void hasLogin() {

    }


    //更新RecycleView数据
    private void checkEmpty(int callTag) {
        // A null list is replaced with an empty one so that the adapter and the size check below
        // get a list in every case.
        if (newPurchaseOrderList == null) newPurchaseOrderList = new ArrayList<>();
        showContent();
        // The adapter receives this.callTag, which equals the parameter because RefactoringData
        // passes the field.
        cartAdapter.updateList(newPurchaseOrderList, this.callTag);
        if(newPurchaseOrderList.size() >0){
            layoutCartBottom.setVisibility(View.VISIBLE);
            layoutCartEmpty.setVisibility(View.GONE);
            textSimilarLayout.setVisibility(View.VISIBLE);
            loadPrice();
            // On the load with tag 1 the edit icon is left as it is; other loads report whether
            // the cart is empty, false when it has orders and true when it has none.
            if(callTag != 1){
                IntentUtils.notifyCartEditIcon(false);
            }
        }else{
            // An empty cart leaves edit mode by clearing the flag.
            if(isEditMode){
                isEditMode = false;
            }
            layoutCartBottom.setVisibility(View.GONE);
            layoutCartEmpty.setVisibility(View.VISIBLE);
            textSimilarLayout.setVisibility(View.GONE);
            if(callTag != 1) {
                IntentUtils.notifyCartEditIcon(true);
            }
        }
    }

    //解析数据
    private void RefactoringData(List<PurchaseOrder> purchaseOrderItems) {
        // Both lists are cleared first, so each load replaces them rather than appending. Products
        // are kept in order, then position, e.g. orders with 2 and 3 products give five entries in
        // newProductList.
        newPurchaseOrderList.clear();
        newProductList.clear();
        for(int i = 0 ; i < purchaseOrderItems.size(); i++){
            List<PurchaseProduct> orderItemProducts = purchaseOrderItems.get(i).getOrderItemProducts();
            newPurchaseOrderList.add(purchaseOrderItems.get(i));
            for (int p = 0 ; p < orderItemProducts.size(); p++){
                newProductList.add(orderItemProducts.get(p));
            }
        }
        checkEmpty(this.callTag);
    }

    //设置指定的tab索引
    private void tabLayoutToCurrentTab(int orgid) {
        if(titleTabs.size() > 0){
            for(int mTabPos = 0; mTabPos <titleTabs.size();mTabPos ++){
                if (orgid == titleTabs.get(mTabPos).getBrandId()){
                    final int finalI = mTabPos;
                    // The tag holds the brand id set in initTabLayout, unboxed by the int cast;
                    // positions match titleTabs because the tabs were built from it in order.
                    wwwType = (int) mTabLayout.getTabAt(mTabPos).getTag();
                    // The selection is delayed by 100 ms, so it runs after initTabLayout has added
                    // its listener; a selection that changes the tab then goes through
                    // onTabSelected and reloads.
                    mTabLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTabLayout.getTabAt(finalI).select();
                        }
                    }, 100);
                    break;
                }else{
                    // A position that does not match falls back to the first tab's brand id; the
                    // break on a match stops a later mismatch from overwriting it.
                    wwwType = (int) mTabLayout.getTabAt(0).getTag();
                }
            }
        }
    }

    //初始化数据
    private void initTabLayout(List<CartHeadData> mData,int orgid) {
        //TabLayout
        titleTabs.clear();
        titleTabs.addAll(mData);
        // Old listeners are removed first, so rebuilding the tabs cannot reach a previous
        // listener's reload.
        mTabLayout.clearOnTabSelectedListeners();
        mTabLayout.removeAllTabs();
        for (int t = 0; t < titleTabs.size(); t++) {
            mTabLayout.addTab(mTabLayout.newTab()
                    .setText(titleTabs.get(t).getBrandName())
                    .setTag(titleTabs.get(t).getBrandId()));
        }
        tabLayoutToCurrentTab(orgid);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);   // 设置可滚动模式
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The chosen tab's brand id becomes wwwType before onRefresh, which sends it with
                // tag 2.
                wwwType = (int) tab.getTag();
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
}
