/*
 * Serializable wrapper around a private list of VoucherReportsInfo. The list is null until it is
 * set.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;
import java.util.List;

public class VoucherReportsListData implements Serializable {

    private List<VoucherReportsInfo> voucherReports;

    public List<VoucherReportsInfo> getVoucherReports() {
        return voucherReports;
    }

    public void setVoucherReports(List<VoucherReportsInfo> voucherReports) {
        this.voucherReports = voucherReports;
    }
}
