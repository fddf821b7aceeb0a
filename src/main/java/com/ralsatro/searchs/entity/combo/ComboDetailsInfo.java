/*
 * Read-only package details: a name and a list of ComboProductInfo entries, either of which stays
 * null unless filled.
 */
package com.ralsatro.searchs.entity.combo;

import java.io.Serializable;
import java.util.List;

public class ComboDetailsInfo implements Serializable {

    private String packageName;
    private List<ComboProductInfo> packageProductList;

    public String getPackageName() {
        return packageName;
    }

    public List<ComboProductInfo> getPackageProductList() {
        return packageProductList;
    }
}
