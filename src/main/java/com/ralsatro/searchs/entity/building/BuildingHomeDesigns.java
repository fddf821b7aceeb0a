/*
 * Read-only wrapper around a list of BuildingDesign entries stored in the field data.
 */
package com.ralsatro.searchs.entity.building;

import java.io.Serializable;
import java.util.List;

public class BuildingHomeDesigns implements Serializable {

    private List<BuildingDesign> data;

    public List<BuildingDesign> getData() {
        return data;
    }
}
