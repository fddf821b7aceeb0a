/*
 * Carries a map from string keys to lists of CityMapInfo entries, header and footer text, and a
 * map from strings to integers. Every field is public and has a matching getter and setter.
 */
package com.ralsatro.searchs.entity.member;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MembershipDriveData implements Serializable {

    /**
     * Each list can be sorted with CityMapInfo's natural order, which compares by pinyin or by
     * name.
     */
    public Map<String,List<CityMapInfo>> city;
    public String recruitment_foot;
    public String recruitment_head;
    public MembershipDriveData(){

    }

    public Map<String, List<CityMapInfo>> getCity() {
        return city;
    }

    public void setCity(Map<String, List<CityMapInfo>> city) {
        this.city = city;
    }

    public String getRecruitment_foot() {
        return recruitment_foot;
    }

    public void setRecruitment_foot(String recruitment_foot) {
        this.recruitment_foot = recruitment_foot;
    }

    public String getRecruitment_head() {
        return recruitment_head;
    }

    public void setRecruitment_head(String recruitment_head) {
        this.recruitment_head = recruitment_head;
    }

    public Map<String, Integer> getMembershipMap() {
        return membershipMap;
    }

    public void setMembershipMap(Map<String, Integer> membershipMap) {
        this.membershipMap = membershipMap;
    }

    /**
     * Like the other fields it is public, so it can be read or replaced directly without going
     * through its accessors.
     */
    public Map<String,Integer> membershipMap;

}
