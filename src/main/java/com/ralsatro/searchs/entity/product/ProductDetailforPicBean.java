/*
 * Holds one picture-layer record for a product: its image path, layer and watermark ids, names,
 * and integer codes for ordering and type. The constructor fixes picPath and type up front, and
 * every other field is filled afterwards through setters. Each getter hands back exactly the
 * stored value, with no conversion or check. Several fields are typed Object, so their contents
 * are whatever the caller set and must be cast by the reader.
 */
package com.ralsatro.searchs.entity.product;

import java.io.Serializable;

/**
 * Serializable with no custom read or write logic, so every non-static field is written out,
 * including the Object-typed ones. Serialization fails with NotSerializableException if one of
 * those Object fields holds a value that is not itself serializable.
 */
public class ProductDetailforPicBean implements Serializable{

    private int isPublic; //是否为公共样品
    /**
     * jointBrand, jointExisted, jointParameter, jointSupplier, targetIdStr and templateTitlePic
     * are Object, so they accept any value, and their getters return the same reference, which
     * readers must cast.
     */
    private Object jointBrand; //联合品牌logo
    private Object jointExisted; //是否存在联合图层
    private Object jointParameter; //组合配色的样品的(品牌id,无调货)
    private Object jointSupplier; //组合配色的样品的(供应商id)（无调货）
    private String picPath; //水印的图片地址
    private long productDetailParameterId; //样品id（无调货）
    private String productDetailParameterName; //水印名字
    private long productDetailforPicId; //水印id
    private long productId; //产品id
    private String productName; //产品名字
    /**
     * setSort accepts any int, including negatives and duplicates of another layer's sort.
     */
    private int sort; //顺序(顺序越大,底层越优先)
    private int sortExisted; //(联合图层强制跟第一层一起)
    private long targetId; //图层id
    private Object targetIdStr; //衍生图层id（无调货）
    private Object templateTitlePic; //模板标题logo（无调货）
    /**
     * The constructor and setType store any int, so values outside the three listed codes are kept
     * as is.
     */
    private int type; //（1 常规子品牌 2 联合子品牌 3 联合子品牌名）
    private int waterType; //（水印素材类型 1 地址 2 自增数字）
    private String typeUrl ;
    /**
     * Being the only declared constructor, it removes Java's implicit no-arg constructor, so every
     * instance must be created with a path and a type. The int and long fields then start at 0,
     * and the Object and other String fields at null, until set.
     */
    public ProductDetailforPicBean(String picPath, int type) {
        this.picPath = picPath;
        this.type = type;
    }

    public int getIsPublic() {
        return this.isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public Object getJointBrand() {
        return this.jointBrand;
    }

    public void setJointBrand(Object jointBrand) {
        this.jointBrand = jointBrand;
    }

    public Object getJointExisted() {
        return this.jointExisted;
    }

    public void setJointExisted(Object jointExisted) {
        this.jointExisted = jointExisted;
    }

    public Object getJointParameter() {
        return this.jointParameter;
    }

    public void setJointParameter(Object jointParameter) {
        this.jointParameter = jointParameter;
    }

    public Object getJointSupplier() {
        return this.jointSupplier;
    }

    public void setJointSupplier(Object jointSupplier) {
        this.jointSupplier = jointSupplier;
    }

    public String getPicPath() {
        return this.picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public long getProductDetailParameterId() {
        return this.productDetailParameterId;
    }

    public void setProductDetailParameterId(long productDetailParameterId) {
        this.productDetailParameterId = productDetailParameterId;
    }

    public String getProductDetailParameterName() {
        return this.productDetailParameterName;
    }

    public void setProductDetailParameterName(String productDetailParameterName) {
        this.productDetailParameterName = productDetailParameterName;
    }

    public long getProductDetailforPicId() {
        return this.productDetailforPicId;
    }

    public void setProductDetailforPicId(long productDetailforPicId) {
        this.productDetailforPicId = productDetailforPicId;
    }

    public long getProductId() {
        return this.productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return this.productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSortExisted() {
        return this.sortExisted;
    }

    public void setSortExisted(int sortExisted) {
        this.sortExisted = sortExisted;
    }

    public long getTargetId() {
        return this.targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public Object getTargetIdStr() {
        return this.targetIdStr;
    }

    public void setTargetIdStr(Object targetIdStr) {
        this.targetIdStr = targetIdStr;
    }

    public Object getTemplateTitlePic() {
        return this.templateTitlePic;
    }

    public void setTemplateTitlePic(Object templateTitlePic) {
        this.templateTitlePic = templateTitlePic;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWaterType() {
        return this.waterType;
    }

    public void setWaterType(int waterType) {
        this.waterType = waterType;
    }
    public String getTypeUrl() {
        return typeUrl;
    }

    public void setTypeUrl(String typeUrl) {
        this.typeUrl = typeUrl;
    }


}
