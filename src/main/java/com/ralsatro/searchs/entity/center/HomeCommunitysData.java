/*
 * Wraps one String whose field has package-private access, so code in the same package can read or
 * write it directly without the accessors.
 */
package com.ralsatro.searchs.entity.center;

import java.io.Serializable;

public class HomeCommunitysData implements Serializable {

    String modelHomeApartmentName;

    public String getModelHomeApartmentName() {
        return modelHomeApartmentName;
    }

    public void setModelHomeApartmentName(String modelHomeApartmentName) {
        this.modelHomeApartmentName = modelHomeApartmentName;
    }
}
