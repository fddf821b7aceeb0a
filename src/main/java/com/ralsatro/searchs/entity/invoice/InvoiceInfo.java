/*
 * Holds only an invoice title id, reachable both as a public field and through its getter and
 * setter; unlike the other invoice classes it is not Serializable.
 */
package com.ralsatro.searchs.entity.invoice;

public class InvoiceInfo {

    public long invoiceTitleId;

    public long getInvoiceTitleId() {
        return invoiceTitleId;
    }

    public void setInvoiceTitleId(long invoiceTitleId) {
        this.invoiceTitleId = invoiceTitleId;
    }
}
