/*
 * Serializable brand record that sorts alphabetically by a pinyin spelling of its name. The
 * constructor computes that pinyin once from the name it is given. A later setBrandName leaves
 * mPinyin as it was, so the sort key changes only through setmPinyin.
 */
package com.ralsatro.searchs.entity.brand;

import android.text.TextUtils;

import com.ralsatro.searchs.utils.PinYinUtil;

import java.io.Serializable;

/**
 * description:品牌对象类
 */

public class BrandMapInfo implements Serializable, Comparable<BrandMapInfo> {

    public long brandId;
    public String brandLogo;
    public String brandName;

    public int brandStyle;
    public int brandType;
    public String mPinyin;

    /**
     * The pinyin is derived only here, from the name passed in.
     */
    public BrandMapInfo(String brandName) {
        this.brandName = brandName;
        mPinyin = PinYinUtil.toPinyin(this.brandName);
    }

    public long getBrandId() {
        return brandId;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getBrandStyle() {
        return brandStyle;
    }

    public void setBrandStyle(int brandStyle) {
        this.brandStyle = brandStyle;
    }

    public int getBrandType() {
        return brandType;
    }

    public void setBrandType(int brandType) {
        this.brandType = brandType;
    }

    public String getmPinyin() {
        return mPinyin;
    }

    public void setmPinyin(String mPinyin) {
        this.mPinyin = mPinyin;
    }

    /**
     * Compares this brand's pinyin, or its name when the pinyin is empty, against the other's
     * pinyin, or its name when that pinyin is empty, ignoring case. Example: this pinyin "beijing"
     * against another with empty pinyin and name "Anta" compares "beijing" to "Anta". The result
     * is positive, so this brand sorts after the other.
     */
    @Override
    public int compareTo(BrandMapInfo another) {
        String name = another.getBrandName();
        String pingying = another.getmPinyin();
        if (TextUtils.isEmpty(mPinyin)){
            return this.brandName.compareToIgnoreCase(TextUtils.isEmpty(pingying)?name:pingying);
        } else {
            return this.mPinyin.compareToIgnoreCase(TextUtils.isEmpty(pingying)?name:pingying);
        }
    }
}
