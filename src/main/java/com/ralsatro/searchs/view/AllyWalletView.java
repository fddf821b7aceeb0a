/*
 * Extends BaseLoadView with two callbacks: one delivers the wallet history as a WalletHistoryBean
 * list, the other the balance as a WalletBalanceBean.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.wallet.WalletBalanceBean;
import com.ralsatro.searchs.entity.wallet.WalletHistoryBean;
import com.ralsatro.searchs.view.base.BaseLoadView;

import java.util.List;

public interface AllyWalletView extends BaseLoadView {
    void getWalletHistotySucceed(List<WalletHistoryBean> info);
    void getWalletBalanceSucceed(WalletBalanceBean info);
}
