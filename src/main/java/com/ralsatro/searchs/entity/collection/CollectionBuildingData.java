/*
 * Wraps a list of BuildingDesign objects; the setter keeps the given list reference, so the getter
 * returns that same list, or null if it was never set.
 */
package com.ralsatro.searchs.entity.collection;

import com.ralsatro.searchs.entity.building.BuildingDesign;

import java.io.Serializable;
import java.util.List;

public class CollectionBuildingData implements Serializable {

    private List<BuildingDesign> recommendModelHomeDesigns;

    public List<BuildingDesign> getRecommendModelHomeDesigns() {
        return recommendModelHomeDesigns;
    }

    public void setRecommendModelHomeDesigns(List<BuildingDesign> recommendModelHomeDesigns) {
        this.recommendModelHomeDesigns = recommendModelHomeDesigns;
    }
}
