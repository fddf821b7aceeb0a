package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.personal.MemberData;
import com.ralsatro.searchs.entity.personal.PersonalCenterInfo;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * 个人中心
 */
public interface MemberView extends BaseLoadView {
    /**
     * Receives the center info plus the company type code in one call.
     */
    void getPersonalCenterSuccess(PersonalCenterInfo data,String companyTypeCode);
    void getDataSuccess(MemberData data);
}
