package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.personal.MemberData;
import com.ralsatro.searchs.entity.personal.PersonalCenterInfo;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * 个人中心
 */
public interface MemberView extends BaseLoadView {
    /**
     * Receives the center info plus a URL string in one call.
     */
    void getPersonalCenterSuccess(PersonalCenterInfo data,String appsqUrl);
    void getDataSuccess(MemberData data);
}
