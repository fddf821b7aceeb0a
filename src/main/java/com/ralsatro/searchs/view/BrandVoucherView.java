/*
 * Extends BaseLoadView with one callback that receives the loaded BrandVoucherData list.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.brandVoucher.BrandVoucherData;
import com.ralsatro.searchs.view.base.BaseLoadView;

import java.util.List;

public interface BrandVoucherView extends BaseLoadView {
    void getBrandVoucherListSucceed(List<BrandVoucherData> brandVoucherList);
}
