/*
 * Serializable container grouping three lists, of AdvertisingItem, CategoryInfo and TitleInfo,
 * with one ForumInfo object. Each accessor reads or replaces its field directly, so the lists are
 * shared with callers and start null.
 */
package com.ralsatro.searchs.entity.substation;

import com.ralsatro.searchs.entity.advertise.AdvertisingItem;

import java.io.Serializable;
import java.util.List;

public class SubstationInfo implements Serializable {
    /**
     * Package-private like ct and k, so classes in this package can reach these lists without the
     * accessors.
     */
    List<AdvertisingItem> a;
    private ForumInfo forum;
    List<CategoryInfo> ct;
    List<TitleInfo> k;

    public List<AdvertisingItem> getA() {
        return a;
    }

    public void setA(List<AdvertisingItem> a) {
        this.a = a;
    }

    public ForumInfo getForum() {
        return forum;
    }

    public void setForum(ForumInfo forum) {
        this.forum = forum;
    }

    public List<CategoryInfo> getCt() {
        return ct;
    }

    public void setCt(List<CategoryInfo> ct) {
        this.ct = ct;
    }

    public List<TitleInfo> getK() {
        return k;
    }

    public void setK(List<TitleInfo> k) {
        this.k = k;
    }
}
