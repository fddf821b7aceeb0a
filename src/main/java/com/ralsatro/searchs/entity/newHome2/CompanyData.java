/*
 * Read-only wrapper for a list of CompanyInfo stored in companyInfos.
 */
package com.ralsatro.searchs.entity.newHome2;

import java.io.Serializable;
import java.util.List;

public class CompanyData implements Serializable {

    private List<CompanyInfo> companyInfos;

    public List<CompanyInfo> getCompanyInfos() {
        return companyInfos;
    }
}
