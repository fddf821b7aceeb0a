package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.wallet.WalletBalanceBean;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * Like AllyInviteView, but the balance arrives together with a flag saying whether this is the
 * first load.
 */
public interface AllyInviteView2 extends BaseLoadView {
    void getDataSuccessed();
    void getWalletBalanceSucceed(boolean isFirst,WalletBalanceBean info);
}
