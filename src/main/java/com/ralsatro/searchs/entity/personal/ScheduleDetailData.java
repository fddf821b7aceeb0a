/*
 * Serializable result of a schedule-detail query: a merchant type int and the list of detail
 * entries, both public fields with pass-through accessors.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;
import java.util.List;

public class ScheduleDetailData implements Serializable {
    
    public int merchantType;
    
    /**
     * Kept by reference, not copied, and null until set.
     */
    public List<ScheduleDetailInfo> resultList;

    public int getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(int merchantType) {
        this.merchantType = merchantType;
    }

    public List<ScheduleDetailInfo> getResultList() {
        return resultList;
    }

    public void setResultList(List<ScheduleDetailInfo> resultList) {
        this.resultList = resultList;
    }
    
    

}
