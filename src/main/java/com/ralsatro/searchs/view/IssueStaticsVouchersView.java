/*
 * Extends PullAndMoreView, but its one method takes a VoucherBatchInfo list with no page number.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.coupon.VoucherBatchInfo;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * 发行统计
 */
public interface IssueStaticsVouchersView extends PullAndMoreView {
    void getListStaticsVoucherBatchsSuccess(List<VoucherBatchInfo> data);
}
