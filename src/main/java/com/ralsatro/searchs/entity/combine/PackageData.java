/*
 * Holds one list of PackageItem objects behind a getter and setter. The list is null until it is
 * set, and the same reference is stored and returned.
 */
package com.ralsatro.searchs.entity.combine;

import java.io.Serializable;
import java.util.List;

public class PackageData implements Serializable {
    private List<PackageItem> packageslist;

    public List<PackageItem> getPackageslist() {
        return packageslist;
    }

    public void setPackageslist(List<PackageItem> packageslist) {
        this.packageslist = packageslist;
    }
}
