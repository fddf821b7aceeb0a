/*
 * Carries one product's listing data as a mutable, serializable record: ids, category names, name
 * and picture, prices, sales and promotion figures, waterfall layout sizes, int flags and supplier
 * or target details. Values go in through setters and come out through getters, with no checks
 * across fields. The four price getters (product, promotion, voucher discount and membership)
 * return their stored int divided by 100, while every other getter returns its field as stored.
 * The only constructor takes the isAdd flag, so an instance can't be built without giving it.
 */
package com.ralsatro.searchs.entity.good;

import java.io.Serializable;

/**
 * 商品对象
 */
public class GoodItem implements Serializable {

    /**
     * The false initializer never survives construction, because the only constructor assigns this
     * field; after that it changes only through setAdd.
     */
    private boolean isAdd = false;

    /**
     * 产品id
     */
    private long productId;
    /**
     * 一级分类名称
     */
    private String categoryName;
    /**
     * 二级分类名称
     */
    private String category2Name;
    /**
     * 产品名称
     */
    private String productName;
    /**
     * 产品图片
     */
    private String productPic;
    /**
     * 产品价格
     */
    private int productPrice;
    /**
     * 产品销量
     */
    private int promoteSales;
    /**
     * 降价金额/会员价
     */
    private int promotionPrice;
    /**
     * 折扣率
     */
    private float promotionRate;
    /**
     * 样品编号
     */
    private int displayNum;
    /**
     * 瀑布流高度
     */
    private int waterfallHeight;
    /**
     * 瀑布流宽度
     */
    private int waterfallWidth;
    /**
     * 中心产品的宽度
     */
    private double width;
    /**
     * 中心产品的长度
     */
    private double longth;
    /**
     * 销售状态
     */
    private int salesStatus;
    /**
     * 供应商ID
     */
    private long supplierId;
    /**
     * 优惠券折扣金额
     */
    private int voucherDiscountPrice;
    /**
     * Kept in the same scale as productPrice: the setter stores the raw int and getMemberShipPrice
     * divides it by 100.
     */
    private int memberShipPrice;

    /**
     * 是否是小样
     */
    private int isDisplaySampleNum;
    /**
     * 是否进口
     */
    private int isImport;
    /**
     * 是否包邮
     */
    private int freeShipping;
    /**
     * 一级分类id
     */
    private long category1Id;

    /**
     * 供应商编号/品牌id
     */
    private long targetId;

    /**
     * 编号
     */
    private int serialNumber;

    /**
     * Set and read separately from targetId; nothing in this class keeps the name and the id in
     * step.
     */
    private String targetName;

    private String picAddress;

    /**
     * Every field other than isAdd keeps its Java default here, 0 for numbers and null for
     * strings, until a setter runs.
     */
    public GoodItem(boolean isAdd) {
        this.isAdd = isAdd;
    }

    /**
     * Integer division truncates toward zero, so a stored 2599 returns 25 and a stored -150
     * returns -1. A value passed to the setter comes back the same only if it is a multiple of
     * 100, and then a hundredth of its size.
     */
    public int getMemberShipPrice() {
        return memberShipPrice / 100;
    }

    public void setMemberShipPrice(int memberShipPrice) {
        this.memberShipPrice = memberShipPrice;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategory2Name() {
        return category2Name;
    }

    public void setCategory2Name(String category2Name) {
        this.category2Name = category2Name;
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

    /**
     * Same scaling as the membership price: after setProductPrice(1999) this returns 19, and any
     * stored value from -99 to 99 returns 0.
     */
    public int getProductPrice() {
        return productPrice / 100;
    }

    /**
     * Stores the argument as given; the division by 100 happens only when the getter reads it.
     */
    public void setProductPrice(int productPrice) {
        this.productPrice = productPrice;
    }

    public int getPromoteSales() {
        return promoteSales;
    }

    public void setPromoteSales(int promoteSales) {
        this.promoteSales = promoteSales;
    }

    /**
     * Divided by 100 on read like productPrice, so a stored 550 returns 5.
     */
    public int getPromotionPrice() {
        return promotionPrice / 100;
    }

    public void setPromotionPrice(int promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    /**
     * Not scaled, unlike the price getters; the float comes back exactly as set, with no range
     * check.
     */
    public float getPromotionRate() {
        return promotionRate;
    }

    public void setPromotionRate(float promotionRate) {
        this.promotionRate = promotionRate;
    }

    public int getDisplayNum() {
        return displayNum;
    }

    public void setDisplayNum(int displayNum) {
        this.displayNum = displayNum;
    }

    public int getWaterfallHeight() {
        return waterfallHeight;
    }

    public void setWaterfallHeight(int waterfallHeight) {
        this.waterfallHeight = waterfallHeight;
    }

    public int getWaterfallWidth() {
        return waterfallWidth;
    }

    public void setWaterfallWidth(int waterfallWidth) {
        this.waterfallWidth = waterfallWidth;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getLongth() {
        return longth;
    }

    public void setLongth(double longth) {
        this.longth = longth;
    }

    public int getSalesStatus() {
        return salesStatus;
    }

    public void setSalesStatus(int salesStatus) {
        this.salesStatus = salesStatus;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * Divided by 100 on read, so a stored 1000 returns 10 and a stored 99 returns 0.
     */
    public int getVoucherDiscountPrice() {
        return voucherDiscountPrice / 100;
    }

    public void setVoucherDiscountPrice(int voucherDiscountPrice) {
        this.voucherDiscountPrice = voucherDiscountPrice;
    }

    /**
     * This flag, like isImport and freeShipping, takes any int; nothing limits it to two values.
     */
    public int getIsDisplaySampleNum() {
        return isDisplaySampleNum;
    }

    public void setIsDisplaySampleNum(int isDisplaySampleNum) {
        this.isDisplaySampleNum = isDisplaySampleNum;
    }

    public int getIsImport() {
        return isImport;
    }

    public void setIsImport(int isImport) {
        this.isImport = isImport;
    }

    public int getFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(int freeShipping) {
        this.freeShipping = freeShipping;
    }

    public long getCategory1Id() {
        return category1Id;
    }

    public void setCategory1Id(long category1Id) {
        this.category1Id = category1Id;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getPicAddress() {
        return picAddress;
    }

    public void setPicAddress(String picAddress) {
        this.picAddress = picAddress;
    }
}
