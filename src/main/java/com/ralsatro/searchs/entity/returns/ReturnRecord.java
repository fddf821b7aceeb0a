/*
 * Describes one return record: ids, counts, timestamps, reason and remark texts, and two status
 * codes. Setters store values as given. Only getNeedRejectMoney and getProductPrice convert, by
 * dividing the stored number by 100, and every other getter returns its field unchanged.
 */
package com.ralsatro.searchs.entity.returns;

import java.io.Serializable;

public class ReturnRecord implements Serializable {


    /**
     * Changing this value makes data serialized under the previous one fail to deserialize.
     */
    private static final long serialVersionUID = 2878100508795185491L;

    private int num;
    private long createdTimestamp;
    /**
     * Kept as a long, unlike productPrice, so getNeedRejectMoney returns a long and a large stored
     * amount is not limited to the int range.
     */
    private long needRejectMoney;
    private int needRejectNum;
    /**
     * orderCreateTimestamp and createdTimestamp are separate fields, each returned as stored with
     * no unit conversion.
     */
    private long orderCreateTimestamp;
    private long orderItemProductId;
    private String productName;
    private String productPic;
    private int productPrice;
    private long purchaseOrderId;
    private String reason;
    private long rejectId;
    private String remark;
    private String skuBrief;
    private int status;
    /**
     * statusRp is stored separately from status, and nothing in the class ties the two together.
     */
    private int statusRp;


    public int getStatusRp() {
        return statusRp;
    }

    public void setStatusRp(int statusRp) {
        this.statusRp = statusRp;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public long getNeedRejectMoney() {
        // Long integer division truncates toward zero, so 12345 gives 123 and 99 gives 0, which
        // means amounts under 100 read back as 0.
        return needRejectMoney/100;
    }

    public void setNeedRejectMoney(long needRejectMoney) {
        this.needRejectMoney = needRejectMoney;
    }

    public int getNeedRejectNum() {
        return needRejectNum;
    }

    public void setNeedRejectNum(int needRejectNum) {
        this.needRejectNum = needRejectNum;
    }

    public long getOrderCreateTimestamp() {
        return orderCreateTimestamp;
    }

    public void setOrderCreateTimestamp(long orderCreateTimestamp) {
        this.orderCreateTimestamp = orderCreateTimestamp;
    }

    public long getOrderItemProductId() {
        return orderItemProductId;
    }

    public void setOrderItemProductId(long orderItemProductId) {
        this.orderItemProductId = orderItemProductId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public int getProductPrice() {
        // Applies the same truncation to an int, so 2599 gives 25. The returned value should not
        // be passed to setProductPrice, which expects the undivided number.
        return productPrice/100;
    }

    public void setProductPrice(int productPrice) {
        this.productPrice = productPrice;
    }

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getRejectId() {
        return rejectId;
    }

    public void setRejectId(long rejectId) {
        this.rejectId = rejectId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSkuBrief() {
        return skuBrief;
    }

    public void setSkuBrief(String skuBrief) {
        this.skuBrief = skuBrief;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
