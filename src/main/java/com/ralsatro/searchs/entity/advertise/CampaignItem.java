/*
 * Pairs a text label with a list of ProductBean entries through plain get/set properties. Because
 * the class is Serializable, any stored list and its elements must also be serializable for Java
 * serialization to succeed.
 */
package com.ralsatro.searchs.entity.advertise;

import com.ralsatro.searchs.entity.product.ProductBean;

import java.io.Serializable;
import java.util.List;

public class CampaignItem implements Serializable {

    private String text;
    private List<ProductBean> productList;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<ProductBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductBean> productList) {
        this.productList = productList;
    }
}
