/*
 * Read-only result that carries its own error flag and message beside a list of NormalInvoice,
 * rather than using the generic HttpResult envelope.
 */
package com.ralsatro.searchs.entity.invoice;

import java.io.Serializable;
import java.util.List;

public class InvoiceResult implements Serializable {

    private boolean error;
    private String errorMessage;
    private List<NormalInvoice> invoiceList;

    public boolean isError() {
        return error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<NormalInvoice> getInvoiceList() {
        return invoiceList;
    }
}
