/*
 * Two callbacks: one passes a created YakoolCoinOrderBean, the other a list of
 * VoucherRechargeInfo; the same order callback, with the same name and type, also appears in
 * VipBuyView, VipView, VouchersView and WalletRechargeView.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.recharge.VoucherRechargeInfo;
import com.ralsatro.searchs.entity.wallet.YakoolCoinOrderBean;
import com.ralsatro.searchs.view.base.BaseLoadView;

import java.util.List;

/**
 * @title: PhoneRechargeView
 * @package: com.ralsatro.searchs.view
 */

public interface PhoneRechargeView extends BaseLoadView{
    void getCreateYakoolCoinOrderSuccessed(YakoolCoinOrderBean yakoolCoinOrderBean);
    void getPhoneListSucceed(List<VoucherRechargeInfo> mainTypeJSONList);
}
