/*
 * Paged callback via PullAndMoreView: each call gives the page number and that page's
 * SendIssueVoucherInfo records.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.coupon.SendIssueVoucherInfo;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * @title: SendIssueVoucherDetailsView
 * @package: com.ralsatro.searchs.view
 */

public interface SendIssueVoucherDetailsView extends PullAndMoreView {
    void getDataSuccess(int page, List<SendIssueVoucherInfo> data);
}
