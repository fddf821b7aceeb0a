/*
 * Read-only wrapper for the list of VoucherBatchInfo entries in voucherBatchList.
 */
package com.ralsatro.searchs.entity.coupon;

import java.io.Serializable;
import java.util.List;

public class VoucherBatchListData implements Serializable {

    private List<VoucherBatchInfo> voucherBatchList;

    public List<VoucherBatchInfo> getVoucherBatchList() {
        return voucherBatchList;
    }
}
