/*
 * Wraps a list of SendIssueVoucherInfo entries, exposed both as a public field and through a
 * getter and setter.
 */
package com.ralsatro.searchs.entity.coupon;

import java.io.Serializable;
import java.util.List;

public class SendIssueVoucherData implements Serializable {

    public List<SendIssueVoucherInfo> voucherList;

    public List<SendIssueVoucherInfo> getVoucherList() {
        return voucherList;
    }

    public void setVoucherList(List<SendIssueVoucherInfo> voucherList) {
        this.voucherList = voucherList;
    }
}
