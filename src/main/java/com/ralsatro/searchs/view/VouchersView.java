/*
 * The same two callbacks as VipBuyView, a created YakoolCoinOrderBean and a VoucherRechargeBean,
 * declared in a separate interface that extends BaseLoadView.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.coupon.VoucherRechargeBean;
import com.ralsatro.searchs.entity.wallet.YakoolCoinOrderBean;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * @title: VouchersView
 * @package: com.ralsatro.searchs.view
 */

public interface VouchersView extends BaseLoadView {
    void getCreateYakoolCoinOrderSuccessed(YakoolCoinOrderBean yakoolCoinOrderBean);
    void getVoucherRechargeSucceed(VoucherRechargeBean bean);
}
