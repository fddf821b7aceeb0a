/*
 * Carries one invoice application form: its id, type, content code and text, amount, customer
 * details, bank details and taxpayer number. Unlike Invoice, invoiceDetail here is a primitive
 * int, so it reads 0 rather than null when unset. Every accessor stores or returns its field as
 * is, so no amount scaling happens in this class.
 */
package com.ralsatro.searchs.entity.invoice;

import java.io.Serializable;

/**
 * 发票申请单
 */

public class InvoiceForm implements Serializable{
    /**
     * Fixed so the serialized stream identifier stays the same when fields are edited.
     */
    private static final long serialVersionUID = 6602712601616029447L;

    /**
     * Same codes as in Invoice; nothing in this class checks invoiceType against them.
     */
    public final static int NORMAL_INVOICE = 1;
    public final static int VAT_INVOICE = 2;
    public final static int VAT_NORMAL = 3;
    /**
     * Same six labels as in Invoice.
     */
    public final static String[] INVOICE_TYPE_STRINGS = {"明细","服务费","家具","日用百货","装潢材料","灯具"};

    /**
     * Starts at 0; the class never assigns an id itself.
     */
    private long invoiceApplicationFormId;
    //发票类型，1：普通，2：增值
    private int invoiceType;
    //发票内容
    private int invoiceDetail;
    /**
     * Kept apart from the int invoiceDetail above; setting one does not update the other.
     */
    private String invoiceContent;
    //发票金额
    private long invoiceAmount;
    //客户信息
    private String customerInformation;
    private String customerName;
    private String telephone;
    //对公
    private String bankAddress;
    private String bankAccount;
    //纳税人识别号
    private String invoiceNo;
    /**
     * Listed under the taxpayer number comment, but the class treats it as an independent string.
     */
    private String address;

    public long getInvoiceApplicationFormId() {
        return invoiceApplicationFormId;
    }

    public void setInvoiceApplicationFormId(long invoiceApplicationFormId) {
        this.invoiceApplicationFormId = invoiceApplicationFormId;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public int getInvoiceDetail() {
        return invoiceDetail;
    }

    public void setInvoiceDetail(int invoiceDetail) {
        this.invoiceDetail = invoiceDetail;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    /**
     * Returned exactly as stored, with no division by 100, unlike the price getters of
     * ProductInForum.
     */
    public long getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(long invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getCustomerInformation() {
        return customerInformation;
    }

    public void setCustomerInformation(String customerInformation) {
        this.customerInformation = customerInformation;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }


}
