/*
 * Extends BaseView with three results: a no-argument code result, a ChatTokenData object and an
 * AddressAllData object.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.chat.ChatTokenData;
import com.ralsatro.searchs.entity.address.AddressAllData;
import com.ralsatro.searchs.view.base.BaseView;

/**
 * 登录
 */
public interface LoginView extends BaseView {
    void getCodeSuccess();
    void getChatTokenDataSuccess(ChatTokenData data);
    void getAddressAllSuccess(AddressAllData dataList);
}
