/*
 * Extends BaseLoadView with one method that receives a single CouponDetailsBean.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.coupon.CouponDetailsBean;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * 优惠券
 */
public interface CouponDetailsView extends BaseLoadView {
    void getCouponDetailsSucceed(CouponDetailsBean data);
}
