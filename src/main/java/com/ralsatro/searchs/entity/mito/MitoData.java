/*
 * Pairs a TumallPicData object with a list of FlterFieldData entries, both public and null until
 * assigned.
 */
package com.ralsatro.searchs.entity.mito;

import java.io.Serializable;
import java.util.List;

public class MitoData implements Serializable {

    public MitoData() {
    }

    /**
     * Despite its plural name, this field holds one TumallPicData object, not a list.
     */
    public TumallPicData tumallPicLists;

    public List<FlterFieldData> filterFields;

    public TumallPicData getTumallPicLists() {
        return tumallPicLists;
    }

    public void setTumallPicLists(TumallPicData tumallPicLists) {
        this.tumallPicLists = tumallPicLists;
    }

    public List<FlterFieldData> getFilterFields() {
        return filterFields;
    }

    public void setFilterFields(List<FlterFieldData> filterFields) {
        this.filterFields = filterFields;
    }
}
