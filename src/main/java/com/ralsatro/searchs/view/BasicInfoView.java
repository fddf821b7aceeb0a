/*
 * Extends BaseLoadView with a callback for a loaded Member and one for a save or update, which
 * passes a String.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.view.base.BaseLoadView;

public interface BasicInfoView  extends BaseLoadView {
    void getBasicInfoSucceed(Member info);
    void saveOrUpdateMemberinfoSucceed(String info);
}
