/*
 * Holds the data for one invoice: its type, its content text, and for company invoices the company
 * name, registered address and phone, and bank details. Four constructors fill different subsets
 * of fields; only the no-argument one sets every String field itself, while the others leave any
 * string they do not take as null. The type constants and label array are shared static values,
 * and the class never checks invoiceType against them.
 */
package com.ralsatro.searchs.entity.invoice;

import java.io.Serializable;

/**
 * 发票类
 */

public class Invoice implements Serializable {
    /**
     * Type codes; the field comment names 1 as normal and 2 as value added, and 3 is declared with
     * them without a field comment.
     */
    public final static int NORMAL_INVOICE = 1;
    public final static int VAT_INVOICE = 2;
    public final static int VAT_NORMAL = 3;
    /**
     * Six fixed content labels; InvoiceForm and NormalInvoice declare the same six.
     */
    public final static String[] INVOICE_TYPE_STRINGS = {"明细","服务费","家具","日用百货","装潢材料","灯具"};

    //发票类型，1：普通，2：增值
    private int invoiceType;
    //发票内容
    private String invoiceContentText;
    //发票内容明细构造
    private Integer invoiceDetail;

    //公司名称
    private String identify;
    //address和phone -> 公司地址
    private String registerAddress;
    private String registerPhone;
    //bankAccount && depositBank -> 公司银行账户信息。
    private String bankAccount;
    private String depositBank;

    /**
     * Sets invoiceType to 0, which matches none of the three constants, and every String field to
     * an empty string, so the string getters return non-null values until a setter stores null;
     * invoiceDetail stays null.
     */
    public Invoice(){
        invoiceType = 0;
        invoiceContentText = "";
        identify = "";
        registerAddress="";
        registerPhone = "";
        depositBank = "";
        bankAccount = "";
    }
    /**
     * Fills only type, content text and detail; every company and bank field stays null.
     */
    public Invoice(int invoiceType, String invoiceContentText, Integer invoiceDetail) {
        this.invoiceType = invoiceType;
        this.invoiceContentText = invoiceContentText;
        this.invoiceDetail = invoiceDetail;
    }

    /**
     * Company form without content text, so invoiceContentText and invoiceDetail stay null. The
     * parameters take depositBank before bankAccount, the reverse of the field order, so callers
     * must pass the bank before the account number.
     */
    public Invoice(int invoiceType, String identify, String registerAddress, String registerPhone, String depositBank, String bankAccount) {
        this.invoiceType = invoiceType;
        this.identify = identify;
        this.registerAddress = registerAddress;
        this.registerPhone = registerPhone;
        this.depositBank = depositBank;
        this.bankAccount = bankAccount;
    }

    /**
     * Same as the six-argument constructor plus the content text; invoiceDetail still stays null.
     */
    public Invoice(int invoiceType, String invoiceContentText, String identify, String registerAddress, String registerPhone, String depositBank, String bankAccount) {
        this.invoiceType = invoiceType;
        this.invoiceContentText = invoiceContentText;
        this.identify = identify;
        this.registerAddress = registerAddress;
        this.registerPhone = registerPhone;
        this.depositBank = depositBank;
        this.bankAccount = bankAccount;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceContentText() {
        return invoiceContentText;
    }

    public void setInvoiceContentText(String invoiceContentText) {
        this.invoiceContentText = invoiceContentText;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public String getRegisterPhone() {
        return registerPhone;
    }

    public void setRegisterPhone(String registerPhone) {
        this.registerPhone = registerPhone;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }
}
