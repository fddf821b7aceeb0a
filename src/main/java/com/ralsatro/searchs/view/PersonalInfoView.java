/*
 * Two callbacks, both handing over a MemberData: one when the data is fetched, one after a
 * basic-info update.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.personal.MemberData;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * @title: PersonalInfoView
 * @package: com.ralsatro.searchs.view
 */

public interface PersonalInfoView extends BaseLoadView {
    void getDataSuccess(MemberData member);
    void updateBasicInfoSuccess(MemberData member);
}
