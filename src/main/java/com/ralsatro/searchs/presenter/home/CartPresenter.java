/*
 * Drives the shopping cart screen. Each public method sends one network request through BuildApi,
 * registers it with addSubscription, and turns the response into calls on the attached CartView
 * (mvpView) or into toast messages. Most requests identify the user by the shared
 * HomeApp.memberId. updateItemProductSelected sends AppUtil token and sign instead, and the
 * additional-info request sends neither. Loading the cart header always chains into the
 * similar-products request once the server answers. Private helpers flatten product spec maps,
 * join order-item-product ids into comma lists, and merge single-item order groups into one
 * leading group before checkout.
 */
package com.ralsatro.searchs.presenter.home;

import android.app.Activity;
import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.chat.util.ChatUtil;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.cart.CartData;
import com.ralsatro.searchs.entity.cart.CartMinutia;
import com.ralsatro.searchs.entity.cart.CartOrderData;
import com.ralsatro.searchs.entity.cart.CartProductInfo;
import com.ralsatro.searchs.entity.cart.DeleteResult;
import com.ralsatro.searchs.entity.cart.PurchaseOrder;
import com.ralsatro.searchs.entity.cart.PurchaseProduct;
import com.ralsatro.searchs.entity.cart.SubmitData;
import com.ralsatro.searchs.entity.collection.CollectionSimilarData;
import com.ralsatro.searchs.entity.order.Order;
import com.ralsatro.searchs.entity.order.OrderItemProduct;
import com.ralsatro.searchs.entity.order.PurchaseOrderItem;
import com.ralsatro.searchs.entity.product.Minutia;
import com.ralsatro.searchs.entity.product.MinutiaCombinate;
import com.ralsatro.searchs.entity.product.MinutiaData;
import com.ralsatro.searchs.entity.product.MinutiaTitle;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.CartView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Declares no fields of its own. context, mvpView and addSubscription come from BasePresenter, so
 * every callback below depends on the view attached in the constructor.
 */
public class CartPresenter extends BasePresenter<CartView> {



    /**
     * Stores the context before attaching the view. getCartHeadListDataReq1 casts this context to
     * Activity when it redirects to login, so callers using that method must pass an Activity.
     */
    public CartPresenter(Context context, CartView view) {
        this.context = context;
        attachView(view);
    }



    /**
     * Loads the cart header list with cType fixed at 0. On a non-error response it hides the
     * loader, shows content and, if data is present, passes heads and theLast to the view.
     * Whenever the server answers at all, the similar-products request follows, even for error
     * responses. A network failure only shows the error layout, and the similar request is not
     * sent.
     */
    public void getCartHeadListDataReq1(){
        addSubscription(BuildApi.getAPIService().getCartData(HomeApp.memberId,0,1,1), new ApiCallback<HttpResult<CartOrderData>>() {
            @Override
            public void onSuccess(HttpResult<CartOrderData> model) {

                // Error code 101 clears the local session. It redirects to third-party login,
                // removes the push alias and both stored accounts, and closes the chat connection.
                // Processing continues after this block, so the similar-products request below
                // still fires.
                if (model.isError() && model.getErrorCode() == 101) {
                    IntentUtils.redirectToThirdLogin((Activity) context);
                    deleteUmAlias(context);
                    AppUtil.removeAccount();
                    AppUtil.removeChatAccount();
                    ChatUtil.getInstance().close();
                }

                // A non-null error response other than the one handled above changes nothing here
                // and leaves the loader visible. Only a null model shows the unknown-error layout.
                if (model != null) {
                    if (!model.isError()) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if(model.getData() !=null) {
                            mvpView.getCartHeadListDataSuccess(model.getData().getHeads(), model.getData().getTheLast());
                        }
                    }
                } else {
                    mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
                }

                getCartSimilarProductReq();
            }

            @Override
            public void onFailure(int code, String msg) {

                mvpView.showLayoutError(code);

            }

            @Override
            public void onFinish() {


            }
        });
    }

    /**
     * 获取购物车数据
     */
    public void getCartDataReq(final int type, final int cType) {


        // type selects the caller's mode. With 1, a failure shows the error layout. With 2, both
        // success and failure stop the refresh indicator, and a failure keeps the current content
        // on screen. Any other type shows content on success but delivers no data to the view.
        // cType is forwarded unchanged as the second argument of getCartData.
        addSubscription(BuildApi.getAPIService().getCartData(HomeApp.memberId,cType,1,1), new ApiCallback<HttpResult<CartOrderData>>() {
            @Override
            public void onSuccess(HttpResult<CartOrderData> model) {


                if (model != null) {
                    if (!model.isError()) {
                        mvpView.showLayoutContent();
                        switch (type) {
                            case 1:
                                mvpView.getDataSuccess(type, model.getData().getOrder());
                                break;
                            case 2:
                                mvpView.stopRefresh();
                                mvpView.getDataSuccess(type, model.getData().getOrder());
                                break;
                        }
                    }
                } else {
                    mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
                }

            }

            @Override
            public void onFailure(int code, String msg) {

                switch (type) {
                    case 1:
                        mvpView.showLayoutError(code);
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        break;
                }
            }

            @Override
            public void onFinish() {


            }
        });
    }

    /**
     * 进行购物车数据分离
     * @param model
     * @return
     */
    private CartData parseCartData(CartData model){

        // Walks every purchase order once. It adds every product quantity in every group to
        // productNum and moves the products of type-0 groups into singleProducts. Those groups are
        // then removed from the model's own list and replaced by one combined group at index 0.
        // Example: group A (type 0, products of qty 1 and 2, num 3, price 5) and group B (type 1,
        // one product of qty 4) give productNum 7. The list becomes a new leading group with num 3
        // and price 500, followed by B.
        if(model != null){
            List<PurchaseProduct> singleProducts = new ArrayList<>();//单独的商品列表
            List<PurchaseOrder> purchaseOrderItems = model.getPurchaseOrderItems();
            List<PurchaseOrder> removeOrders = new ArrayList<>();//要移除的orderItems
            int singleNum = 0;//单品数量
            int productNum = 0;//购物车商品总数量
            long productPrice = 0;
            long orderItemId = 0;//订单详情记录

            for(PurchaseOrder order : purchaseOrderItems) {
                for(PurchaseProduct product: order.getOrderItemProducts()){
                    productNum = productNum + product.getProductNum();
                }
                if(order.getOrderItemType() == 0){//如果是单品
                    singleProducts.addAll(order.getOrderItemProducts());
                    removeOrders.add(order);
                    singleNum = singleNum + order.getNum();
                    productPrice = productPrice + order.getRealUnitPrice();
                }
                // Overwritten on every pass, so the combined group takes the purchase order id of
                // the last group in the list, whichever type that group has.
                orderItemId = order.getPurchaseOrderId();
            }
            // Removal waits until the loop ends, because removing while iterating with for-each
            // would throw ConcurrentModificationException.
            purchaseOrderItems.removeAll(removeOrders);

            if(singleProducts.size() > 0){
                PurchaseOrder singleOrder = new PurchaseOrder(0,"单品",0,orderItemId,singleProducts);
                singleOrder.setNum(singleNum);
                // The summed realUnitPrice values are multiplied by 100 before storing. A sum of
                // 12 becomes 1200.
                long finalNum = productPrice * 100;
                singleOrder.setRealUnitPrice(finalNum);
                purchaseOrderItems.add(0,singleOrder);
            }

            model.setNotificationNum(productNum);
            KLog.i("购物车数量-------" + productNum);
            model.setPurchaseOrderItems(purchaseOrderItems);

        }else{
            // A null input yields an empty cart with notification count 0, so callers of this
            // helper always get a non-null CartData with a non-null list.
            model = new CartData();
            model.setNotificationNum(0);
            model.setPurchaseOrderItems(new ArrayList<PurchaseOrder>());
        }

        return model;
    }

    /**
     * Fetches the spec data for one cart product. It gives the view the titled option lists, the
     * parsed SKU combinations and the original purchaseProduct, so the chosen combination can be
     * tied back to that cart line. Both outcomes hide the loader first.
     */
    public void showProductMinutiaReq(final PurchaseProduct purchaseProduct, boolean isHasShow){
        addSubscription(BuildApi.getAPIService().showProductMinutia(HomeApp.memberId,purchaseProduct.getProductId()), new ApiCallback<HttpResult<MinutiaData>>() {
            @Override
            public void onSuccess(HttpResult<MinutiaData> model) {

                mvpView.hideLoad();

                if(!model.isError()){
                    MinutiaData minutiaData = model.getData();
                    List<MinutiaTitle> minutiaTitles = parseMinutiaData(minutiaData);
                    List<MinutiaCombinate> minutiaCombinates = parseMinutias(minutiaData);
                    mvpView.getMinutiaSuccess(minutiaTitles,minutiaCombinates,purchaseProduct);
                }else{
                    MyToast.showShortToast(model.getErrorMessage());
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                MyToast.showShortToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Turns the _productMinutia map, which maps a title to a list of key/value maps, into one
     * MinutiaTitle per title. Every entry of every inner map is flattened into a Minutia, in map
     * iteration order. Example: {"Color": [{"1":"Red"},{"2":"Blue"}]} gives one title, Color, with
     * Minutias (1,Red) and (2,Blue). A null or empty map yields an empty list. Inner lists, keys
     * and values must be non-null because they are dereferenced directly.
     */
    private static List<MinutiaTitle> parseMinutiaData(MinutiaData minutiaData){

        List<MinutiaTitle> minutiaTitles = new ArrayList<>();

        Map<String,List<Map<String,String>>> productMinutias = minutiaData.get_productMinutia();

        if(productMinutias != null && productMinutias.size() > 0){

            for( Map.Entry<String,List<Map<String,String>>> entry : productMinutias.entrySet()){

                MinutiaTitle minutiaTitle = new MinutiaTitle();
                minutiaTitle.setTitle(entry.getKey().toString());

                List<Map<String,String>> maps = entry.getValue();

                List<Minutia> minutiaList = new ArrayList<>();

                for (int i = 0 ; i < maps.size() ; i++){

                    Map<String,String> map = maps.get(i);

                    for (Map.Entry<String,String> entry1 : map.entrySet()){

                        String minutiaKey = entry1.getKey().toString();
                        String minutiaValue = entry1.getValue().toString();

                        minutiaList.add(new Minutia(minutiaKey,minutiaValue));
                    }
                }

                minutiaTitle.setMinutias(minutiaList);
                minutiaTitles.add(minutiaTitle);
            }
        }

        return minutiaTitles;
    }

    /**
     * Collects each combination value from the minutias map after splitting its SKU, and discards
     * the map keys. A null or empty map yields an empty list.
     */
    private static List<MinutiaCombinate> parseMinutias(MinutiaData minutiaData){

        List<MinutiaCombinate> minutiaCombinates = new ArrayList<>();

        Map<String,MinutiaCombinate> minutias = minutiaData.getMinutias();

        if(minutias != null && minutias.size() > 0){

            for(Map.Entry<String,MinutiaCombinate> entry : minutias.entrySet()){

                MinutiaCombinate minutiaCombinate = parseMinutiaCombinate(entry.getValue());

                minutiaCombinates.add(minutiaCombinate);

            }
        }

        return minutiaCombinates;
    }

    /**
     * Splits the semicolon-separated sku and stores the pieces on the same object, which is then
     * returned. Example: "12;34" becomes [12, 34]. The list from Arrays.asList is fixed-size, so
     * later code cannot add to it or remove from it. sku must be non-null.
     */
    private static MinutiaCombinate parseMinutiaCombinate(MinutiaCombinate minutiaCombinate){

        String sku = minutiaCombinate.getSku();
        String [] skuIds = sku.split(";");

        minutiaCombinate.setSkuIdList(Arrays.asList(skuIds));

        return minutiaCombinate;
    }

    /**
     * Moves a cart line to another spec combination and quantity. A null cartMinutia only hides
     * the loader and sends nothing. On success it reuses the view's deleteSuccess callback, the
     * same one the delete requests trigger. goodType is forwarded as the last request argument.
     */
    public void changeProductMinutiaReq(CartMinutia cartMinutia, int goodType){

        if(cartMinutia == null){
            mvpView.hideLoad();
            return;
        }

        PurchaseProduct purchaseProduct = cartMinutia.getPurchaseProduct();
        MinutiaCombinate minutiaCombinate = cartMinutia.getMinutiaCombinate();

        addSubscription(BuildApi.getAPIService().changeProductMinutia(HomeApp.memberId,purchaseProduct.getProductId(),minutiaCombinate.getProductMinutiaId(),cartMinutia.getChangeNum(),purchaseProduct.getOrderItemProductId(),goodType), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {

                mvpView.hideLoad();
                if(!model.isError()){
                    mvpView.deleteSuccess();
                }else{
                    MyToast.showShortToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                MyToast.showShortToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });


    }

    /**
     * 修改商品数目
     * @param orderItemProductId
     * @param itemNum
     */
    public void changeProductNumReq(long orderItemProductId,int itemNum){

        // Sets the quantity of one cart line to itemNum. On success the view gets only
        // changeNumSuccess, with no data. Server-side errors and network failures both end in a
        // toast.
        addSubscription(BuildApi.getAPIService().changeCartNum(HomeApp.memberId, orderItemProductId, itemNum), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {

                mvpView.hideLoad();
                if (!model.isError()) {

                    mvpView.changeNumSuccess();
                }
                else {

                    MyToast.showShortToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                MyToast.showShortToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 修改商品数目
     * @param orderItemProductId
     * @param itemNum
     */
    public void changeProductNumReq2(long orderItemProductId,int itemNum){

        // Same request as changeProductNumReq, but the success callback receives the response's
        // error-message field, so the server's text reaches the view even when the call succeeds.
        addSubscription(BuildApi.getAPIService().changeCartNum(HomeApp.memberId, orderItemProductId, itemNum), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {

                mvpView.hideLoad();
                if (!model.isError()) {

                    mvpView.changeNumSuccess2(model.getErrorMessage());
                }
                else {
                    MyToast.showShortToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                MyToast.showShortToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 删除购物车数据
     */
    public void deleteProductsReq(Set<PurchaseProduct> products, Integer isMoveCollection){

        // Sends the selected lines as one comma-joined id string. isMoveCollection is forwarded
        // unchanged. After a successful delete, any non-null value also calls
        // IntentUtils.notifyPersonalUpdate, while null skips that notification.
        addSubscription(BuildApi.getAPIService().deleteCartProducts(HomeApp.memberId, splicePurchaseOrderIds(products),isMoveCollection), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.deleteSuccess();
                    if(isMoveCollection != null){
                        IntentUtils.notifyPersonalUpdate();
                    }

                } else {
                    MyToast.showShortToast(model.getErrorMessage());
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                MyToast.showShortToast(msg);

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 删除组合
     * @param combinationId
     * @param productId
     */
    public void deleteCombinationReq(long combinationId,long productId){

        // Both the global member id and the combinationId argument are sent. The response has no
        // HttpResult wrapper.
        addSubscription(BuildApi.getAPIService().deleteCartCombination(HomeApp.memberId, combinationId,productId), new ApiCallback<DeleteResult>() {
            @Override
            public void onSuccess(DeleteResult model) {
                mvpView.hideLoad();

                // Success is judged only by needRefresh equal to 1. Any other value, or a null
                // body, shows the fixed failure toast and does not call deleteSuccess.
                if (model != null  && model.getNeedRefresh() == 1) {
                    MyToast.showShortToast("删除成功");
                    mvpView.deleteSuccess();
                } else {
                    MyToast.showShortToast("删除失败，请稍后再试！");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                MyToast.showShortToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 修改选中状态
     * @param isSelected
     * @param orderItemProductIds
     */
    public void updateItemProductSelected(int isSelected,String orderItemProductIds){
        // This request identifies the user by AppUtil token and sign rather than memberId.
        // orderItemProductIds is sent exactly as given, so the caller must build the list string.
        // Success only tells the view to refresh its selection state.
        addSubscription(BuildApi.getAPIService().updateItemProductSelected(AppUtil.getToken(), AppUtil.getSign(),isSelected,orderItemProductIds), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {

                mvpView.hideLoad();

                if (!model.isError()) {
                    mvpView.updatePruductItemSelected();
                }else{
                    MyToast.showShortToast(model.getErrorMessage());
                }

            }

            @Override
            public void onFailure(int code, String msg) {

                mvpView.hideLoad();
                MyToast.showShortToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * 拼接选中的商品列表
     * @param products
     * @return
     */
    private String splicePurchaseOrderIds(Set<PurchaseProduct> products){

        // Copies the set into a list so that the last element can be recognized by index. Ids are
        // joined with commas and no trailing separator. Example: ids 5, 8 and 13 give "5,8,13" in
        // the set's iteration order. An empty set gives an empty string.
        StringBuilder purchaseOrderIds = new StringBuilder();
        List<PurchaseProduct> pList = new ArrayList<>();
        pList.addAll(products);

        for(int i = 0 ; i < pList.size() ; i ++){

            purchaseOrderIds.append(pList.get(i).getOrderItemProductId()+"");

            if(i != pList.size() - 1){
                purchaseOrderIds.append(",");
            }
        }

        KLog.i("purchaseOrderIds-----" + purchaseOrderIds.toString());

        return purchaseOrderIds.toString();
    }

    /**
     * 结算购物车商品
     * @param products
     */
    public void cartSubmitReq(final Set<PurchaseProduct> products){

        // Computed once and made final so the callback can store it on the SubmitData and also
        // pass it to the checkout screen.
        final String purchaseOrderIds = splicePurchaseOrderIds(products);

        addSubscription(BuildApi.getAPIService().sendCartSubmit(purchaseOrderIds,HomeApp.memberId,null), new ApiCallback<HttpResult<SubmitData>>() {
            @Override
            public void onSuccess(HttpResult<SubmitData> model) {

                mvpView.hideLoad();

                if(model != null && !model.isError()){
                    // parseSubmitData changes the very object that getData() returns. The id
                    // string and the extra fields read afterwards therefore come from the
                    // regrouped order.
                    SubmitData submitData = parseSubmitData(model.getData());
                    submitData.setOipIds(purchaseOrderIds);
                    String productIdStr = parseStringProductIds(model.getData());
                    IntentUtils.redirectCartSubmit(context,submitData,productIdStr,model.getData().getVoucherList(),model.getData().getSwitchAddr(),model.getData().getWalletBalance(),model.getData().getHasWallet(),model.getData().getShowBuyvouchers(),purchaseOrderIds,model.getData().getCashVoucher(),null);
                }else{
                    MyToast.showShortToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {

                mvpView.hideLoad();
                // A network failure during submit replaces the cart with the error layout, whereas
                // server-side errors only show a toast.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Applies the same regrouping as parseCartData to checkout data. Type-0 items with a non-null
     * product list merge into one leading group, with summed num and summed price times 100. Other
     * items keep their order. Each price is cast to long before summing, so 3.9 counts as 3.
     * Example: type-0 items with num 1 and 2 and prices 3 and 4 become one group with num 3 and
     * price 700. No product total or notification count is set here.
     */
    private SubmitData parseSubmitData(SubmitData submitData){
        Order mOrder = submitData.getOrder();
        List<PurchaseOrderItem> purchaseOrderItems =  mOrder.getPurchaseOrderItems();
        KLog.i("解析前：" + purchaseOrderItems.size());
        List<PurchaseOrderItem> removeOrders = new ArrayList<>();//要移除的orderItems
        List<OrderItemProduct> singleProducts = new ArrayList<>();//单独的商品列表
        int productNum = 0;//单品数量
        long productPrice = 0;
        for(PurchaseOrderItem order : purchaseOrderItems) {
            if(order.getOrderItemType() == 0){//如果是单品
                if(order.getOrderItemProducts() != null) {
                    singleProducts.addAll(order.getOrderItemProducts());
                    removeOrders.add(order);
                    productNum = productNum + order.getNum();
                    productPrice = productPrice + (long) order.getRealUnitPrice();
                }
            }
        }
        purchaseOrderItems.removeAll(removeOrders);
        if(singleProducts.size() > 0){
            PurchaseOrderItem singleOrder = new PurchaseOrderItem(0,"","单品",0,singleProducts);
            singleOrder.setNum(productNum);
            singleOrder.setRealUnitPrice(productPrice * 100);
            purchaseOrderItems.add(0,singleOrder);
        }
        KLog.i("解析后：" + purchaseOrderItems.size());
        mOrder.setPurchaseOrderItems(purchaseOrderItems);
        submitData.setOrder(mOrder);

        return submitData;
    }

    /**
     * Concatenates the orderItemProductId of every product in every group, in list order, choosing
     * per position whether a comma follows. Each group's product list must be non-null, since its
     * size is read directly. The caller passes the result to the checkout screen as productIdStr.
     */
    private String parseStringProductIds(SubmitData submitData){
        StringBuilder productIds = new StringBuilder();
        List<PurchaseOrderItem> purchaseOrderItems = submitData.getOrder().getPurchaseOrderItems();
        for(int i = 0; i < purchaseOrderItems.size(); i++){
            for(int j = 0; j < purchaseOrderItems.get(i).getOrderItemProducts().size(); j++){
                if(i == purchaseOrderItems.get(i).getOrderItemProducts().size() - 1){
                    productIds.append(purchaseOrderItems.get(i).getOrderItemProducts().get(j).getOrderItemProductId());
                }else{
                    productIds.append(purchaseOrderItems.get(i).getOrderItemProducts().get(j).getOrderItemProductId() + ",");
                }
            }
        }
        return productIds.toString();
    }

    /**
     * 获取购物车相似商品
     */
    public void getCartSimilarProductReq(){

        // Fired after the cart header response. Failures are silent: the loader, layout and cart
        // content all stay as they were.
        addSubscription(BuildApi.getAPIService().getCartSimlarTask(HomeApp.memberId), new ApiCallback<HttpResult<CollectionSimilarData>>() {
            @Override
            public void onSuccess(HttpResult<CollectionSimilarData> model) {

                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.getSimlarSuccess(model.getData().getSimilarProducts());
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Loads full product info for one cart line. The view receives the product, the caller's
     * productNum and the original cart line, captured as finals for the callback. An error
     * response or missing data shows a fixed failure toast instead of the server message.
     */
    public void showProductReq(final PurchaseProduct product, final int productNum){
        addSubscription(BuildApi.getAPIService().showProductInfo(HomeApp.memberId,product.getProductId()), new ApiCallback<HttpResult<CartProductInfo>>() {
            @Override
            public void onSuccess(HttpResult<CartProductInfo> model) {

                mvpView.hideLoad();

                if (!model.isError() && model.getData() != null) {

                    mvpView.getProductInfoSuccess(model.getData().getProduct(),productNum,product);
                }else{
                    MyToast.showShortToast("加载失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(int code, String msg) {

                mvpView.hideLoad();
                MyToast.showShortToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 修改附加信息
     * @param orderItemProductId
     * @param productPrice
     * @param additionalInfoStr
     */
    public void getmodifyItemProductJSONData(long orderItemProductId, String productPrice, String additionalInfoStr){
        // Sends only the order-item-product id, the price string and the additional-info string.
        // The view receives the server message in both outcomes. A network failure shows the error
        // layout and does not hide the loader.
        addSubscription(BuildApi.getAPIService().getModifyItemProductJSONData(orderItemProductId, productPrice, additionalInfoStr), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {

                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.getChangedDataSuccessed(model.getErrorMessage());
                } else {
                    mvpView.getChangedDataFailed(model.getErrorMessage());
                }

            }

            @Override
            public void onFailure(int code, String msg) {

                mvpView.showLayoutError(code);

            }

            @Override
            public void onFinish() {

            }
        });
    }


}
