/*
 * Holds one report row as read-only strings plus an int flag; the activation time is kept as text,
 * so no date formatting happens here.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;

/**
 * 客户报表的一行：公司、赠送人、领取人、地址、激活时间，isColor 为 1 时高亮
 */
public class VoucherReportsInfo implements Serializable {

    private String companyName;
    private String senderName;
    private String receiverName;
    private String address;
    private String activaterTimestampStr;
    /**
     * Compared as an int: only 1 means highlighted, so any other value, including the default 0
     * when the field is absent, means not highlighted.
     */
    private int isColor;

    public String getCompanyName() {
        return companyName;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getAddress() {
        return address;
    }

    public String getActivaterTimestampStr() {
        return activaterTimestampStr;
    }

    public int getIsColor() {
        return isColor;
    }
}
