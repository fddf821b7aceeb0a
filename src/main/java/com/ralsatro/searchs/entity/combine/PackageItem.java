/*
 * Groups a list of PackageProductItem entries with two int values, groupNum and priceSum, all set
 * and read through plain accessors with no checks.
 */
package com.ralsatro.searchs.entity.combine;

import java.io.Serializable;
import java.util.List;

public class PackageItem implements Serializable {
    private int groupNum;
    /**
     * Returned exactly as stored, with no scaling, unlike the amounts divided by 100 in the combo
     * and coupon types.
     */
    private int priceSum;
    private List<PackageProductItem> packageProductItems;

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public int getPriceSum() {
        return priceSum;
    }

    public void setPriceSum(int priceSum) {
        this.priceSum = priceSum;
    }

    public List<PackageProductItem> getPackageProductItems() {
        return packageProductItems;
    }

    public void setPackageProductItems(List<PackageProductItem> packageProductItems) {
        this.packageProductItems = packageProductItems;
    }
}
