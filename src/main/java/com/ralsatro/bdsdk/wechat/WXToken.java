/*
 * Holds the signed payment parameters from the server, which have getters only, and page context
 * fields that the app sets itself before passing the object between screens. It is Serializable
 * for that passing.
 */
package com.ralsatro.bdsdk.wechat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 微信支付签名参数（服务端返回的 signParams），以及本次支付的类型和订单信息
 * type：1 订单支付，2 充值，3/4/5/6/7/8 钱包、会员等支付
 */
public class WXToken implements Serializable {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the JSON key "package" is mapped onto packageValue.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    /**
     * From here on, the fields describe the current payment on the client side and are changed
     * through setters; type selects one of the payment kinds listed above.
     */
    private long payOrderId;
    private int type;
    private int activityType;
    private boolean fromSubmitOrder;
    private boolean fromSelectVoucher;
    private long yakoolCoinOrderId;
    /**
     * This is a long, whereas AlipayToken keeps total_amount as a String.
     */
    private long total_amount;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public long getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(long payOrderId) {
        this.payOrderId = payOrderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public boolean isFromSubmitOrder() {
        return fromSubmitOrder;
    }

    public void setFromSubmitOrder(boolean fromSubmitOrder) {
        this.fromSubmitOrder = fromSubmitOrder;
    }

    public boolean isFromSelectVoucher() {
        return fromSelectVoucher;
    }

    public void setFromSelectVoucher(boolean fromSelectVoucher) {
        this.fromSelectVoucher = fromSelectVoucher;
    }

    public long getYakoolCoinOrderId() {
        return yakoolCoinOrderId;
    }

    public void setYakoolCoinOrderId(long yakoolCoinOrderId) {
        this.yakoolCoinOrderId = yakoolCoinOrderId;
    }

    public long getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(long total_amount) {
        this.total_amount = total_amount;
    }
}
