/*
 * Extends no base view and gathers unrelated results: an update bean, a product, a coupon bean, a
 * status-change signal, a CityMapInfo, a member and city update, and a chat token.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.chat.ChatTokenData;
import com.ralsatro.searchs.entity.coupon.CouponBean;
import com.ralsatro.searchs.entity.member.CityMapInfo;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.entity.update.UpdateBean;

public interface MainView {
    void requestPermission(UpdateBean data);
    void getProductDetailsSuccess(ProductBean productBean);
    void getCouponListSucceed(CouponBean couponBean);
    void getChangeVoucherCheckStatusSucceed();
    void selectWareHouseByLocationSuccess(CityMapInfo data);
    /**
     * Has the same signature as HomeSelectCityView.updateCitySuccess, so one handler shape can
     * serve both.
     */
    void updateCitySuccess(Member member, CityMapInfo cityMapInfo);
    void getChatTokenDataSuccess(ChatTokenData data);
}
