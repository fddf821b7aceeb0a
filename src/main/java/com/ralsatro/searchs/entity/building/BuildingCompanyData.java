/*
 * Holds one serializable list of BuildingHomeApartments entries with a plain getter and setter;
 * nothing fills it by default, so it reads null until set.
 */
package com.ralsatro.searchs.entity.building;

import java.io.Serializable;
import java.util.List;

public class BuildingCompanyData implements Serializable {

    /**
     * 优秀设计
     * */
    private List<BuildingHomeApartments> communityDesign;

    public List<BuildingHomeApartments> getCommunityDesign() {
        return communityDesign;
    }

    public void setCommunityDesign(List<BuildingHomeApartments> communityDesign) {
        this.communityDesign = communityDesign;
    }
}
