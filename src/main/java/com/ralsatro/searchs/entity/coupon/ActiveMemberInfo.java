/*
 * Read-only pair of an account string and a company phone string, with no validation or formatting
 * applied.
 */
package com.ralsatro.searchs.entity.coupon;

import java.io.Serializable;

public class ActiveMemberInfo implements Serializable {

    private String account;
    private String companyPhone;

    public String getAccount() {
        return account;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }
}
