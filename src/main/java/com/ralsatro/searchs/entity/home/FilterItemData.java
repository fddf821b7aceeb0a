/*
 * Read-only option with an int id and a display name.
 */
package com.ralsatro.searchs.entity.home;

import java.io.Serializable;

public class FilterItemData implements Serializable {

    private int itemId;
    private String itemName;

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }
}
