/*
 * Carries a long design id and an oipIds String together as one serializable value.
 */
package com.ralsatro.searchs.entity.combo;

import java.io.Serializable;

public class ComboBuyData implements Serializable {
    private long modelHomeApartmentDesignId;
    /**
     * Kept as one String that nothing here splits or checks, so whatever format it uses must be
     * handled by the code that reads it.
     */
    private String oipIds;

    public long getModelHomeApartmentDesignId() {
        return modelHomeApartmentDesignId;
    }

    public void setModelHomeApartmentDesignId(long modelHomeApartmentDesignId) {
        this.modelHomeApartmentDesignId = modelHomeApartmentDesignId;
    }

    public String getOipIds() {
        return oipIds;
    }

    public void setOipIds(String oipIds) {
        this.oipIds = oipIds;
    }
}
