/*
 * Groups the data for one return: the rejected order item product, its money entries, its large
 * product pictures, a timestamp, a remark and a reason string. The fields are package-private, so
 * other classes in this package can read or write them directly without the accessors.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;
import java.util.List;

public class OrderReturnData implements Serializable {

    OrderItemProduct rejectProduct;

    List<MoneyData> moneyList;

    List<ProductBigPicInfo> productBigPics;

    public OrderItemProduct getRejectProduct() {
        return rejectProduct;
    }

    public void setRejectProduct(OrderItemProduct rejectProduct) {
        this.rejectProduct = rejectProduct;
    }

    public List<MoneyData> getMoneyList() {
        return moneyList;
    }

    /**
     * The list is stored as given, with no copy, so later changes a caller makes to it are visible
     * through getMoneyList.
     */
    public void setMoneyList(List<MoneyData> moneyList) {
        this.moneyList = moneyList;
    }

    public List<ProductBigPicInfo> getProductBigPics() {
        return productBigPics;
    }

    public void setProductBigPics(List<ProductBigPicInfo> productBigPics) {
        this.productBigPics = productBigPics;
    }

    /**
     * The timestamp is kept as text and is never parsed or formatted here, so its format is
     * whatever the setter receives.
     */
    String timestamp;
    String ramark;
    String rejectReasonString;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getRamark() {
        return ramark;
    }

    public void setRamark(String ramark) {
        this.ramark = ramark;
    }

    public String getRejectReasonString() {
        return rejectReasonString;
    }

    public void setRejectReasonString(String rejectReasonString) {
        this.rejectReasonString = rejectReasonString;
    }
}
