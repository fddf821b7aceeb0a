/*
 * Extends PullAndMoreView with one method that takes a page number and that page's
 * VoucherReportsInfo records.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.personal.VoucherReportsInfo;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * 消费报表
 */
public interface CustomerReportView extends PullAndMoreView {
    void getDataSuccess(int page, List<VoucherReportsInfo> data);
}
