/*
 * Bundles the invoice title entries returned by a query with the invoice types that may be opened,
 * the latter held as Strings. Both lists are public fields as well as having accessors, so they
 * can be read or replaced directly, and both are null until set.
 */
package com.ralsatro.searchs.entity.invoice;

import java.io.Serializable;
import java.util.List;

public class QueryInvoiceData implements Serializable {
    public List<QueryInvoiceInfo> invoice;
    public List<String> canOpenInvoiceType;

    public List<QueryInvoiceInfo> getInvoice() {
        return invoice;
    }

    public void setInvoice(List<QueryInvoiceInfo> invoice) {
        this.invoice = invoice;
    }

    public List<String> getCanOpenInvoiceType() {
        return canOpenInvoiceType;
    }

    public void setCanOpenInvoiceType(List<String> canOpenInvoiceType) {
        this.canOpenInvoiceType = canOpenInvoiceType;
    }
}
