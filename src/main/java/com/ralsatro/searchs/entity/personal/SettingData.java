/*
 * Serializable settings record holding a company type code string and an int push flag, both
 * public and also exposed through plain accessors.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;

public class SettingData implements Serializable{

    public String companyTypeCode;

    /**
     * Primitive int, so an unset flag reads 0; this class does not limit which values it can hold.
     */
    public int isCanclePush;

    public String getCompanyTypeCode() {
        return companyTypeCode;
    }

    public void setCompanyTypeCode(String companyTypeCode) {
        this.companyTypeCode = companyTypeCode;
    }

    public int getIsCanclePush() {
        return isCanclePush;
    }

    public void setIsCanclePush(int isCanclePush) {
        this.isCanclePush = isCanclePush;
    }
    
}
