/*
 * Wraps a list of SpaceModelItem objects in a private field, so only the accessor pair reads or
 * replaces it; the list stays null until setRecommendModelHomeSpaces runs.
 */
package com.ralsatro.searchs.entity.collection;

import com.ralsatro.searchs.entity.space.SpaceModelItem;

import java.io.Serializable;
import java.util.List;

public class CollectionSpaceData implements Serializable {
    private List<SpaceModelItem> recommendModelHomeSpaces;

    public List<SpaceModelItem> getRecommendModelHomeSpaces() {
        return recommendModelHomeSpaces;
    }

    public void setRecommendModelHomeSpaces(List<SpaceModelItem> recommendModelHomeSpaces) {
        this.recommendModelHomeSpaces = recommendModelHomeSpaces;
    }
}
