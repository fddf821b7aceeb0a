/*
 * Groups two lists of VoucherRechargeInfo entries under separate property names. The setters keep
 * the caller's list reference and the getters return it, so later changes to that list show
 * through both.
 */
package com.ralsatro.searchs.entity.recharge;

import java.io.Serializable;
import java.util.List;

public class VoucherRechargeData implements Serializable {
    private List<VoucherRechargeInfo> voucherRechargeList;  //储值活动
    private List<VoucherRechargeInfo> voucherRechargeList2;

    public List<VoucherRechargeInfo> getVoucherRechargeList() {
        return voucherRechargeList;
    }

    public void setVoucherRechargeList(List<VoucherRechargeInfo> voucherRechargeList) {
        this.voucherRechargeList = voucherRechargeList;
    }

    public List<VoucherRechargeInfo> getVoucherRechargeList2() {
        return voucherRechargeList2;
    }

    public void setVoucherRechargeList2(List<VoucherRechargeInfo> voucherRechargeList2) {
        this.voucherRechargeList2 = voucherRechargeList2;
    }
}
