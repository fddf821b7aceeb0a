/*
 * Data holder for a payment result: a total amount, an order id and a WXToken of signing
 * parameters. Each is read and written through its own getter and setter, with no checks.
 */
package com.ralsatro.bdsdk.wechat;

/*
 *微信支付结果返回
 */
public class WXPayResult {

    private long             total_amount;
    private long             yakoolCoinOrderId;
    private WXToken   signParams;

    public long getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(long total_amount) {
        this.total_amount = total_amount;
    }

    public long getYakoolCoinOrderId() {
        return yakoolCoinOrderId;
    }

    public void setYakoolCoinOrderId(long yakoolCoinOrderId) {
        this.yakoolCoinOrderId = yakoolCoinOrderId;
    }

    public WXToken getSignParams() {
        return signParams;
    }

    public void setSignParams(WXToken signParams) {
        this.signParams = signParams;
    }
}
