/*
 * Five payment callbacks, extending BaseView rather than BaseLoadView; each passes one result: an
 * OrderFirstPayInfo, an SQPaymentBean, a WalletPayBean, a url string in aliPaySuccess, or the
 * mobilepayment library's OrderInfo.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.order.OrderFirstPayInfo;
import com.ralsatro.searchs.entity.order.SQPaymentBean;
import com.ralsatro.searchs.entity.wallet.WalletPayBean;
import com.ralsatro.searchs.view.base.BaseView;
import com.valbedor.mobilepayment.bean.OrderInfo;

/**
 * @title: OrderPayView
 * @package: com.ralsatro.searchs.view
 */

public interface OrderPayView extends BaseView {
    void getOrderFirstPayInfoSucceed(OrderFirstPayInfo info);
    void appSQPaymentSucceed(SQPaymentBean pay);
    void verificatePasswordDataSucceed(WalletPayBean walletPay);
    void aliPaySuccess(String url);
    void cpPaySucceed(OrderInfo orderInfo);
}
