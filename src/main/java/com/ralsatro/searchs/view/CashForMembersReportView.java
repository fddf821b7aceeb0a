package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.personal.VipCardRecordInfo;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * type is the request type for the paged member card records.
 */
public interface CashForMembersReportView extends PullAndMoreView {
    void getDataSuccess(int type,List<VipCardRecordInfo> infos);
}
