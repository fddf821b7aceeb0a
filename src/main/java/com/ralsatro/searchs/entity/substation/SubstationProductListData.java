/*
 * Serializable wrapper that nests a single SubstationProductData one level deep; the getter
 * returns the stored object itself, null until the setter runs.
 */
package com.ralsatro.searchs.entity.substation;

import java.io.Serializable;

public class SubstationProductListData implements Serializable {
    SubstationProductData layoutTagProductsData;

    public SubstationProductData getLayoutTagProductsData() {
        return layoutTagProductsData;
    }

    public void setLayoutTagProductsData(SubstationProductData layoutTagProductsData) {
        this.layoutTagProductsData = layoutTagProductsData;
    }
}
