/*
 * Mutable pairing of a heading text with a list of BrandMapInfo entries; the setter stores the
 * caller's list reference, so later changes to that list show through the getter.
 */
package com.ralsatro.searchs.entity.brand;

import java.io.Serializable;
import java.util.List;

public class BrandItem implements Serializable {

    private String text;
    private List<BrandMapInfo> brandList;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<BrandMapInfo> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandMapInfo> brandList) {
        this.brandList = brandList;
    }
}
