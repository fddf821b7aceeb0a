/*
 * Extends BaseLoadView with a no-argument member action result and a CoinOrderBean result.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.member.CoinOrderBean;
import com.ralsatro.searchs.view.base.BaseLoadView;

public interface MemberCenterView extends BaseLoadView {
    void actionMemberSuccess();
    void getRechargeRecordSuccess(CoinOrderBean data);
}
