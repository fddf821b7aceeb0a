/*
 * Serializable holder for a list of ScheduleInfo entries under merchantTransfers. The list is null
 * until it is set.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;
import java.util.List;

public class SupplierScheduleData implements Serializable{

    public List<ScheduleInfo> merchantTransfers;

    public List<ScheduleInfo> getMerchantTransfers() {
        return merchantTransfers;
    }

    public void setMerchantTransfers(List<ScheduleInfo> merchantTransfers) {
        this.merchantTransfers = merchantTransfers;
    }
}
