/*
 * Read-only holder of a single string value.
 */
package com.ralsatro.searchs.entity.center;

import java.io.Serializable;

public class PicsData implements Serializable {

    private String value;

    public String getValue() {
        return value;
    }
}
