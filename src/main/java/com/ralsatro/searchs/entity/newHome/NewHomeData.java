/*
 * Groups the lists that make up one home-screen payload. These are category entries, two lists of
 * SubstationData, three lists of advertising items, three lists of goods and a vrsInfo list, plus
 * a string k and titles for two of the ad lists. Each list field is package-private, and every
 * field has a plain getter and setter, so callers read and replace whole lists. Any list stays
 * null until it is set.
 */
package com.ralsatro.searchs.entity.newHome;

import com.ralsatro.searchs.entity.advertise.AdvertisingItem;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.entity.newHome2.vrsInfo;

import java.io.Serializable;
import java.util.List;

public class NewHomeData implements Serializable {

    List<MarketData> c0;
    /**
     * Has the same element type as cfs, but the two are separate lists and nothing here merges
     * them.
     */
    List<SubstationData> s0;
    /**
     * One of only three public fields; the lists are package-private and are reached through
     * accessors from outside the package.
     */
    public String k;
    /**
     * Of the three ad lists, only a4 and a14 have title strings; a1 has none.
     */
    List<AdvertisingItem> a4;
    List<AdvertisingItem> a14;
    List<AdvertisingItem> a1;
    public String a4Title;
    public String a14Title;
    List<GoodItem> p0;
    List<GoodItem> p1;
    List<GoodItem> p2;
    /**
     * Uses the vrsInfo type imported from the newHome2 package.
     */
    List<vrsInfo> vrs;

    List<SubstationData> cfs;

    public NewHomeData() {
    }

    public List<MarketData> getC0() {
        return c0;
    }

    public void setC0(List<MarketData> c0) {
        this.c0 = c0;
    }

    public List<SubstationData> getS0() {
        return s0;
    }

    public void setS0(List<SubstationData> s0) {
        this.s0 = s0;
    }

    public List<AdvertisingItem> getA4() {
        return a4;
    }

    public void setA4(List<AdvertisingItem> a4) {
        this.a4 = a4;
    }

    public List<AdvertisingItem> getA14() {
        return a14;
    }

    public void setA14(List<AdvertisingItem> a14) {
        this.a14 = a14;
    }

    public List<AdvertisingItem> getA1() {
        return a1;
    }

    public void setA1(List<AdvertisingItem> a1) {
        this.a1 = a1;
    }

    public List<GoodItem> getP0() {
        return p0;
    }

    public void setP0(List<GoodItem> p0) {
        this.p0 = p0;
    }

    public List<GoodItem> getP1() {
        return p1;
    }

    public void setP1(List<GoodItem> p1) {
        this.p1 = p1;
    }

    public List<GoodItem> getP2() {
        return p2;
    }

    public void setP2(List<GoodItem> p2) {
        this.p2 = p2;
    }

    public String getK() {
        return k;
    }

    public void setK(String k) {
        this.k = k;
    }

    public String getA4Title() {
        return a4Title;
    }

    public void setA4Title(String a4Title) {
        this.a4Title = a4Title;
    }

    public String getA14Title() {
        return a14Title;
    }


    public void setA14Title(String a14Title) {
        this.a14Title = a14Title;
    }

    public List<SubstationData> getCfs() {
        return cfs;
    }

    public void setCfs(List<SubstationData> cfs) {
        this.cfs = cfs;
    }

    public List<vrsInfo> getVrs() {
        return vrs;
    }

    public void setVrs(List<vrsInfo> vrs) {
        this.vrs = vrs;
    }
}
