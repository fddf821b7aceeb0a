/*
 * Recharge callbacks, each delivering one result: a list of RechargeProportionBean options, a
 * created YakoolCoinOrderBean and an AchieveTotalMoneyBean; the order callback matches the one in
 * PhoneRechargeView and the voucher interfaces.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.wallet.AchieveTotalMoneyBean;
import com.ralsatro.searchs.entity.wallet.RechargeProportionBean;
import com.ralsatro.searchs.entity.wallet.YakoolCoinOrderBean;
import com.ralsatro.searchs.view.base.BaseLoadView;

import java.util.List;

/**
 * @title: WalletRechargeView
 * @package: com.ralsatro.searchs.view
 */

public interface WalletRechargeView extends BaseLoadView {
    void getRechargeProportionSuccessed(List<RechargeProportionBean> proportionList);
    void getCreateYakoolCoinOrderSuccessed(YakoolCoinOrderBean yakoolCoinOrderBean);
    void getAchieveTotalMoneySuccessed(AchieveTotalMoneyBean achieveTotalMoneyBean);
}
