/*
 * Serializable holder for one province: its name, a pinyin spelling of that name and a numeric id,
 * with plain accessors.
 */
package com.ralsatro.searchs.entity.address;

import java.io.Serializable;

/**
 * description:省类实体类
 */

public class ProvinceEntity implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable after compatible changes to the
     * class's fields.
     */
    private static final long serialVersionUID = 6189792115653908966L;
    private String pinyinName;
    private String province;
    private long provinceId;

    public String getPinyinName() {
        return pinyinName;
    }

    public void setPinyinName(String pinyinName) {
        this.pinyinName = pinyinName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }
}
