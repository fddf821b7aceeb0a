package com.ralsatro.searchs.view.base;

import com.ralsatro.searchs.entity.center.DesignsInfo;

import java.util.List;

/**
 * 案例
 */

public interface CaseMoreView extends PullAndMoreView {
    /**
     * Delivers one page of cases along with the request type.
     */
    void getCaseListSucceed(int type, List<DesignsInfo> designsInfoList);

}
