/*
 * Extends BaseView with four payment results: an OrderInfo object, a string result, a
 * WalletPayBean and a MergeTotalPayInfo.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.personal.MergeTotalPayInfo;
import com.ralsatro.searchs.entity.wallet.WalletPayBean;
import com.ralsatro.searchs.view.base.BaseView;
import com.valbedor.mobilepayment.bean.OrderInfo;

/**
 * 支付
 */
public interface MergeOrderPayView extends BaseView {
    void cpPaySucceed(OrderInfo data);
    /**
     * The result arrives as a plain String, and turning it into anything else is left to the
     * implementer.
     */
    void aliPaySuccess(String result);
    void verificatePasswordDataSucceed(WalletPayBean data);
    void appSQPaymentSucceed(MergeTotalPayInfo data);
}
