/*
 * Serializable record of one merchant transfer: the trade date as both a string and a long
 * timestamp, plus three boxed Double amounts. Each amount getter divides the stored value by 100,
 * while the setters and the public fields keep the raw value.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;

public class ScheduleInfo implements Serializable {
    
    public long merchantTransferId;
    
    public String orgTradeDate;
    
    /**
     * Boxed Double, so it reads null when never set. The getter then unboxes null and throws
     * NullPointerException; the same holds for feeAmount and dealAmount.
     */
    public Double amount;
    
    public Double feeAmount;
    
    public Double dealAmount;
    
    public long orgTradeDateTimestamp;

    public long getMerchantTransferId() {
        return merchantTransferId;
    }

    public void setMerchantTransferId(long merchantTransferId) {
        this.merchantTransferId = merchantTransferId;
    }

    public String getOrgTradeDate() {
        return orgTradeDate;
    }

    public void setOrgTradeDate(String orgTradeDate) {
        this.orgTradeDate = orgTradeDate;
    }

    /**
     * With amount set to 2500.0 this returns 25.0; the result is autoboxed into a new Double.
     */
    public Double getAmount() {
        return amount/100.;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getFeeAmount() {
        return feeAmount/100.;
    }

    public void setFeeAmount(Double feeAmount) {
        this.feeAmount = feeAmount;
    }

    public Double getDealAmount() {
        return dealAmount/100.;
    }

    public void setDealAmount(Double dealAmount) {
        this.dealAmount = dealAmount;
    }

    public long getOrgTradeDateTimestamp() {
        return orgTradeDateTimestamp;
    }

    public void setOrgTradeDateTimestamp(long orgTradeDateTimestamp) {
        this.orgTradeDateTimestamp = orgTradeDateTimestamp;
    }
    

}
