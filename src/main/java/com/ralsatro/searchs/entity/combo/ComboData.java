/*
 * Wraps a list of ComboListInfo entries behind a getter and setter.
 */
package com.ralsatro.searchs.entity.combo;

import java.io.Serializable;
import java.util.List;

public class ComboData implements Serializable {

    /**
     * Public as well as behind accessors, so code can replace the list without going through
     * setPackagesList.
     */
    public List<ComboListInfo> packagesList;

    public List<ComboListInfo> getPackagesList() {
        return packagesList;
    }

    public void setPackagesList(List<ComboListInfo> packagesList) {
        this.packagesList = packagesList;
    }
}
