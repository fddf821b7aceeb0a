/*
 * Paged callback via PullAndMoreView: each call passes the page number with that page's
 * RechargeRecordInfo rows, so the implementer knows which page the rows belong to.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.newHome2.RechargeRecordInfo;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * @title: PhoneRechargeReportView
 * @package: com.ralsatro.searchs.view
 */

public interface PhoneRechargeReportView extends PullAndMoreView{
    void getDataSuccess(int page, List<RechargeRecordInfo> data);
}
