/*
 * Keeps brand groups keyed by string alongside a separate list of first letters; both collections
 * are returned as-is, and nothing here keeps them consistent.
 */
package com.ralsatro.searchs.entity.brand;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BrandDataInfo implements Serializable {

    private Map<String, List<BrandMapInfo>> brandMap;
    private List<String> firstLetters;

    public Map<String, List<BrandMapInfo>> getBrandMap() {
        return brandMap;
    }

    public List<String> getFirstLetters() {
        return firstLetters;
    }
}
