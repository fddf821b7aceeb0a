/*
 * Serializable holder pairing a dailyUseRange string with a list of VouchersDailyBean entries; the
 * list is stored and returned by reference, so callers share one list, and either field may be
 * null.
 */
package com.ralsatro.searchs.entity.coupon;

import java.io.Serializable;
import java.util.List;

public class VoucherRechargeBean implements Serializable {

    private String dailyUseRange;
    private List<VouchersDailyBean> daily;

    public String getDailyUseRange() {
        return dailyUseRange;
    }

    public void setDailyUseRange(String dailyUseRange) {
        this.dailyUseRange = dailyUseRange;
    }

    public List<VouchersDailyBean> getDaily() {
        return daily;
    }

    public void setDaily(List<VouchersDailyBean> daily) {
        this.daily = daily;
    }
}
