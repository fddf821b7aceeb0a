/*
 * Extends PullAndMoreView with a paged MyBrandVoucherData method, which has the same signature as
 * CheckVoucherView, plus a no-argument cancel result.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.brandVoucher.MyBrandVoucherData;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * 我的品牌券
 */
public interface MyBrandVoucherView extends PullAndMoreView {
    void getDataSuccess(int page, List<MyBrandVoucherData> list);
    void cancelVoucherSuccess();
}
