/*
 * Holds one warehouse entry, with an id, a name and a pinyin form of that name, and sorts entries
 * by their pinyin, falling back to the raw name when the pinyin is empty. The name constructor
 * fills in the pinyin when the object is created. The no-arg constructor and the setters leave the
 * caller to keep the two fields in step.
 */
package com.ralsatro.searchs.entity.member;

import android.text.TextUtils;

import com.ralsatro.searchs.utils.PinYinUtil;

import java.io.Serializable;

public class CityMapInfo implements Serializable,Comparable<CityMapInfo> {
    public long warehouseId;
    public String warehouseName;
    public String mPinyin;


    public CityMapInfo() {
    }

    public CityMapInfo(String name) {
        this.warehouseName = name;
        mPinyin = PinYinUtil.toPinyin(warehouseName);
    }

    /**
     * Picks this entry's pinyin, or its name if the pinyin is empty, and picks the other entry's
     * key the same way, then compares the two ignoring case. For example, "beijing" against
     * "Shanghai" gives a negative result, because 'b' comes before 's'.
     */
    @Override
    public int compareTo(CityMapInfo another) {
        String oName = another.getWarehouseName(), oConvert = another.getmPinyin();
        if (TextUtils.isEmpty(mPinyin)) {
            return warehouseName.compareToIgnoreCase(TextUtils.isEmpty(oConvert) ? oName : oConvert);
        }
        return mPinyin.compareToIgnoreCase(TextUtils.isEmpty(oConvert) ? oName : oConvert);
    }

    public long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getmPinyin() {
        return mPinyin;
    }

    public void setmPinyin(String mPinyin) {
        this.mPinyin = mPinyin;
    }
}
