/*
 * Holds one normal invoice title entry for a member: the title text and id, the member id, a
 * detail code and an int usual flag. It repeats the six content labels found in Invoice and
 * InvoiceForm, and every accessor stores or returns its field as is. No serialVersionUID is
 * declared, so Java derives one from the class shape.
 */
package com.ralsatro.searchs.entity.invoice;

import java.io.Serializable;

/**
 *
 * 普通开票抬头信息
 */
public class NormalInvoice implements Serializable {



    public static final String[] INVOICE_TYPE_STRINGS = {"明细", "服务费", "家具", "日用百货", "装潢材料", "灯具"};

    private int invoiceDetail;
    private String invoiceTitle;
    private long invoiceTitleId;
    private long memberId;
    /**
     * An int whose values the class does not interpret; the same-named field in QueryInvoiceInfo
     * is a String, so values moved between them need conversion.
     */
    private int usual;

    public int getInvoiceDetail() {
        return invoiceDetail;
    }

    public void setInvoiceDetail(int invoiceDetail) {
        this.invoiceDetail = invoiceDetail;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public long getInvoiceTitleId() {
        return invoiceTitleId;
    }

    public void setInvoiceTitleId(long invoiceTitleId) {
        this.invoiceTitleId = invoiceTitleId;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public int getUsual() {
        return usual;
    }

    public void setUsual(int usual) {
        this.usual = usual;
    }
}
