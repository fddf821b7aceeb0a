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
     * totalAmount arrives with the head list in the same call.
     */
    void getCartHeadListDataSuccess(List<CartHeadData> cartHeadList, int totalAmount);

    void getDataSuccess(int type, CartData data);

    void changeNumSuccess();

    void deleteSuccess();

    void validateOrderResult(CommResult rslt);

    void getSimlarSuccess(List<ProductBean> simlarList);

    void getChangedDataSuccessed(String info);

    void getChangedDataFailed(String info);

    /**
     * Variant of changeNumSuccess that also names the affected memberinfoId.
     */
    void changeNumSuccess2(String memberinfoId);

    void getMinutiaSuccess(List<MinutiaTitle> minutiaTitleList, List<MinutiaCombinate> combinateList, PurchaseProduct purchaseProduct);

    /**
     * curPos and purchaseProduct are passed back so the screen can update the matching row.
     */
    void getProductInfoSuccess(ProductBean productBean, int curPos, PurchaseProduct purchaseProduct);

    void updatePruductItemSelected();
}
