/*
 * Read-only record of an int id with a picture string and a content string; the id defaults to 0.
 */
package com.ralsatro.searchs.entity.newHome2;

import java.io.Serializable;

public class vrsInfo implements Serializable {

    private int voucherRechargeId;
    private String pic;
    private String content;

    public int getVoucherRechargeId() {
        return voucherRechargeId;
    }

    public String getPic() {
        return pic;
    }

    public String getContent() {
        return content;
    }
}
