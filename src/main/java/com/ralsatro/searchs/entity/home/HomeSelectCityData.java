/*
 * Maps string keys to lists of city entries and carries two text fields, one named head and one
 * named foot.
 */
package com.ralsatro.searchs.entity.home;

import com.ralsatro.searchs.entity.member.CityMapInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class HomeSelectCityData implements Serializable {

        /**
         * These fields are public as well as having accessors, so code can change them directly
         * and bypass the setters. The map and its lists are shared with the caller, not copied.
         */
        public Map<String, List<CityMapInfo>> city;
        public String recruitment_foot;
        public String recruitment_head;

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
}
