/*
 * Serializable wrapper around a list of UserManualsInfo. The field is package-private and
 * reachable elsewhere only through the accessors.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;
import java.util.List;

public class UserManualsData implements Serializable {

    List<UserManualsInfo> userManuals;

    public List<UserManualsInfo> getUserManuals() {
        return userManuals;
    }

    public void setUserManuals(List<UserManualsInfo> userManuals) {
        this.userManuals = userManuals;
    }
}
