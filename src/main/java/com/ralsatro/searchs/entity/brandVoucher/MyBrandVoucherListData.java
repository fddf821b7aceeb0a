/*
 * Read-only wrapper for a single list of MyBrandVoucherData held in the field data.
 */
package com.ralsatro.searchs.entity.brandVoucher;

import java.io.Serializable;
import java.util.List;

public class MyBrandVoucherListData implements Serializable {

    private List<MyBrandVoucherData> data;

    public List<MyBrandVoucherData> getData() {
        return data;
    }
}
