package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.base.CommResult;
import com.ralsatro.searchs.entity.cart.CartData;
import com.ralsatro.searchs.entity.cart.CartHeadData;
import com.ralsatro.searchs.entity.cart.PurchaseProduct;
import com.ralsatro.searchs.entity.product.MinutiaCombinate;
import com.ralsatro.searchs.entity.product.MinutiaTitle;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * Cart screen callbacks covering loading, quantity changes, deletion, validation and item details.
 */
public interface CartView extends PullAndMoreView {

    /**
     * theLast arrives with the head list in the same call.
     */
    void getCartHeadListDataSuccess(List<CartHeadData> cartHeadList, int theLast);

    void getDataSuccess(int type, CartData data);

    void changeNumSuccess();

    void deleteSuccess();

    void validateOrderResult(CommResult rslt);

    void getSimlarSuccess(List<ProductBean> simlarList);

    void getChangedDataSuccessed(String info);

    void getChangedDataFailed(String info);

    /**
     * Variant of changeNumSuccess that also passes the server's message.
     */
    void changeNumSuccess2(String message);

    void getMinutiaSuccess(List<MinutiaTitle> minutiaTitleList, List<MinutiaCombinate> combinateList, PurchaseProduct purchaseProduct);

    /**
     * productNum and purchaseProduct are passed on to the SKU window.
     */
    void getProductInfoSuccess(ProductBean productBean, int productNum, PurchaseProduct purchaseProduct);

    void updatePruductItemSelected();
}
