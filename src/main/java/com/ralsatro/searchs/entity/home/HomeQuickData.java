/*
 * Wraps a list of quick entries; unlike the neighbouring classes, it does not implement
 * Serializable.
 */
package com.ralsatro.searchs.entity.home;

import java.util.List;

public class HomeQuickData  {

    private List<QuickEntity> homeQuickEntities;

    public List<QuickEntity> getHomeQuickEntities() {
        return homeQuickEntities;
    }

    public void setHomeQuickEntities(List<QuickEntity> homeQuickEntities) {
        this.homeQuickEntities = homeQuickEntities;
    }

}
