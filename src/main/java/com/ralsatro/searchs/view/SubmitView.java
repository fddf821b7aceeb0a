/*
 * Checkout callbacks: submitted order data, an address, freight, vouchers, invoice query and save
 * results and a token, plus notices with no payload for binding, a quantity change, a code and
 * hiding a dialog fragment.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.cart.FreightData;
import com.ralsatro.searchs.entity.cart.SubmitData;
import com.ralsatro.searchs.entity.invoice.QueryInvoiceData;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.entity.product.Frieght;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * @title: SubmitView
 * @package: com.ralsatro.searchs.view
 */

public interface SubmitView extends BaseLoadView{
    void submitProductSuccess(SubmitData order);
    void bindSuccess();
    void changeNumSuccess();
    void getCodeSuccess();
    void getAddressSuccess(AddressEntity address);
    /**
     * Two freight callbacks with different types: a Frieght from the product package here and a
     * FreightData from the cart package next; only the latter has a matching failure callback.
     */
    void getFrieghtSuccess(Frieght frieght);
    void getFreightDataSuccess(FreightData frieght);
    void getFreightDataFail();
    void getCartSubmitVouchersSucceed(SubmitData orderInfo);
    void getTokenSucceed(String token);
    void getQueryInvoiceSucceed(QueryInvoiceData queryInvoiceData, boolean mInvoiceTemp);
    void getInsertOrModifyInvoiceSucceed(long invoiceId);
    void hidenDialogFragment();
}
