/*
 * Describes one invoice title of the logged-in user: company and bank details, ids, type and kind
 * codes, a creation timestamp, and two money amounts. All fields are public, so reading a field
 * directly returns the stored value, while the two tax getters return it divided by 100.
 * invoiceDetail and usual are Strings here although other invoice classes keep them as ints, so
 * values cannot be copied across without conversion.
 */
package com.ralsatro.searchs.entity.invoice;

import java.io.Serializable;

/**
 * 当前登录用户的发票抬头列表
 *
 */
public class QueryInvoiceInfo implements Serializable {



    public String bankAccount; //银行账号
    public long blocId;
    public long createTimestamp;
    public long groupOwnerId;
    public String invoiceDetail;
    public int invoiceKind;
    public String invoiceTitle; //抬头名字
    /**
     * A boxed Long, so it can be null and getInvoiceTitleId then returns null; unboxing that into
     * a long throws NullPointerException.
     */
    public Long invoiceTitleId; //抬头ID id
    public int invoiceType;  //发票类型
    public String openingBank;//开户行
    public String registrationAddress; //注册地址
    public String  registrationTelephone; //注册电话
    public String taxpayerId;
    public String usual;

    /**
     * Floating-point division keeps the fraction: a stored 1234.0 reads as 12.34. The field itself
     * is unchanged, and reading taxTotal directly skips the division.
     */
    public double getTaxTotal() {
        return taxTotal / 100;
    }

    /**
     * Stores the value as given with no scaling; only the getter divides by 100.
     */
    public void setTaxTotal(double taxTotal) {
        this.taxTotal = taxTotal;
    }

    /**
     * Same scaling as getTaxTotal: a stored 50.0 reads as 0.5.
     */
    public double getTaxTotalDeci() {
        return taxTotalDeci / 100;
    }

    public void setTaxTotalDeci(double taxTotalDeci) {
        this.taxTotalDeci = taxTotalDeci;
    }

    /**
     * Declared after the accessors that use them, which Java allows for fields.
     */
    public double taxTotal; //价格
    public double taxTotalDeci; //折扣




    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public long getBlocId() {
        return blocId;
    }

    public void setBlocId(long blocId) {
        this.blocId = blocId;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public long getGroupOwnerId() {
        return groupOwnerId;
    }

    public void setGroupOwnerId(long groupOwnerId) {
        this.groupOwnerId = groupOwnerId;
    }

    public String getInvoiceDetail() {
        return invoiceDetail;
    }

    public void setInvoiceDetail(String invoiceDetail) {
        this.invoiceDetail = invoiceDetail;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public Long getInvoiceTitleId() {
        return invoiceTitleId;
    }

    public void setInvoiceTitleId(Long invoiceTitleId) {
        this.invoiceTitleId = invoiceTitleId;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getOpeningBank() {
        return openingBank;
    }

    public void setOpeningBank(String openingBank) {
        this.openingBank = openingBank;
    }

    public String getRegistrationAddress() {
        return registrationAddress;
    }

    public void setRegistrationAddress(String registrationAddress) {
        this.registrationAddress = registrationAddress;
    }

    public String getRegistrationTelephone() {
        return registrationTelephone;
    }

    public void setRegistrationTelephone(String registrationTelephone) {
        this.registrationTelephone = registrationTelephone;
    }

    public String getTaxpayerId() {
        return taxpayerId;
    }

    public void setTaxpayerId(String taxpayerId) {
        this.taxpayerId = taxpayerId;
    }

    public String getUsual() {
        return usual;
    }

    public void setUsual(String usual) {
        this.usual = usual;
    }

    public int getInvoiceKind() {
        return invoiceKind;
    }

    public void setInvoiceKind(int invoiceKind) {
        this.invoiceKind = invoiceKind;
    }
}
