/*
 * Wraps a list of BrowsingHistoryData records as visitingTargetHistories; the setter stores the
 * given list reference and the getter returns it, null until set.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;
import java.util.List;

public class BrowsingHistoryInfo implements Serializable {
    private List<BrowsingHistoryData> visitingTargetHistories;

    public List<BrowsingHistoryData> getVisitingTargetHistories() {
        return visitingTargetHistories;
    }

    public void setVisitingTargetHistories(List<BrowsingHistoryData> visitingTargetHistories) {
        this.visitingTargetHistories = visitingTargetHistories;
    }
}
