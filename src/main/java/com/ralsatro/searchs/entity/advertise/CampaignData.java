/*
 * Serializable holder mapping string keys to lists of ProductBean. The map is public as well as
 * reachable through its getter and setter, and the class adds no logic.
 */
package com.ralsatro.searchs.entity.advertise;

import com.ralsatro.searchs.entity.product.ProductBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CampaignData implements Serializable {
    public Map<String, List<ProductBean>> productsMap;

    public Map<String, List<ProductBean>> getProductsMap() {
        return productsMap;
    }

    public void setProductsMap(Map<String, List<ProductBean>> productsMap) {
        this.productsMap = productsMap;
    }
}
