/*
 * Extends BaseLoadView with two methods that both receive MembershipDriveData. Only the method
 * that is called tells them apart.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.member.MembershipDriveData;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * 会员招募
 */
public interface MembershipDriveView extends BaseLoadView {
    void getMemberRecruitSuccess(MembershipDriveData data);
    void getMembershipApplicationSuccess(MembershipDriveData data);
}
