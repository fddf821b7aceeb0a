/*
 * Extends BaseLoadView with one callback that passes an Integer type alongside the
 * BuyBrandVoucherDetailsInfo.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.brandVoucher.BuyBrandVoucherDetailsInfo;
import com.ralsatro.searchs.view.base.BaseLoadView;

public interface BuyBrandVoucherView extends BaseLoadView{
    void getDataSucceed(Integer type, BuyBrandVoucherDetailsInfo info);
}
