/*
 * Serializable entry for one payment application, holding ids, two int type codes and an amount
 * kept in its raw stored unit. Only the amount getter changes the value it returns.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;

public class ScheduleDetailInfo implements Serializable {
    
    public long paymentApplicationId;
    
    public long purchaseOrderId;
    
    public int settlementType;
    
    public int type;
    
    public double applicationAmount;

    public long getPaymentApplicationId() {
        return paymentApplicationId;
    }

    public void setPaymentApplicationId(long paymentApplicationId) {
        this.paymentApplicationId = paymentApplicationId;
    }

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public int getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Divides the stored value by 100 on every read, while the setter stores its argument as
     * given. For example, setApplicationAmount(12345) followed by getApplicationAmount() gives
     * 123.45. Passing a getter result back into the setter shrinks it a hundredfold, and reading
     * the public field directly skips the division.
     */
    public double getApplicationAmount() {
        return applicationAmount/100.;
    }

    public void setApplicationAmount(double applicationAmount) {
        this.applicationAmount = applicationAmount;
    }
    
    

}
