/*
 * Serializable wrapper holding a list of BrandVoucherData as brandVouchers. The field is
 * package-private, with plain accessors and no logic.
 */
package com.ralsatro.searchs.entity.brandVoucher;

import java.io.Serializable;
import java.util.List;

public class BrandVoucherListData implements Serializable{

    List<BrandVoucherData> brandVouchers;

    public List<BrandVoucherData> getBrandVouchers() {
        return brandVouchers;
    }

    public void setBrandVouchers(List<BrandVoucherData> brandVouchers) {
        this.brandVouchers = brandVouchers;
    }
}
