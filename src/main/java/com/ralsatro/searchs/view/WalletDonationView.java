/*
 * A transfer notice with no payload and a balance callback taking a double, unlike the String
 * balance in WalletView.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * @title: WalletDonationView
 * @package: com.ralsatro.searchs.view
 */

public interface WalletDonationView extends BaseLoadView {
    void getTransferGiveOperateSucceed();
    void getWalletBalanceSucceed(double balance);
}
