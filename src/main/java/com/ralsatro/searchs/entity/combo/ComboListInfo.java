/*
 * Describes one combo list entry with a long id, two String fields and a long budget, each exposed
 * both as a public field and through accessors.
 */
package com.ralsatro.searchs.entity.combo;

import java.io.Serializable;

public class ComboListInfo implements Serializable {

    public long modelHomeApartmentDesignId;
    public String modelHomeApartmentPicAddress;
    public String modelHomeApartmentDesignName;
    public long combinationBudget;

    public long getModelHomeApartmentDesignId() {
        return modelHomeApartmentDesignId;
    }

    public void setModelHomeApartmentDesignId(long modelHomeApartmentDesignId) {
        this.modelHomeApartmentDesignId = modelHomeApartmentDesignId;
    }

    public String getModelHomeApartmentPicAddress() {
        return modelHomeApartmentPicAddress;
    }

    public void setModelHomeApartmentPicAddress(String modelHomeApartmentPicAddress) {
        this.modelHomeApartmentPicAddress = modelHomeApartmentPicAddress;
    }

    public String getModelHomeApartmentDesignName() {
        return modelHomeApartmentDesignName;
    }

    public void setModelHomeApartmentDesignName(String modelHomeApartmentDesignName) {
        this.modelHomeApartmentDesignName = modelHomeApartmentDesignName;
    }

    /**
     * Returns the stored budget divided by 100 with long integer division, so a stored 129999
     * reads as 1299 and -250 as -2. Reading the public field directly gives the undivided value,
     * and passing this result back to the setter stores a value 100 times smaller.
     */
    public long getCombinationBudget() {
        return combinationBudget / 100;
    }

    public void setCombinationBudget(long combinationBudget) {
        this.combinationBudget = combinationBudget;
    }
}
