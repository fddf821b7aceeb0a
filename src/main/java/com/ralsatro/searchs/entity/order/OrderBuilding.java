/*
 * Serializable holder for one model-home design line: its name, a count and an original unit
 * price, each passed through unchanged.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

public class OrderBuilding implements Serializable {

    private String modelHomeApartmentDesignName;
    private int num;
    /**
     * Returned as stored, with no division by 100, unlike Order's amount getters.
     */
    private long orginalUnitPrice;

    public String getModelHomeApartmentDesignName() {
        return modelHomeApartmentDesignName;
    }

    public void setModelHomeApartmentDesignName(String modelHomeApartmentDesignName) {
        this.modelHomeApartmentDesignName = modelHomeApartmentDesignName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public long getOrginalUnitPrice() {
        return orginalUnitPrice;
    }

    public void setOrginalUnitPrice(long orginalUnitPrice) {
        this.orginalUnitPrice = orginalUnitPrice;
    }
}
