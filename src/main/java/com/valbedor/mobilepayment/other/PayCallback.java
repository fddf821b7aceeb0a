package com.valbedor.mobilepayment.other;

/**
 * 微信支付回调接口
 *
 */
public interface PayCallback {
    /**
     * 支付成功回调
     */
    void onSuccess();

    /**
     * 支付失败回调
     *
     * @param result 错误码
     */
    void onFailure(int result);

    /**
     * 支付取消回调
     */
    void onCancel();
}
