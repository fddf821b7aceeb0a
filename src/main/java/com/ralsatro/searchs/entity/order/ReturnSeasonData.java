/*
 * Pairs a text content entry with an int voucherRechargeId; ReturnData keeps a list of these. The
 * two start as null and 0 until they are set.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

public class ReturnSeasonData implements Serializable {
    private String content;

    private int voucherRechargeId;

    public int getVoucherRechargeId() {
        return voucherRechargeId;
    }

    public void setVoucherRechargeId(int voucherRechargeId) {
        this.voucherRechargeId = voucherRechargeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
