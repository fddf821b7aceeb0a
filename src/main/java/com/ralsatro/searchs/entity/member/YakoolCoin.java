/*
 * Serializable holder of a single long timestamp, which stays zero until the setter is called.
 */
package com.ralsatro.searchs.entity.member;

import java.io.Serializable;

public class YakoolCoin implements Serializable {
    private  long validateTimeStamp;

    public YakoolCoin() {
    }

    public long getValidateTimeStamp() {
        return validateTimeStamp;
    }

    public void setValidateTimeStamp(long validateTimeStamp) {
        this.validateTimeStamp = validateTimeStamp;
    }
}
