/*
 * Declares one method that hands an implementing list screen a page number and that page's
 * MyBrandVoucherData records.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.brandVoucher.MyBrandVoucherData;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * 核销记录
 */
public interface CheckVoucherView extends PullAndMoreView {
    void getDataSuccess(int page, List<MyBrandVoucherData> list);
}
