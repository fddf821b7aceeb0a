/*
 * Carries one order's data for display. Monetary amounts are stored as received, and each amount
 * getter divides them by 100. The creation time is stored as epoch milliseconds and read back as
 * formatted text. The status code is turned into a Chinese label on every read. Because setters
 * store raw values, the setter and getter of an amount or of the time never round-trip. The many
 * *Show strings and int flags pass through unchanged. One static formatter serves every instance.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class Order implements Serializable {
    /**
     * Shared by every instance and exposed by getDateFormat. The pattern keeps minutes but drops
     * seconds. Formatting follows the JVM default time zone, so the same millisecond value can
     * print differently on machines set to other zones.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Amount fields such as this one hold values in hundredths. The setter stores them unchanged
     * and the getter divides by 100, so setPayedAmount(1250) reads back as 12.5.
     */
    private double payedAmount;

    private double totalAmount;

    private long purchaseOrderId;

    /**
     * Raw status code, which checkOrderType reads to choose the label returned by
     * getOrderTypeText.
     */
    private int status;

    private double needPayAmount;

    /**
     * Kept alongside orderItemProducts as a separate list; the two are set and read independently
     * and nothing here keeps them in step.
     */
    private List<PurchaseOrderItem> purchaseOrderItems;

    private double initialPayment;

    private double totalInstallationFee;

    /**
     * Epoch milliseconds. getCreatedTimestamp never returns this number, only the text built by
     * parseTime.
     */
    private long createdTimestamp;

    private double returnInsurance;

    private double fare;

    private long ordererId;

    private int ordererType;

    private double taxTotal;

    /**
     * Written by setOrderTypeText but never read, because getOrderTypeText derives its text from
     * status instead; a value set here has no effect on output.
     */
    private String orderTypeText;//订单状态

    private double yakoolCoin;//以客币

    private int isShowLogistics;//是否显示物流入口
    private int isShowReceiveOrder;//是否显示确认收货按钮
    private int payBtnShow;//是否显示去付款
    private String payBtnShowString;
    private String statusShow;

    private String productPriceShow;
    private String voucherPriceShow;
    private String memberShipFeeShow;
    private String taxPriceShow;
    private String farePriceShow;
    private String farePriceShowC;
    private String lubanDeliveryShow;
    private String lubanInstallPriceShow;
    private String halfPaymentPriceShow;
    private String lastPaymentPriceShow;

    /**
     * These payment strings are display text filled from outside and returned unchanged; nothing
     * here derives them from the numeric amounts.
     */
    private String needPayFullPrice;//需支付全款
    private String needPayCeilPrice;//需支付预付款
    private String needPayFloorPrice;//需支付尾款
    private String alreadyPayCeilPrice;//已支付的第一笔金额
    private String alreadyFinshPrice;//已支付总额

    private int canRefundBtnShow;
    private int numForOrderListShow;
    private String allPriceForOrderListShow;
    private String allCoinForOrderListShow;
    private List<OrderItemProduct> orderItemProducts;
    private String needPayThisTimePriceShow;
    private String fullReductionAmountShow;//满减相关信息
    /**
     * Flags such as this one are ints rather than booleans and are returned exactly as set; the
     * values they take are decided by whatever fills them.
     */
    private int isCanPay;//是否可去支付
    private int isCanAdjustedPrice;//是否可以调整价格
    private Long customerArrivalTimestamp;
    private String cashVoucherAmountShow;//抵用券额度
    /**
     * A long, unlike the double amounts, which is why its getter divides by 100d. With a plain 100
     * the division would be integer division and 199 would come back as 1.0.
     */
    private long memberRebateTotalAmount;//会员折扣钱
    private int isShowCancleOrder;//是否显示取消待支付的订单
    private int isShowDeleteOrder;//是否显示删除订单
    private int isBuyAgain;//是否再次购买
    private int productNum;
    private int isShowRefundBtn;//是否显示退款入口
    private String walletAmountShow;

    /**
     * Held in cents; returned in yuan with the cents kept, so a stored 199 returns 1.99.
     */
    public double getMemberRebateTotalAmount() {
        return memberRebateTotalAmount / 100d;
    }

    /**
     * Stores the long unchanged; the getter does the division.
     */
    public void setMemberRebateTotalAmount(long memberRebateTotalAmount) {
        this.memberRebateTotalAmount = memberRebateTotalAmount;
    }

    //订单界面表示是否被选中状态
    public boolean isSelected = false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * As with every divided getter, reading and then writing back loses a factor of 100:
     * setTaxTotal(getTaxTotal()) turns a stored 300 into 3.
     */
    public double getTaxTotal() {
        return taxTotal / 100;
    }

    public void setTaxTotal(double taxTotal) {
        this.taxTotal = taxTotal;
    }

    /**
     * Divides by 100 like the other amount getters, so a stored 9990 reads as 99.9.
     */
    public double getNeedPayAmount() {
        return needPayAmount / 100;
    }

    public void setNeedPayAmount(double needPayAmount) {
        this.needPayAmount = needPayAmount;
    }

    public double getPayedAmount() {
        return payedAmount / 100;
    }

    public void setPayedAmount(double payedAmount) {
        this.payedAmount = payedAmount;
    }

    public double getInitialPayment() {
        return initialPayment / 100;
    }

    public void setInitialPayment(double initialPayment) {
        this.initialPayment = initialPayment;
    }

    public double getTotalInstallationFee() {
        return totalInstallationFee / 100;
    }

    public void setTotalInstallationFee(double totalInstallationFee) {
        this.totalInstallationFee = totalInstallationFee;
    }

    /**
     * Returns formatted text rather than the stored long; for example, 0 becomes "1970-01-01
     * 00:00" when the default zone is UTC.
     */
    public String getCreatedTimestamp() {
        return parseTime();
    }

    /**
     * Takes milliseconds, while the getter for the same property returns a String, so the two do
     * not form a matching pair of types.
     */
    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public double getReturnInsurance() {
        return returnInsurance / 100;
    }

    public void setReturnInsurance(double returnInsurance) {
        this.returnInsurance = returnInsurance;
    }

    public double getFare() {
        return fare / 100;
    }

    public void setFare(double fare) {
        this.fare = fare;
    }

    public long getOrdererId() {
        return ordererId;
    }

    public void setOrdererId(long ordererId) {
        this.ordererId = ordererId;
    }

    public int getOrdererType() {
        return ordererType;
    }

    public void setOrdererType(int ordererType) {
        this.ordererType = ordererType;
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

    /**
     * Scaled the same way. Nothing here checks that the total matches the sum of the other amounts
     * or items.
     */
    public double getTotalAmount() {
        return totalAmount / 100;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Hands back the same list object that was set, not a copy, and returns null until a list is
     * set.
     */
    public List<PurchaseOrderItem> getPurchaseOrderItems() {
        return purchaseOrderItems;
    }

    public void setPurchaseOrderItems(List<PurchaseOrderItem> purchaseOrderItems) {
        this.purchaseOrderItems = purchaseOrderItems;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    /**
     * Ignores the orderTypeText field and recomputes from status on every call, so it always
     * reflects the latest setStatus.
     */
    public String getOrderTypeText() {
        return checkOrderType();
    }

    public List<OrderItemProduct> getOrderItemProducts() {
        return orderItemProducts;
    }

    public void setOrderItemProducts(List<OrderItemProduct> orderItemProducts) {
        this.orderItemProducts = orderItemProducts;
    }

    public int getIsCanPay() {
        return isCanPay;
    }

    public void setIsCanPay(int isCanPay) {
        this.isCanPay = isCanPay;
    }

    /**
     * Maps six status codes to labels: 2, 10, 11, 12, 13 and 16. Any other code, including the
     * default 0, matches no case and returns the empty string. For example, status 13 yields the
     * partial-shipment label.
     */
    private String checkOrderType() {
        String string = "";
        switch (status) {
            case 10:
                string = "交易完成";
                break;
            case 11:
                string = "无效订单";
                break;
            case 16:
                string = "部分收货";
                break;
            case 13:
                string = "部分发货";
                break;
            case 12:
                string = "配送中";
                break;
            case 2:
                string = "等待付款";
                break;

        }
        return string;
    }

    /**
     * Wraps the millis in a Timestamp, which is a Date, so the shared DateFormat can format it. A
     * createdTimestamp that was never set prints the epoch start in the default zone.
     */
    private String parseTime() {
        Timestamp appointTimeStamp = new Timestamp(createdTimestamp);
        return dateFormat.format(appointTimeStamp);
    }

    public void setOrderTypeText(String orderTypeText) {
        this.orderTypeText = orderTypeText;
    }

    public String getStatusShow() {
        return statusShow;
    }

    public void setStatusShow(String statusShow) {
        this.statusShow = statusShow;
    }

    /**
     * The coin amount is scaled like the money amounts, so a stored 500 reads as 5.0.
     */
    public double getYakoolCoin() {
        return yakoolCoin / 100;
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

    public int getPayBtnShow() {
        return payBtnShow;
    }

    public void setPayBtnShow(int payBtnShow) {
        this.payBtnShow = payBtnShow;
    }

    public String getPayBtnShowString() {
        return payBtnShowString;
    }

    public void setPayBtnShowString(String payBtnShowString) {
        this.payBtnShowString = payBtnShowString;
    }

    /**
     * Returns the shared instance itself, so changing its pattern or time zone through this
     * reference changes the output of getCreatedTimestamp for every Order.
     */
    public static DateFormat getDateFormat() {
        return dateFormat;
    }

    public String getProductPriceShow() {
        return productPriceShow;
    }

    public void setProductPriceShow(String productPriceShow) {
        this.productPriceShow = productPriceShow;
    }

    public String getVoucherPriceShow() {
        return voucherPriceShow;
    }

    public void setVoucherPriceShow(String voucherPriceShow) {
        this.voucherPriceShow = voucherPriceShow;
    }

    public String getMemberShipFeeShow() {
        return memberShipFeeShow;
    }

    public void setMemberShipFeeShow(String memberShipFeeShow) {
        this.memberShipFeeShow = memberShipFeeShow;
    }

    public String getTaxPriceShow() {
        return taxPriceShow;
    }

    public void setTaxPriceShow(String taxPriceShow) {
        this.taxPriceShow = taxPriceShow;
    }

    public String getFarePriceShow() {
        return farePriceShow;
    }

    public void setFarePriceShow(String farePriceShow) {
        this.farePriceShow = farePriceShow;
    }

    public String getFarePriceShowC() {
        return farePriceShowC;
    }

    public void setFarePriceShowC(String farePriceShowC) {
        this.farePriceShowC = farePriceShowC;
    }

    public String getLubanDeliveryShow() {
        return lubanDeliveryShow;
    }

    public void setLubanDeliveryShow(String lubanDeliveryShow) {
        this.lubanDeliveryShow = lubanDeliveryShow;
    }

    public String getLubanInstallPriceShow() {
        return lubanInstallPriceShow;
    }

    public void setLubanInstallPriceShow(String lubanInstallPriceShow) {
        this.lubanInstallPriceShow = lubanInstallPriceShow;
    }

    public String getHalfPaymentPriceShow() {
        return halfPaymentPriceShow;
    }

    public void setHalfPaymentPriceShow(String halfPaymentPriceShow) {
        this.halfPaymentPriceShow = halfPaymentPriceShow;
    }

    public String getLastPaymentPriceShow() {
        return lastPaymentPriceShow;
    }

    public void setLastPaymentPriceShow(String lastPaymentPriceShow) {
        this.lastPaymentPriceShow = lastPaymentPriceShow;
    }

    public String getNeedPayFullPrice() {
        return needPayFullPrice;
    }

    public void setNeedPayFullPrice(String needPayFullPrice) {
        this.needPayFullPrice = needPayFullPrice;
    }

    public String getNeedPayCeilPrice() {
        return needPayCeilPrice;
    }

    public void setNeedPayCeilPrice(String needPayCeilPrice) {
        this.needPayCeilPrice = needPayCeilPrice;
    }

    public String getNeedPayFloorPrice() {
        return needPayFloorPrice;
    }

    public void setNeedPayFloorPrice(String needPayFloorPrice) {
        this.needPayFloorPrice = needPayFloorPrice;
    }

    public String getAlreadyPayCeilPrice() {
        return alreadyPayCeilPrice;
    }

    public void setAlreadyPayCeilPrice(String alreadyPayCeilPrice) {
        this.alreadyPayCeilPrice = alreadyPayCeilPrice;
    }

    public String getAlreadyFinshPrice() {
        return alreadyFinshPrice;
    }

    public void setAlreadyFinshPrice(String alreadyFinshPrice) {
        this.alreadyFinshPrice = alreadyFinshPrice;
    }

    public int getCanRefundBtnShow() {
        return canRefundBtnShow;
    }

    public void setCanRefundBtnShow(int canRefundBtnShow) {
        this.canRefundBtnShow = canRefundBtnShow;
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

    public String getNeedPayThisTimePriceShow() {
        return needPayThisTimePriceShow;
    }

    public void setNeedPayThisTimePriceShow(String needPayThisTimePriceShow) {
        this.needPayThisTimePriceShow = needPayThisTimePriceShow;
    }

    public String getFullReductionAmountShow() {
        return fullReductionAmountShow;
    }

    public void setFullReductionAmountShow(String fullReductionAmountShow) {
        this.fullReductionAmountShow = fullReductionAmountShow;
    }

    public int getIsCanAdjustedPrice() {
        return isCanAdjustedPrice;
    }

    public void setIsCanAdjustedPrice(int isCanAdjustedPrice) {
        this.isCanAdjustedPrice = isCanAdjustedPrice;
    }

    /**
     * The only boxed numeric field, so it can be null when never set. It is returned as stored,
     * with no scaling or formatting.
     */
    public Long getCustomerArrivalTimestamp() {
        return customerArrivalTimestamp;
    }

    public void setCustomerArrivalTimestamp(Long customerArrivalTimestamp) {
        this.customerArrivalTimestamp = customerArrivalTimestamp;
    }

    public String getCashVoucherAmountShow() {
        return cashVoucherAmountShow;
    }

    public void setCashVoucherAmountShow(String cashVoucherAmountShow) {
        this.cashVoucherAmountShow = cashVoucherAmountShow;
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

    public String getWalletAmountShow() {
        return walletAmountShow;
    }

    public void setWalletAmountShow(String walletAmountShow) {
        this.walletAmountShow = walletAmountShow;
    }

    public int getIsShowRefundBtn() {
        return isShowRefundBtn;
    }

    public void setIsShowRefundBtn(int isShowRefundBtn) {
        this.isShowRefundBtn = isShowRefundBtn;
    }
}
