/*
 * Represents one selectable filter option, made of a display name, an integer parameter and a
 * selection flag.
 */
package com.ralsatro.searchs.entity.mito;

import java.io.Serializable;

public class FilterOptionsInfo implements Serializable {
    private boolean isItemSelected;
    private String optionName;
    private int optionParam;

    public FilterOptionsInfo() {
    }

    public boolean isItemSelected() {
        return isItemSelected;
    }

    /**
     * Follows the boolean bean pattern isItemSelected/setItemSelected, so the property reads as
     * itemSelected; the flag starts false until it is set.
     */
    public void setItemSelected(boolean itemSelected) {
        isItemSelected = itemSelected;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public int getOptionParam() {
        return optionParam;
    }

    public void setOptionParam(int optionParam) {
        this.optionParam = optionParam;
    }
}
