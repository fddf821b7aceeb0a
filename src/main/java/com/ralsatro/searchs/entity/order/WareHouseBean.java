/*
 * Describes one warehouse as a flat record of text fields, each with a getter and setter, with no
 * logic beyond storing and returning values. Every field is a String, including those that read as
 * ids, coordinates, prices, rates, counts and yes/no flags, so any parsing, comparing or
 * arithmetic on them happens in the caller. Fields start as empty strings rather than null. A
 * freshly built instance can therefore be read without null checks until a setter or a direct
 * assignment stores null. The fields are public, so code may read or write them without going
 * through the accessors.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

/**
 * Uses default Java serialization. Every field is a String, so an instance serializes with no
 * extra handling, and any null stored later serializes as null.
 */
public class WareHouseBean implements Serializable {

    /**
     * Each initializer runs at construction, so a field that is never set reads back as an empty
     * string. Calling isEmpty() on an unset field works, but it throws NullPointerException once
     * null has been stored.
     */
    public String abbreviationName = "";
    public String address = "";
    /**
     * This id, like cityId, provinceId, creatorId and warehouseId, is text. Equality must use
     * equals rather than ==, and "007" and "7" count as different values.
     */
    public String areaId = "";
    public String areaWarehouseId = "";
    public String areawarehouseName = "";
    /**
     * Rates and the price fields below are kept as text, so a caller doing arithmetic must parse
     * them. Integer.parseInt or Double.parseDouble on an unset field throws NumberFormatException,
     * because the field holds an empty string.
     */
    public String brRate = "";
    public String city = "";
    public String cityId = "";
    public String consignTotalProductPrice = "";
    public String consignedNum = "";
    /**
     * Stored as text, so sorting by this field with String.compareTo is lexicographic. If the text
     * holds digits, that matches numeric order only when all values have the same length.
     */
    public String createdTimestamp = "";
    public String creatorId = "";
    public String creatorName = "";
    public String designUnitPrice = "";
    public String englishName = "";
    /**
     * This field, like isForum, isHot, isNewAdd, isProjectProgress and isSelfEmployed, is a
     * String. The accepted values are whatever callers agree on, and nothing here restricts them.
     */
    public String isCarousel = "";
    public String isForum = "";
    public String isHot = "";
    public String isNewAdd = "";
    public String isProjectProgress = "";
    public String isSelfEmployed = "";
    /**
     * Latitude and longitude are separate text values, with no check that they are set together or
     * fall in any range.
     */
    public String latitude = "";
    public String linkManName = "";
    public String linkManTel = "";
    public String longitude = "";
    public String mapPic = "";
    public String officeArea = "";
    public String officeHours = "";
    public String province = "";
    public String provinceId = "";
    public String receiveTotalProductPrice = "";
    /**
     * The status and type fields are free text rather than enums, so a misspelled value is stored
     * without complaint.
     */
    public String status = "";
    public String storeSettlePhone = "";
    public String suRate = "";
    public String totalProductPrice = "";
    public String type = "";
    public String warehouseCode = "";
    public String warehouseId = "";
    public String warehouseName = "";
    public String warehouseNumber = "";


    public String getAbbreviationName() {
        return abbreviationName;
    }

    /**
     * Like every setter here, assigns the argument directly, so passing null replaces the
     * empty-string default with null.
     */
    public void setAbbreviationName(String abbreviationName) {
        this.abbreviationName = abbreviationName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaWarehouseId() {
        return areaWarehouseId;
    }

    public void setAreaWarehouseId(String areaWarehouseId) {
        this.areaWarehouseId = areaWarehouseId;
    }

    public String getAreawarehouseName() {
        return areawarehouseName;
    }

    public void setAreawarehouseName(String areawarehouseName) {
        this.areawarehouseName = areawarehouseName;
    }

    public String getBrRate() {
        return brRate;
    }

    public void setBrRate(String brRate) {
        this.brRate = brRate;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getConsignTotalProductPrice() {
        return consignTotalProductPrice;
    }

    public void setConsignTotalProductPrice(String consignTotalProductPrice) {
        this.consignTotalProductPrice = consignTotalProductPrice;
    }

    public String getConsignedNum() {
        return consignedNum;
    }

    public void setConsignedNum(String consignedNum) {
        this.consignedNum = consignedNum;
    }

    public String getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(String createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getDesignUnitPrice() {
        return designUnitPrice;
    }

    public void setDesignUnitPrice(String designUnitPrice) {
        this.designUnitPrice = designUnitPrice;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getIsCarousel() {
        return isCarousel;
    }

    public void setIsCarousel(String isCarousel) {
        this.isCarousel = isCarousel;
    }

    public String getIsForum() {
        return isForum;
    }

    public void setIsForum(String isForum) {
        this.isForum = isForum;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getIsNewAdd() {
        return isNewAdd;
    }

    public void setIsNewAdd(String isNewAdd) {
        this.isNewAdd = isNewAdd;
    }

    public String getIsProjectProgress() {
        return isProjectProgress;
    }

    public void setIsProjectProgress(String isProjectProgress) {
        this.isProjectProgress = isProjectProgress;
    }

    public String getIsSelfEmployed() {
        return isSelfEmployed;
    }

    public void setIsSelfEmployed(String isSelfEmployed) {
        this.isSelfEmployed = isSelfEmployed;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLinkManName() {
        return linkManName;
    }

    public void setLinkManName(String linkManName) {
        this.linkManName = linkManName;
    }

    public String getLinkManTel() {
        return linkManTel;
    }

    public void setLinkManTel(String linkManTel) {
        this.linkManTel = linkManTel;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMapPic() {
        return mapPic;
    }

    public void setMapPic(String mapPic) {
        this.mapPic = mapPic;
    }

    public String getOfficeArea() {
        return officeArea;
    }

    public void setOfficeArea(String officeArea) {
        this.officeArea = officeArea;
    }

    public String getOfficeHours() {
        return officeHours;
    }

    public void setOfficeHours(String officeHours) {
        this.officeHours = officeHours;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getReceiveTotalProductPrice() {
        return receiveTotalProductPrice;
    }

    public void setReceiveTotalProductPrice(String receiveTotalProductPrice) {
        this.receiveTotalProductPrice = receiveTotalProductPrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStoreSettlePhone() {
        return storeSettlePhone;
    }

    public void setStoreSettlePhone(String storeSettlePhone) {
        this.storeSettlePhone = storeSettlePhone;
    }

    public String getSuRate() {
        return suRate;
    }

    public void setSuRate(String suRate) {
        this.suRate = suRate;
    }

    public String getTotalProductPrice() {
        return totalProductPrice;
    }

    public void setTotalProductPrice(String totalProductPrice) {
        this.totalProductPrice = totalProductPrice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getWarehouseNumber() {
        return warehouseNumber;
    }

    /**
     * warehouseNumber, warehouseCode and warehouseId are three independent fields with no link
     * enforced between them; setting one leaves the others unchanged.
     */
    public void setWarehouseNumber(String warehouseNumber) {
        this.warehouseNumber = warehouseNumber;
    }
}
