/*
 * Callback contract for invoice rows: removal by position, or replacing a position's invoice
 * string.
 */
package com.ralsatro.searchs.ui.adapter.listener;

public interface ModifyInvoiceListener {
    void deleteInvoice(int position);

    void updateInvoice(int position, String invoice);
}
