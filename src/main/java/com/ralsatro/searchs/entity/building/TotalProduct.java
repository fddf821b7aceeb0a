/*
 * Pairs an int id and a title with a list of PackageProductItem, plus a selection flag that starts
 * false because the constructor leaves it at the boolean default.
 */
package com.ralsatro.searchs.entity.building;

import com.ralsatro.searchs.entity.combine.PackageProductItem;

import java.io.Serializable;
import java.util.List;

public class TotalProduct implements Serializable {

    private int id;
    private String title;
    private List<PackageProductItem> modelProducts;

    private boolean isSelected;

    /**
     * Stores the given list reference without copying it, so the caller and this object share one
     * list.
     */
    public TotalProduct(int id, String title, List<PackageProductItem> modelProducts) {
        this.id = id;
        this.title = title;
        this.modelProducts = modelProducts;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<PackageProductItem> getModelProducts() {
        return modelProducts;
    }

    public void setModelProducts(List<PackageProductItem> modelProducts) {
        this.modelProducts = modelProducts;
    }

    /**
     * The getter and the field share the name isSelected, while the setter drops the prefix, which
     * matches the JavaBean naming for booleans.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
