/*
 * Holds a range and a ratio as text, so using either in arithmetic requires parsing it first.
 */
package com.ralsatro.searchs.entity.wallet;

import java.io.Serializable;

/**
 * 充值区间及赠送比例
 */
public class RechargeProportionBean implements Serializable {

    private String interval;
    private String proportion;

    public String getInterval() {
        return interval;
    }

    public String getProportion() {
        return proportion;
    }
}
