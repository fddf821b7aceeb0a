/*
 * Two wallet-payment callbacks: one passes a WalletWeChatBean, the other a url string from the
 * recharge payment.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.wallet.WalletWeChatBean;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * @title: WalletPayView
 * @package: com.ralsatro.searchs.view
 */

public interface WalletPayView extends BaseLoadView {
    void getAppWeChatPayForWalletSucceed(WalletWeChatBean bean);
    void getRechargePayForWalletSucceed(String url);
}
