/*
 * Serializable VIP status record combining a member object, a list of order records, a rights
 * string, and a failure timestamp held twice, once as a long and once as a string.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;
import java.util.List;

public class SuperVipData implements Serializable{
    Member member;
    /**
     * Package-private with no modifier, like member, so classes in the same package can reach both
     * without the accessors; the list is kept by reference.
     */
    List<VipRecordData> yakoolCoinOrderList;
    
    public long failureTimestamp;
    
    public String supermanRights;
    
    /**
     * Set separately from failureTimestamp, and nothing here derives the text from the long, so
     * the two values can disagree.
     */
    public String failureTimestampStr;

    public String getFailureTimestampStr() {
        return failureTimestampStr;
    }

    public void setFailureTimestampStr(String failureTimestampStr) {
        this.failureTimestampStr = failureTimestampStr;
    }

    public Member getMember() {
        return member;
    }
    public void setMember(Member member) {
        this.member = member;
    }
    public List<VipRecordData> getYakoolCoinOrderList() {
        return yakoolCoinOrderList;
    }
    public void setYakoolCoinOrderList(List<VipRecordData> yakoolCoinOrderList) {
        this.yakoolCoinOrderList = yakoolCoinOrderList;
    }

    public long getFailureTimestamp() {
        return failureTimestamp;
    }

    public void setFailureTimestamp(long failureTimestamp) {
        this.failureTimestamp = failureTimestamp;
    }

    public String getSupermanRights() {
        return supermanRights;
    }

    public void setSupermanRights(String supermanRights) {
        this.supermanRights = supermanRights;
    }
    
    
}
