/*
 * Holds a supplier's origin location as names for province, city and area plus numeric ids for
 * province and city, and an int isLogistics. Each setter stores its value alone, so nothing keeps
 * originalProvince in step with originalProvinceId or originalCity in step with originalCityId,
 * and callers that update one must update the other.
 */
package com.ralsatro.searchs.entity.product;

import java.io.Serializable;

public class Supplier implements Serializable {

    private String originalArea;
    private String originalCity;
    private String originalProvince;
    /**
     * Stored and returned as any int; the class gives no meaning to particular values.
     */
    private int isLogistics;
    private long originalProvinceId;
    private long originalCityId;

    public String getOriginalArea() {
        return originalArea;
    }

    public void setOriginalArea(String originalArea) {
        this.originalArea = originalArea;
    }

    public String getOriginalCity() {
        return originalCity;
    }

    public void setOriginalCity(String originalCity) {
        this.originalCity = originalCity;
    }

    public String getOriginalProvince() {
        return originalProvince;
    }

    public void setOriginalProvince(String originalProvince) {
        this.originalProvince = originalProvince;
    }

    public int getIsLogistics() {
        return isLogistics;
    }

    public void setIsLogistics(int isLogistics) {
        this.isLogistics = isLogistics;
    }

    public long getOriginalProvinceId() {
        return originalProvinceId;
    }

    public void setOriginalProvinceId(long originalProvinceId) {
        this.originalProvinceId = originalProvinceId;
    }

    public long getOriginalCityId() {
        return originalCityId;
    }

    public void setOriginalCityId(long originalCityId) {
        this.originalCityId = originalCityId;
    }
}
