/*
 * Read-only brand entry with a long id and a logo string.
 */
package com.ralsatro.searchs.entity.home;

import java.io.Serializable;

public class HomeBrandData implements Serializable {

    private long brandId;
    private String brandLogo;

    public long getBrandId() {
        return brandId;
    }

    public String getBrandLogo() {
        return brandLogo;
    }
}
