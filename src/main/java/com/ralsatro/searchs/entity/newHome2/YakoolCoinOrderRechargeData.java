/*
 * Read-only wrapper for a list of RechargeRecordInfo stored in data.
 */
package com.ralsatro.searchs.entity.newHome2;

import java.io.Serializable;
import java.util.List;

public class YakoolCoinOrderRechargeData implements Serializable {

    private List<RechargeRecordInfo> data;

    public List<RechargeRecordInfo> getData() {
        return data;
    }
}
