/*
 * Wraps one page of records; getData returns null until a list is filled in from outside.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;
import java.util.List;

/**
 * 会员卡/券记录的一页
 */
public class YakoolCoinOrderData implements Serializable {

    private List<VipCardRecordInfo> data;

    public List<VipCardRecordInfo> getData() {
        return data;
    }
}
