/*
 * Pairs a package with its product list, read-only; both getters return null until filled, and the
 * list can be empty even when the package is present.
 */
package com.ralsatro.searchs.entity.space;

import com.ralsatro.searchs.entity.combine.PackageProductItem;

import java.io.Serializable;
import java.util.List;

public class SpaceGroupDetailData implements Serializable {

    private Packages packages;
    private List<PackageProductItem> packageProducts;

    public Packages getPackages() {
        return packages;
    }

    public List<PackageProductItem> getPackageProducts() {
        return packageProducts;
    }
}
