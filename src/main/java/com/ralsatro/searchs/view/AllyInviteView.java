/*
 * Extends BaseLoadView with a success callback that takes no arguments and one that receives a
 * WalletBalanceBean.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.wallet.WalletBalanceBean;
import com.ralsatro.searchs.view.base.BaseLoadView;

public interface AllyInviteView extends BaseLoadView {
    void getDataSuccessed();
    void getWalletBalanceSucceed(WalletBalanceBean info);
}
