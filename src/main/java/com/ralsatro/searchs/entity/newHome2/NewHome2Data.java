/*
 * Groups several typed lists and one string into a single Serializable container: lists of vrsInfo
 * and ksInfo entries, three lists of AdvertisingItem, one of GoodItem, two of MarketData, and a
 * string. Each member has its own getter and setter that store and return the reference as given,
 * with no merging, copying or defaults.
 */
package com.ralsatro.searchs.entity.newHome2;

import com.ralsatro.searchs.entity.advertise.AdvertisingItem;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.entity.newHome.MarketData;

import java.io.Serializable;
import java.util.List;

public class NewHome2Data implements Serializable {
    /**
     * Package-private, like every list field here, so outside this package these lists are read
     * and written only through the accessors; each stays null until set.
     */
    List<vrsInfo> vrs;
    List<ksInfo> ks;

    /**
     * The only public field in this class, so it can be assigned directly as well as through setK.
     */
    public String k;
    /**
     * a1, a2 and a3 share one element type but are separate references; no accessor copies, merges
     * or checks them against each other.
     */
    List<AdvertisingItem> a1;
    List<AdvertisingItem> a2;
    List<AdvertisingItem> a3;

    List<GoodItem> p0;

    List<MarketData> c0;
    List<MarketData> c1;


    public List<AdvertisingItem> getA1() {
        return a1;
    }

    public void setA1(List<AdvertisingItem> a1) {
        this.a1 = a1;
    }

    public List<AdvertisingItem> getA2() {
        return a2;
    }

    public void setA2(List<AdvertisingItem> a2) {
        this.a2 = a2;
    }

    public List<AdvertisingItem> getA3() {
        return a3;
    }

    public void setA3(List<AdvertisingItem> a3) {
        this.a3 = a3;
    }

    public List<GoodItem> getP0() {
        return p0;
    }

    public void setP0(List<GoodItem> p0) {
        this.p0 = p0;
    }

    public List<MarketData> getC0() {
        return c0;
    }

    public void setC0(List<MarketData> c0) {
        this.c0 = c0;
    }

    public List<MarketData> getC1() {
        return c1;
    }

    public void setC1(List<MarketData> c1) {
        this.c1 = c1;
    }

    public String getK() {
        return k;
    }

    public void setK(String k) {
        this.k = k;
    }

    public List<vrsInfo> getVrs() {
        return vrs;
    }

    public void setVrs(List<vrsInfo> vrs) {
        this.vrs = vrs;
    }

    public List<ksInfo> getKs() {
        return ks;
    }

    public void setKs(List<ksInfo> ks) {
        this.ks = ks;
    }
}
