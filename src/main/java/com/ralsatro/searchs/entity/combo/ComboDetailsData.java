/*
 * Bundles a combination budget, a design name and a list of ComboDetailsInfo entries, each a
 * public field with matching accessors.
 */
package com.ralsatro.searchs.entity.combo;

import java.io.Serializable;
import java.util.List;

public class ComboDetailsData implements Serializable {
    /**
     * Held as a String, so no division by 100 is applied when it is read, unlike
     * ComboListInfo.getCombinationBudget.
     */
    public String combinationBudget;
    public String modelHomeApartmentDesignName;
    public List<ComboDetailsInfo> packagesList;

    public String getCombinationBudget() {
        return combinationBudget;
    }

    public void setCombinationBudget(String combinationBudget) {
        this.combinationBudget = combinationBudget;
    }

    public String getModelHomeApartmentDesignName() {
        return modelHomeApartmentDesignName;
    }

    public void setModelHomeApartmentDesignName(String modelHomeApartmentDesignName) {
        this.modelHomeApartmentDesignName = modelHomeApartmentDesignName;
    }

    public List<ComboDetailsInfo> getPackagesList() {
        return packagesList;
    }

    public void setPackagesList(List<ComboDetailsInfo> packagesList) {
        this.packagesList = packagesList;
    }
}
