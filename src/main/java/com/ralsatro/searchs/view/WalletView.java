/*
 * Two callbacks: the balance as a String rather than a number, and the history as a list of
 * WalletHistoryBean bills.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.wallet.WalletHistoryBean;
import com.ralsatro.searchs.view.base.BaseLoadView;

import java.util.List;

/**
 * @title: WalletView
 * @package: com.ralsatro.searchs.view
 */

public interface WalletView extends BaseLoadView {
    void getWalletBalanceSucceed(String balance);
    void getWalletHistotySucceed(List<WalletHistoryBean>  billList);
}
