/*
 * Holds one order's summary for an order list: its id and status, its amounts as doubles, its
 * display strings, and int flags that decide whether actions such as cancel, delete, buy again,
 * refund, logistics tracking or receipt confirmation are shown. The one constructor fills every
 * field except payedAmount, which stays 0.0 until setPayedAmount is called. Any field can be
 * replaced later through its setter. No accessor converts or validates anything, so values come
 * back exactly as they were stored.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

/**
 * Filename:       OrderType.java
 * Description:   提交订单需要的参数
 */
public class OrderType implements Serializable {
    /**
     * The fixed serialVersionUID keeps previously serialized instances readable after edits to the
     * class. Changing it makes those streams fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 363666037750201273L;
    /**
     * 订单Id
     */
    private long purchaseOrderId;
    /**
     * The order status is a raw int. This class gives its values no meaning and does no range
     * check.
     */
    private int status;
    private int productNum;
    /**
     * These amounts are doubles and, unlike the prices in PurchaseOrderItem, are returned without
     * dividing by 100, so callers get the stored value directly.
     */
    private double totalAmount;
    private double needPayAmount;
    private int isCanPay;
    private double taxTotal;
    private double fare;
    /**
     * Not a constructor parameter, so this is the only field that needs a separate setter call to
     * hold anything other than 0.0.
     */
    private double payedAmount;
    private double yakoolCoin;
    /**
     * 是否显示查看跟踪
     */
    private int isShowLogistics;
    /**
     * 是否显示确认收货
     */
    private int isShowReceiveOrder;
    /**
     * 支付按钮状态
     */
    private String payBtnShowString;
    /**
     * 订单列表商品的数量
     */
    private int numForOrderListShow;
    /**
     * 订单列表商品的实际付款价格
     */
    private String allPriceForOrderListShow;
    /**
     * 订单列表商品的实际付款购币额
     */
    private String allCoinForOrderListShow;
    /**
     * 是否显示取消订单
     */
    private int isShowCancleOrder;
    /**
     * 是否显示删除订单
     */
    private int isShowDeleteOrder;

    /**
     * 是否显示购买
     */
    private int isBuyAgain;
    /**
     * 是否显示退换货
     */
    private int isShowRefundBtn;

    /**
     * The arguments are positional and many share a type, so swapping taxTotal and fare, or two of
     * the int flags, still compiles but puts values in the wrong fields. The order is
     * needPayAmount, isCanPay, taxTotal, fare, then yakoolCoin.
     */
    public OrderType(long purchaseOrderId, int status, int productNum, double totalAmount, double needPayAmount, int isCanPay, double taxTotal, double fare, double yakoolCoin, int isShowLogistics, int isShowReceiveOrder, String payBtnShowString, int numForOrderListShow, String allPriceForOrderListShow, String allCoinForOrderListShow, int isShowCancleOrder, int isShowDeleteOrder, int isBuyAgain,int isShowRefundBtn) {
        this.purchaseOrderId = purchaseOrderId;
        this.status = status;
        this.productNum = productNum;
        this.totalAmount = totalAmount;
        this.needPayAmount = needPayAmount;
        this.taxTotal = taxTotal;
        this.fare = fare;
        this.isCanPay = isCanPay;
        this.yakoolCoin = yakoolCoin;
        this.isShowLogistics = isShowLogistics;
        this.isShowReceiveOrder = isShowReceiveOrder;
        // The display strings are stored as given and may be null; their getters return null
        // unchanged.
        this.payBtnShowString = payBtnShowString;
        // numForOrderListShow is kept apart from productNum. Each is set from its own argument,
        // and nothing here keeps the two in step.
        this.numForOrderListShow = numForOrderListShow;
        this.allPriceForOrderListShow = allPriceForOrderListShow;
        this.allCoinForOrderListShow = allCoinForOrderListShow;
        this.isShowCancleOrder = isShowCancleOrder;
        this.isShowDeleteOrder = isShowDeleteOrder;
        this.isBuyAgain = isBuyAgain;
        this.isShowRefundBtn = isShowRefundBtn;
    }

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getNeedPayAmount() {
        return needPayAmount;
    }

    public void setNeedPayAmount(double needPayAmount) {
        this.needPayAmount = needPayAmount;
    }

    /**
     * isCanPay is an int flag rather than a boolean, so any int value is accepted.
     */
    public int getIsCanPay() {
        return isCanPay;
    }

    public void setIsCanPay(int isCanPay) {
        this.isCanPay = isCanPay;
    }

    public double getTaxTotal() {
        return taxTotal;
    }

    public void setTaxTotal(double taxTotal) {
        this.taxTotal = taxTotal;
    }

    public double getFare() {
        return fare;
    }

    public void setFare(double fare) {
        this.fare = fare;
    }

    public double getPayedAmount() {
        return payedAmount;
    }

    public void setPayedAmount(double payedAmount) {
        this.payedAmount = payedAmount;
    }

    public double getYakoolCoin() {
        return yakoolCoin;
    }

    public void setYakoolCoin(double yakoolCoin) {
        this.yakoolCoin = yakoolCoin;
    }

    public int getIsShowLogistics() {
        return isShowLogistics;
    }

    public void setIsShowLogistics(int isShowLogistics) {
        this.isShowLogistics = isShowLogistics;
    }

    public int getIsShowReceiveOrder() {
        return isShowReceiveOrder;
    }

    public void setIsShowReceiveOrder(int isShowReceiveOrder) {
        this.isShowReceiveOrder = isShowReceiveOrder;
    }

    public String getPayBtnShowString() {
        return payBtnShowString;
    }

    public void setPayBtnShowString(String payBtnShowString) {
        this.payBtnShowString = payBtnShowString;
    }

    public int getNumForOrderListShow() {
        return numForOrderListShow;
    }

    public void setNumForOrderListShow(int numForOrderListShow) {
        this.numForOrderListShow = numForOrderListShow;
    }

    public String getAllPriceForOrderListShow() {
        return allPriceForOrderListShow;
    }

    public void setAllPriceForOrderListShow(String allPriceForOrderListShow) {
        this.allPriceForOrderListShow = allPriceForOrderListShow;
    }

    public String getAllCoinForOrderListShow() {
        return allCoinForOrderListShow;
    }

    public void setAllCoinForOrderListShow(String allCoinForOrderListShow) {
        this.allCoinForOrderListShow = allCoinForOrderListShow;
    }

    public int getIsShowCancleOrder() {
        return isShowCancleOrder;
    }

    public void setIsShowCancleOrder(int isShowCancleOrder) {
        this.isShowCancleOrder = isShowCancleOrder;
    }

    public int getIsShowDeleteOrder() {
        return isShowDeleteOrder;
    }

    public void setIsShowDeleteOrder(int isShowDeleteOrder) {
        this.isShowDeleteOrder = isShowDeleteOrder;
    }

    public int getIsBuyAgain() {
        return isBuyAgain;
    }

    public void setIsBuyAgain(int isBuyAgain) {
        this.isBuyAgain = isBuyAgain;
    }

    public int getIsShowRefundBtn() {
        return isShowRefundBtn;
    }

    public void setIsShowRefundBtn(int isShowRefundBtn) {
        this.isShowRefundBtn = isShowRefundBtn;
    }
}
