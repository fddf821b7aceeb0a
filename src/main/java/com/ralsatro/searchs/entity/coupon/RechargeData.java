/*
 * Read-only title with a list of content strings; both remain null unless filled.
 */
package com.ralsatro.searchs.entity.coupon;

import java.io.Serializable;
import java.util.List;

public class RechargeData implements Serializable {

    private String title;
    private List<String> content;

    public String getTitle() {
        return title;
    }

    public List<String> getContent() {
        return content;
    }
}
