/*
 * Serializable description of one brand voucher: its id, brand name, content text, member id as a
 * string, display colours and picture, and a price. The price is stored as the raw value given to
 * the setter, and the getter divides it by 100.
 */
package com.ralsatro.searchs.entity.brandVoucher;

import java.io.Serializable;

public class BrandVoucherData implements Serializable {
    private long brandVoucherId;
    private String brandName;
    private String brandVoucherContent;
    private String memberIdStr;
    private String kindColor;
    private String kindFontColor;
    private String kindPic;
    private long priceToBePaid;

    public long getBrandVoucherId() {
        return brandVoucherId;
    }

    public void setBrandVoucherId(long brandVoucherId) {
        this.brandVoucherId = brandVoucherId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandVoucherContent() {
        return brandVoucherContent;
    }

    public void setBrandVoucherContent(String brandVoucherContent) {
        this.brandVoucherContent = brandVoucherContent;
    }

    public String getMemberIdStr() {
        return memberIdStr;
    }

    public void setMemberIdStr(String memberIdStr) {
        this.memberIdStr = memberIdStr;
    }

    public String getKindColor() {
        return kindColor;
    }

    public void setKindColor(String kindColor) {
        this.kindColor = kindColor;
    }

    public String getKindFontColor() {
        return kindFontColor;
    }

    public void setKindFontColor(String kindFontColor) {
        this.kindFontColor = kindFontColor;
    }

    public String getKindPic() {
        return kindPic;
    }

    public void setKindPic(String kindPic) {
        this.kindPic = kindPic;
    }

    /**
     * Uses integer division, so any remainder is lost. Example: setting 1999 reads back as 19, and
     * 50 reads back as 0. Passing a value read from here back into the setter and reading it again
     * divides a second time.
     */
    public long getPriceToBePaid() {
        return priceToBePaid/100;
    }

    public void setPriceToBePaid(long priceToBePaid) {
        this.priceToBePaid = priceToBePaid;
    }
}
