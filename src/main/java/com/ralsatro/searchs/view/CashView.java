/*
 * Extends BaseLoadView with one callback that delivers the wallet amount as a String together with
 * the cash history list.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.cash.CashHistoryListInfo;
import com.ralsatro.searchs.view.base.BaseLoadView;

import java.util.List;

public interface CashView extends BaseLoadView {
    void getCashBalanceAndListSucceed(String walletAmount, List<CashHistoryListInfo> info);
}
