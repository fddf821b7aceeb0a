/*
 * Two callbacks: a created YakoolCoinOrderBean and a VoucherRechargeBean; VouchersView declares
 * the same pair with the same types.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.coupon.VoucherRechargeBean;
import com.ralsatro.searchs.entity.wallet.YakoolCoinOrderBean;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * @title: VipBuyView
 * @package: com.ralsatro.searchs.view
 */

public interface VipBuyView extends BaseLoadView {
    void getCreateYakoolCoinOrderSuccessed(YakoolCoinOrderBean yakoolCoinOrderBean);
    void getVoucherRechargeSucceed(VoucherRechargeBean bean);
}
