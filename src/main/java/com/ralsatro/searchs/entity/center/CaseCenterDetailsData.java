/*
 * Holds the details of one model home apartment design. These are ids, two display flags, picture
 * addresses, a designer, a receiver given by type, id and name, and a nested
 * HomeApartmentDesignData. Each accessor is a direct read or write with no checks or conversion.
 */
package com.ralsatro.searchs.entity.center;

import java.io.Serializable;

public class CaseCenterDetailsData implements Serializable {

    private long modelHomeApartmentDesignId;
    private long modelHomeApartmentId;
    /**
     * showVRBtn and showPicBtn are ints rather than booleans. This class gives their values no
     * meaning, and both default to 0.
     */
    private int showVRBtn;
    private int showPicBtn;

    /**
     * The picture fields hold strings as given, and nothing here builds or validates them.
     */
    private String modelHomeDesignVrPicAddress;
    private String carouselPic;
    private String apartmentPic;

    /**
     * Package access, like modelHomeApartmentDesign, so same-package code can set it without
     * setDesigner.
     */
    DesignerInfo designer;
    /**
     * The setter accepts any int, so values other than the two listed are kept as given.
     * receiverId and receiverName are not checked against the type.
     */
    private int receiverIdType; //0: 设计师 1：装饰公司或者全屋定制
    private long receiverId;
    private String receiverName;
    /**
     * The current receiver pair is stored separately from receiverId and receiverName, and setting
     * one pair never changes the other.
     */
    private long receiverCurrentId;
    private String receiverCurrentName;

    HomeApartmentDesignData modelHomeApartmentDesign;

    public HomeApartmentDesignData getModelHomeApartmentDesign() {
        return modelHomeApartmentDesign;
    }

    public void setModelHomeApartmentDesign(HomeApartmentDesignData modelHomeApartmentDesign) {
        this.modelHomeApartmentDesign = modelHomeApartmentDesign;
    }

    public long getModelHomeApartmentDesignId() {
        return modelHomeApartmentDesignId;
    }

    public void setModelHomeApartmentDesignId(long modelHomeApartmentDesignId) {
        this.modelHomeApartmentDesignId = modelHomeApartmentDesignId;
    }

    public long getModelHomeApartmentId() {
        return modelHomeApartmentId;
    }

    public void setModelHomeApartmentId(long modelHomeApartmentId) {
        this.modelHomeApartmentId = modelHomeApartmentId;
    }

    public int getShowVRBtn() {
        return showVRBtn;
    }

    public void setShowVRBtn(int showVRBtn) {
        this.showVRBtn = showVRBtn;
    }

    public int getShowPicBtn() {
        return showPicBtn;
    }

    public void setShowPicBtn(int showPicBtn) {
        this.showPicBtn = showPicBtn;
    }

    public String getModelHomeDesignVrPicAddress() {
        return modelHomeDesignVrPicAddress;
    }

    public void setModelHomeDesignVrPicAddress(String modelHomeDesignVrPicAddress) {
        this.modelHomeDesignVrPicAddress = modelHomeDesignVrPicAddress;
    }

    public String getCarouselPic() {
        return carouselPic;
    }

    public void setCarouselPic(String carouselPic) {
        this.carouselPic = carouselPic;
    }

    public String getApartmentPic() {
        return apartmentPic;
    }

    public void setApartmentPic(String apartmentPic) {
        this.apartmentPic = apartmentPic;
    }

    public DesignerInfo getDesigner() {
        return designer;
    }

    public void setDesigner(DesignerInfo designer) {
        this.designer = designer;
    }

    public int getReceiverIdType() {
        return receiverIdType;
    }

    public void setReceiverIdType(int receiverIdType) {
        this.receiverIdType = receiverIdType;
    }

    public long getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(long receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public long getReceiverCurrentId() {
        return receiverCurrentId;
    }

    public void setReceiverCurrentId(long receiverCurrentId) {
        this.receiverCurrentId = receiverCurrentId;
    }

    public String getReceiverCurrentName() {
        return receiverCurrentName;
    }

    public void setReceiverCurrentName(String receiverCurrentName) {
        this.receiverCurrentName = receiverCurrentName;
    }
}
