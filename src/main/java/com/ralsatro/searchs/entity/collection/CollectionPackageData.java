/*
 * Wraps a list of SpaceGroupItem objects; the setter stores the given reference itself, and the
 * getter returns null until a list is set.
 */
package com.ralsatro.searchs.entity.collection;

import com.ralsatro.searchs.entity.space.SpaceGroupItem;

import java.io.Serializable;
import java.util.List;

public class CollectionPackageData implements Serializable {
    private List<SpaceGroupItem> recommendPackages;

    public List<SpaceGroupItem> getRecommendPackages() {
        return recommendPackages;
    }

    public void setRecommendPackages(List<SpaceGroupItem> recommendPackages) {
        this.recommendPackages = recommendPackages;
    }
}
