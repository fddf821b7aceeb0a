/*
 * Three callbacks: a SuperVipData, plus the VoucherRechargeBean and YakoolCoinOrderBean callbacks
 * that VipBuyView also declares with identical signatures.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.coupon.VoucherRechargeBean;
import com.ralsatro.searchs.entity.personal.SuperVipData;
import com.ralsatro.searchs.entity.wallet.YakoolCoinOrderBean;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * @title: VipView
 * @package: com.ralsatro.searchs.view
 */

public interface VipView extends BaseLoadView {
    void getSuperMemberDataSucceed(SuperVipData data);
    void getVoucherRechargeSucceed(VoucherRechargeBean bean);
    void getCreateYakoolCoinOrderSuccessed(YakoolCoinOrderBean yakoolCoinOrderBean);
}
