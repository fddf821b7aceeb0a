/*
 * Serializable description of a warehouse. It holds its name, two separate address strings, a map
 * picture string, a list of working-time strings and a list of ProductBigPicsInfo. Every field is
 * private and passes straight through its getter and setter.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;
import java.util.List;

public class WarehousesInfo implements Serializable{


    /**
     * Kept apart from address; the code never links or syncs the two.
     */
    private String navigationAddress;
    private String warehouseName;
    private String mapPic;
    /**
     * The setter stores the list reference as given, so changes the caller makes to that list
     * later show through the getter.
     */
    private List<String> workingStrs;
    private List<ProductBigPicsInfo> productBigPics;  // 商品大图片列表
    private String address;

    public String getNavigationAddress() {
        return navigationAddress;
    }

    public void setNavigationAddress(String navigationAddress) {
        this.navigationAddress = navigationAddress;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getMapPic() {
        return mapPic;
    }

    public void setMapPic(String mapPic) {
        this.mapPic = mapPic;
    }

    public List<String> getWorkingStrs() {
        return workingStrs;
    }

    public void setWorkingStrs(List<String> workingStrs) {
        this.workingStrs = workingStrs;
    }

    public List<ProductBigPicsInfo> getProductBigPics() {
        return productBigPics;
    }

    public void setProductBigPics(List<ProductBigPicsInfo> productBigPics) {
        this.productBigPics = productBigPics;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
