/*
 * Drives the combo detail screen: it loads what a combo contains, places a combo purchase, and
 * submits a cart for a combo before opening the order confirmation screen. Each request is
 * registered with addSubscription together with an ApiCallback. On a non-error reply its onSuccess
 * hides loading and passes the data to the attached ComboDetailsView; on an error reply it shows
 * the server message. Only the cart submit path changes the reply first: parseSubmitData merges
 * the order's type-0 items into one leading item, and parseStringProductIds then builds an id
 * string from that rewritten list. Both are then handed to IntentUtils.
 */
package com.ralsatro.searchs.presenter.combo;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.cart.SubmitData;
import com.ralsatro.searchs.entity.combo.ComboBuyData;
import com.ralsatro.searchs.entity.combo.ComboDetailsData;
import com.ralsatro.searchs.entity.order.Order;
import com.ralsatro.searchs.entity.order.OrderItemProduct;
import com.ralsatro.searchs.entity.order.PurchaseOrderItem;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.ComboDetailsView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter层 ---套餐详情
 */
public class ComboDetailsPresenter extends BasePresenter<ComboDetailsView> {

    /**
     * Stores the context, which cartSubmitReq later uses to open the next screen, and attaches the
     * view that every callback below reports to.
     */
    public ComboDetailsPresenter(ComboDetailsView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    public void getPlatterCotainProductJSON(long id) {
        // If a non-error reply has no data, the content layout is still shown but the view gets no
        // callback.
        addSubscription(BuildApi.getAPIService().getPlatterCotainProductJSON(id), new ApiCallback<HttpResult<ComboDetailsData>>() {
            @Override
            public void onSuccess(HttpResult<ComboDetailsData> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model.getData() != null)
                        mvpView.getComboDetailsSucceed(model.getData());
                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A request failure swaps in the error layout for the given code.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void buyPackageProductsJSON(Long packageId, String jsonStr) {
        // The member id is read from HomeApp when the call is made, and jsonStr is passed through
        // without checks.
        addSubscription(BuildApi.getAPIService().buyPackageProductsJSON(HomeApp.memberId, packageId, jsonStr), new ApiCallback<HttpResult<ComboBuyData>>() {
            @Override
            public void onSuccess(HttpResult<ComboBuyData> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model.getData() != null)
                        mvpView.getComboBuySucceed(model.getData());
                } else {
                    showTopToast(model.getErrorMessage());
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

    public void cartSubmitReq(Long packageId, String productIds) {
        // productIds is sent to the server and also kept. It is stored on the parsed data as
        // oipIds and passed again to the submit screen, next to the id string rebuilt from the
        // reply.
        addSubscription(BuildApi.getAPIService()
                .sendCartSubmit(productIds, HomeApp.memberId, packageId), new ApiCallback<HttpResult<SubmitData>>() {

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(HttpResult<SubmitData> model) {
                mvpView.hideLoad();
                if (model != null && !model.isError()) {
                    // parseSubmitData changes the order inside the object it receives and returns
                    // that same object. So the id string built below is taken from the merged item
                    // list.
                    SubmitData data = parseSubmitData(model.getData());
                    data.setOipIds(productIds);
                    // Besides the rewritten data, this copies the voucher list, address switch,
                    // wallet balance, wallet flag, voucher-purchase flag and cash voucher from the
                    // reply, and forwards packageId unchanged.
                    IntentUtils.redirectCartSubmit(context, data, parseStringProductIds(model.getData()), model.getData().getVoucherList(), model.getData().getSwitchAddr(), model.getData().getWalletBalance(), model.getData().getHasWallet(),
                            model.getData().getShowBuyvouchers(),productIds, model.getData().getCashVoucher(),packageId);
                } else {
                    MyToast.showShortToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // This failure path hides loading before it shows the error layout for the code.
                mvpView.hideLoad();
                mvpView.showLayoutError(code);
            }
        });

    }

    /**
     * Merges each type-0 item that has a non-null product list into one item named 单品, which is
     * placed first. Example: type-0 items with num 2 and 3 and realUnitPrice 5 and 7 become one
     * item with num 5 and realUnitPrice (5 + 7) * 100 = 1200. That item holds both product lists
     * in order, and the other items keep their order after it.
     */
    private SubmitData parseSubmitData(SubmitData datas) {
        Order order = datas.getOrder();
        List<PurchaseOrderItem> purchaseOrderItems = order.getPurchaseOrderItems();
        // The list is read from the order and changed in place, and setPurchaseOrderItems at the
        // end stores that same list back.
        KLog.i("解析前：" + purchaseOrderItems.size());

        List<PurchaseOrderItem> orderlist = new ArrayList<>();
        List<OrderItemProduct> productList = new ArrayList<>();
        int num = 0;//数量
        long realUnitPrice = 0;
        for (PurchaseOrderItem orderItem : purchaseOrderItems) {
            // A type-0 item whose product list is null stays where it is and adds nothing to num
            // or price.
            if (orderItem.getOrderItemType() == 0) {
                if (null != orderItem.getOrderItemProducts()) {
                    productList.addAll(orderItem.getOrderItemProducts());
                    orderlist.add(orderItem);
                    num += orderItem.getNum();
                    realUnitPrice += orderItem.getRealUnitPrice();
                }
            }
        }
        // Removal waits until the loop has ended, since changing a list while a for-each walks it
        // fails for the standard list types.
        purchaseOrderItems.removeAll(orderlist);

        // If the collected type-0 items all had empty product lists, they are removed and no
        // merged item is added.
        if (productList.size() > 0) {
            PurchaseOrderItem item = new PurchaseOrderItem(0, "", "单品", 0, productList);
            item.setNum(num);
            // Only the summed unit price is multiplied by 100; num is stored as summed.
            item.setRealUnitPrice(realUnitPrice * 100);
            purchaseOrderItems.add(0, item);
        }
        KLog.i("解析后：" + purchaseOrderItems.size());
        order.setPurchaseOrderItems(purchaseOrderItems);
        datas.setOrder(order);

        return datas;
    }

    /**
     * Concatenates the orderItemProductId of every product of every item, in list order. Whether a
     * comma follows an id depends on comparing the item index i with the last index of that item's
     * product list. Every item's product list must be non-null, because size() is called on each.
     */
    private String parseStringProductIds(SubmitData datas) {
        StringBuilder sb = new StringBuilder();
        List<PurchaseOrderItem> purchaseOrderItems = datas.getOrder().getPurchaseOrderItems();
        for (int i = 0; i < purchaseOrderItems.size(); i++) {
            for (int j = 0; j < purchaseOrderItems.get(i).getOrderItemProducts().size(); j++) {
                if (i == purchaseOrderItems.get(i).getOrderItemProducts().size() - 1)
                    sb.append(purchaseOrderItems.get(i).getOrderItemProducts().get(j).getOrderItemProductId());
                else
                    sb.append(purchaseOrderItems.get(i).getOrderItemProducts().get(j).getOrderItemProductId() + ",");
            }
        }
        return sb.toString();
    }

}
