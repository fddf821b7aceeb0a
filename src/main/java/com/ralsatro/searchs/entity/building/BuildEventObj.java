/*
 * Carries a package id together with a set of chosen PackageProductItem entries as one
 * serializable value, which is built through the constructor and then read or replaced through its
 * accessors.
 */
package com.ralsatro.searchs.entity.building;

import com.ralsatro.searchs.entity.combine.PackageProductItem;

import java.io.Serializable;
import java.util.Set;

public class BuildEventObj implements Serializable {

    private static final long serialVersionUID = 4399596622598663769L;

    private long packageId;

    private Set<PackageProductItem> selectPackages;

    /**
     * Stores the given set reference as is, with no copy, so later changes the caller makes
     * through that set show up here too.
     */
    public BuildEventObj(long packageId, Set<PackageProductItem> selectPackages) {
        this.packageId = packageId;
        this.selectPackages = selectPackages;
    }

    public long getPackageId() {
        return packageId;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public Set<PackageProductItem> getSelectPackages() {
        return selectPackages;
    }

    public void setSelectPackages(Set<PackageProductItem> selectPackages) {
        this.selectPackages = selectPackages;
    }
}
