/*
 * Describes one manual entry as a name plus its list of UserManualPicsInfo. Both fields start
 * null.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;
import java.util.List;

public class UserManualsInfo implements Serializable {

    public String name;
    /**
     * Package-private with no modifier, unlike the public name field, so outside code must use the
     * getter and setter.
     */
    List<UserManualPicsInfo> userManualPics;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<UserManualPicsInfo> getUserManualPics() {
        return userManualPics;
    }

    public void setUserManualPics(List<UserManualPicsInfo> userManualPics) {
        this.userManualPics = userManualPics;
    }
}
