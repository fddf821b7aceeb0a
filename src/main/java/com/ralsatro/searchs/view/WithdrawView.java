/*
 * Two balance callbacks: the first passes a Member with a long user count and a String money
 * total, the second only a balance string.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * @title: WithdrawView
 * @package: com.ralsatro.searchs.view
 */

public interface WithdrawView extends BaseLoadView {
    void getWithdrawBalanceSucceed(Member member,long totalUserNum,String totalUserMoney);
    void getWithdrawBalanceSucceed2(String balance);
}
