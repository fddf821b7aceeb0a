/*
 * Serializable wrapper around a ProvinceEntity list. The getter returns the stored list, or null
 * if it was never set.
 */
package com.ralsatro.searchs.entity.address;

import java.io.Serializable;
import java.util.List;

/**
 * 省列表
 */
public class AddressProvinceData implements Serializable {

    private List<ProvinceEntity> provinces;

    public List<ProvinceEntity> getProvinces() {
        return provinces;
    }
}
