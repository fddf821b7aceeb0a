/*
 * Extends BaseLoadView with a callback for a completed transfer and one that passes the balance as
 * a String.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.view.base.BaseLoadView;

public interface CashRechargeView extends BaseLoadView {
    void transferToExperienceMemberSucceed();

    void getWalletBalanceSucceed(String balance);
}
