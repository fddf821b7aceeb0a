/*
 * Groups history records into five separate lists, each typed as HistoryBean. The one bean class
 * thus carries products, designs, spaces, packages and visited targets, and each list uses its own
 * subset of the bean's fields. Setters store the list reference as given and getters return that
 * same reference, so a change made through either side is seen by both. A list that is never set
 * remains null.
 */
package com.ralsatro.searchs.entity.history;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID, Java computes one from the class shape, so adding, removing
 * or retyping a field changes it.
 */
public class HistoryData implements Serializable {
    private List<HistoryBean> browsingHistoryProduct;
    private List<HistoryBean> modelHomeApartmentDesigns;
    private List<HistoryBean> visitingTargetHistories;
    /**
     * 户型全景图
     */
    private List<HistoryBean> modelHomeApartmentSpaces;
    /**
     * 包套
     */
    private List<HistoryBean> packages;

    public List<HistoryBean> getPackages() {
        return packages;
    }

    public void setPackages(List<HistoryBean> packages) {
        this.packages = packages;
    }

    public List<HistoryBean> getModelHomeApartmentSpaces() {
        return modelHomeApartmentSpaces;
    }

    public void setModelHomeApartmentSpaces(List<HistoryBean> modelHomeApartmentSpaces) {
        this.modelHomeApartmentSpaces = modelHomeApartmentSpaces;
    }

    public List<HistoryBean> getBrowsingHistoryProduct() {
        return browsingHistoryProduct;
    }

    public void setBrowsingHistoryProduct(List<HistoryBean> browsingHistoryProduct) {
        this.browsingHistoryProduct = browsingHistoryProduct;
    }

    public List<HistoryBean> getModelHomeApartmentDesigns() {
        return modelHomeApartmentDesigns;
    }

    public void setModelHomeApartmentDesigns(List<HistoryBean> modelHomeApartmentDesigns) {
        this.modelHomeApartmentDesigns = modelHomeApartmentDesigns;
    }

    public List<HistoryBean> getVisitingTargetHistories() {
        return visitingTargetHistories;
    }

    public void setVisitingTargetHistories(List<HistoryBean> visitingTargetHistories) {
        this.visitingTargetHistories = visitingTargetHistories;
    }
}
