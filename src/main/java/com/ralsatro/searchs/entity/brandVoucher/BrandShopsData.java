/*
 * Serializable wrapper around a list of ProductInMembersData named companyInfos. The field is
 * package-private, and the accessors only get and set the list.
 */
package com.ralsatro.searchs.entity.brandVoucher;

import com.ralsatro.searchs.entity.product.ProductInMembersData;

import java.io.Serializable;
import java.util.List;

public class BrandShopsData implements Serializable{
    List<ProductInMembersData> companyInfos;

    public List<ProductInMembersData> getCompanyInfos() {
        return companyInfos;
    }

    public void setCompanyInfos(List<ProductInMembersData> companyInfos) {
        this.companyInfos = companyInfos;
    }
}
