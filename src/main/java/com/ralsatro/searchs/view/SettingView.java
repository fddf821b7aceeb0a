/*
 * Settings callbacks: a SettingData, a Member from getAppTPRelationSuccess, an int push flag, and
 * requestPermission, which passes an UpdateBean to the implementer.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.entity.personal.SettingData;
import com.ralsatro.searchs.entity.update.UpdateBean;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * @title: SettingView
 * @package: com.ralsatro.searchs.view
 */

public interface SettingView extends BaseLoadView{
    void getMemberSettingJSONSucceed(SettingData settingData);
    void getAppTPRelationSuccess(Member member);
    void getIsCancelPush(int isCencelPush);
    void requestPermission(UpdateBean info);
}
