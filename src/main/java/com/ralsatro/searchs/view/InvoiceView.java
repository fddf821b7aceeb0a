/*
 * Extends BaseView rather than a loading view. Deletion reports no data, addition returns
 * NormalInvoice items, and editing returns a string.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.invoice.NormalInvoice;
import com.ralsatro.searchs.view.base.BaseView;

import java.util.List;

/**
 * 发票
 */
public interface InvoiceView extends BaseView {
    void deleteInvoiceSuccess();
    void addInvoiceSuccess(List<NormalInvoice> data);
    void editInvoiceSuccess(String invoiceBean);
}
