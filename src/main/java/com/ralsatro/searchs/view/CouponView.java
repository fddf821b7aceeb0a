/*
 * Extends BaseLoadView with one method that receives a whole, unpaged list of CouponData.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.coupon.CouponData;
import com.ralsatro.searchs.view.base.BaseLoadView;

import java.util.List;

/**
 * 优惠券
 */
public interface CouponView extends BaseLoadView {
    void getCouponListSucceed(List<CouponData> data);
}
