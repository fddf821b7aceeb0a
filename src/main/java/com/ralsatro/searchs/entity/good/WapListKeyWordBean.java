/*
 * Holds two lists, kd and ks, both typed as WapListKWBean rather than WapListKdBean or
 * WapListKsBean; both start null until set.
 */
package com.ralsatro.searchs.entity.good;

import java.util.List;

public class WapListKeyWordBean {

    private List<WapListKWBean> kd;

    public List<WapListKWBean> getKd() {
        return kd;
    }

    public void setKd(List<WapListKWBean> kd) {
        this.kd = kd;
    }

    public List<WapListKWBean> getKs() {
        return ks;
    }

    public void setKs(List<WapListKWBean> ks) {
        this.ks = ks;
    }

    private List<WapListKWBean> ks;
}
